/*
 * Copies one file to another through an 8 KB buffer, and totals the bytes under a directory by
 * recursing into it; the two methods share no state.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies and sizes.
 */
public class ZipUtils {

	/**
	 * Copies the file at src to dst, replacing dst. A failed copy is logged and leaves dst as far as it got.
	 */
	public static void copyFile(String src, String dst) {
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
			byte[] buffer = new byte[8192];
			int n;
			// Only the n bytes just read are written, so a short final read copies no leftover
			// bytes from the previous pass.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bytes of all the files under dir (or of dir itself when it is a file).
	 */
	public static long getDirSize(File dir) {
		if (dir.isFile()) {
			return dir.length();
		}
		long size = 0;
		// listFiles gives null for a path that is not a readable directory, including one that
		// does not exist, so such a path counts as zero bytes.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += getDirSize(file);
			}
		}
		return size;
	}
}
