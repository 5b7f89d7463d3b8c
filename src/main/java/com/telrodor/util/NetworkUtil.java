/*
 * Returns this device's first non-loopback address as text. It walks every network interface and
 * its addresses in the order the platform lists them, and any failure is logged through Logs.e and
 * yields "".
 */
package com.telrodor.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtil {
	/** The first address of this device that is not a loopback one, or "" when there is none. */
	public static String getIPAddress(boolean useIPv4) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address) == useIPv4) {
						String text = addr.getHostAddress();
						// A scoped IPv6 text such as fe80::1%wlan0 is cut at '%' to fe80::1; with
						// useIPv4 false, every non-IPv4 address matches.
						int zone = text.indexOf('%');
						return zone < 0 ? text : text.substring(0, zone);
					}
				}
			}
		} catch (Exception e) {
			Logs.e(e.getMessage());
		}
		return "";
	}
}
