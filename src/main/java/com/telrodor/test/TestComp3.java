/*
 * Packs a string as a 4-byte little-endian length prefix followed by its GZIP stream,
 * Base64-encoded, and unpacks such text back into a UTF-8 string. compress writes the prefix,
 * while decompress skips it without reading it. The constructor runs deco, a demo that
 * decompresses embedded text, logs the timing, writes the result to a file and parses it as a JSON
 * array.
 */
package com.telrodor.test;

import com.telrodor.util.Base64New;
import com.telrodor.util.Logs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;

public class TestComp3{

	public TestComp3() {
		deco();
	}
	public static String compress(String str) throws IOException {
		// The prefix holds str.length(), the UTF-16 char count, not the byte count; a length of
		// 300 (0x12C) gives the bytes 2C 01 00 00.
		byte[] blockcopy = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
		ByteArrayOutputStream os = new ByteArrayOutputStream(str.length());
		GZIPOutputStream gos = new GZIPOutputStream(os);
		gos.write(str.getBytes());
		// Closing the GZIP stream writes its trailer, so os must not be read before this point.
		gos.close();
		os.close();
		// The result is 4 prefix bytes followed by the full GZIP output.
		byte[] compressed = new byte[4 + os.toByteArray().length];
		System.arraycopy(blockcopy, 0, compressed, 0, 4);
		System.arraycopy(os.toByteArray(), 0, compressed, 4,
				os.toByteArray().length);
		
		return new String(Base64New.encode(compressed));
	}

	public static String decompress(String zipText) throws IOException {
		byte[] compressed = Base64New.decode(zipText);
		// Decoded input of 4 bytes or fewer has no GZIP data after the prefix, so "" is returned.
		if (compressed.length > 4) {

			// The stream starts at offset 4, past the prefix.
			GZIPInputStream gzipInputStream = new GZIPInputStream(
					new ByteArrayInputStream(compressed, 4, compressed.length - 4));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try{
				int value = 0;
				while (value != -1) {
					try {
						// Bytes are read one at a time until -1; a truncated stream raises
						// EOFException, which is printed and rethrown.
						value = gzipInputStream.read();
						if (value != -1) {
							baos.write(value);
						}
					}catch(EOFException e){
						e.printStackTrace();
						throw e;
					}
				}
			}finally{
				gzipInputStream.close();
			}
			baos.close();
			String json = new String(baos.toByteArray(), "UTF-8");

			return json;
		} else {
			return "";
		}
	}

	/**
	 * Any exception, including one from the file write or the JSON parse, is only printed.
	 */
	public void deco() {
		try {
			String strToBeCompressed = "";
			String compressed = strToBeCompressed;
			Logs.i("原字符串： " + compressed.length() + " ; " + compressed);
			long t1 = System.currentTimeMillis();
			String decompressed = decompress(compressed);
			long t2 = System.currentTimeMillis();
			long t = t2 - t1;
			Logs.i("解压所需时间:" + t + "ms");
			Logs.i("解压后字符串: " + decompressed.length() + " ; " + decompressed);
			Logs.i(decompressed);
			
			FileOutputStream fos = new FileOutputStream("/sdcard/filename.txt");
			fos.write(decompressed.getBytes());
			fos.close();
			
			JSONArray js = new JSONArray(decompressed);
			
			Logs.i("JSONArray"+js.length());

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	
}
