/*
 * Copies a stream into a file and unpacks a zip archive into a folder, both through the shared
 * copy loop. That loop reads until end of stream and leaves closing to the caller.
 */
package com.telrodor.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Copies streams to files and unpacks zip archives. */
public class ZipUtil {

	/** Writes the stream to destPath, creating its folders, and closes the stream. */
	public static void transferInputStream2File(InputStream in, String destPath) throws IOException {
		File dest = new File(destPath);
		dest.getParentFile().mkdirs();
		// The nested finally blocks close the file first and the input last, and the input is
		// closed even when the file cannot be opened.
		try {
			OutputStream out = new FileOutputStream(dest);
			try {
				copy(in, out);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/** Unpacks every entry of the archive under destDir. */
	public static void unzip(String zipPath, String destDir) throws IOException {
		ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
		try {
			ZipEntry entry;
			while ((entry = zin.getNextEntry()) != null) {
				File file = new File(destDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are made here because an archive need not list a directory entry
				// before the files inside it.
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					// On a ZipInputStream, read returns -1 at the end of the current entry, so
					// copy writes one entry and getNextEntry then moves on.
					copy(zin, out);
				} finally {
					out.close();
				}
			}
		} finally {
			zin.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
