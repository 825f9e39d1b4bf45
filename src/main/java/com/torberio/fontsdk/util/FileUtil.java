/*
 * File helpers built on java.io.File. Deletes report whether the path is gone afterwards, moves
 * replace the target, and reads return whole files as UTF-8 or null, logging the failure through
 * LogUtil. Streams are closed through IoUtil.
 */
package com.torberio.fontsdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * True when the file is gone afterwards (also when it never existed).
	 */
	public static boolean deleteFile(String path) {
		File file = new File(path);
		// The short-circuit means delete is only attempted on an existing file, so a missing path
		// counts as success without touching the disk.
		return !file.exists() || file.delete();
	}

	public static boolean deleteFileInDir(String dir, String name) {
		return deleteFile(new File(dir, name).getPath());
	}

	/**
	 * Deletes the directory with everything in it.
	 */
	public static boolean deleteDirectory(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// Subdirectories are emptied first because File.delete only removes an empty
					// directory. The results for children are not checked, and only the final
					// delete decides the return value.
					deleteDirectory(file.getPath());
				} else {
					file.delete();
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Renames from to to, replacing to.
	 */
	public static void moveFile(String from, String to) {
		File target = new File(to);
		// The target is deleted first because File.renameTo may fail when the destination exists,
		// depending on the platform.
		target.delete();
		new File(from).renameTo(target);
	}

	/**
	 * The file's text as UTF-8; null if it can't be read.
	 */
	public static String readFile(String path) {
		FileInputStream in = null;
		try {
			File file = new File(path);
			// The buffer is sized from the file's length at this moment, and the cast to int caps
			// it for files over 2 GB.
			byte[] data = new byte[(int) file.length()];
			in = new FileInputStream(file);
			int size = 0;
			// A single read may return fewer bytes than asked for, so reading repeats until the
			// buffer is full or the stream ends.
			while (size < data.length) {
				int read = in.read(data, size, data.length - size);
				if (read < 0) {
					break;
				}
				size += read;
			}
			// The string is decoded from only the bytes actually read, so a file that shrank
			// during the read gives its shorter text.
			return new String(data, 0, size, "UTF-8");
		} catch (IOException e) {
			LogUtil.logError(e.getMessage());
			return null;
		} finally {
			IoUtil.closeQuietly(in);
		}
	}
}
