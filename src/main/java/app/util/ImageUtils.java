/*
 * The stream from getOutStreamFromBitmap can go straight to writeImage2File, which copies its
 * bytes unchanged.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compressing a picture to a size limit and writing it out.
 */
public class ImageUtils {

	/**
	 * JPEG bytes of the bitmap, the quality lowered in steps of 10 until they fit in maxKb
	 * kilobytes (or the quality reaches 10).
	 */
	public static ByteArrayOutputStream getOutStreamFromBitmap(Bitmap bitmap, int maxKb) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
		// Example: maxKb 100 allows 102400 bytes; the loop tries 100, 90, down to 10, so at most
		// ten encodes, and the last may still exceed the limit.
		while (os.size() > maxKb * 1024 && quality > 10) {
			quality -= 10;
			os.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
		}
		return os;
	}

	/**
	 * Writes the bytes to dir/name.jpg, making dir when missing. True when written.
	 */
	public static boolean writeImage2File(ByteArrayOutputStream os, String dir, String name) {
		File folder = new File(dir);
		// Its result is ignored; a folder that cannot be made surfaces as the IOException below,
		// returning false.
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".jpg"))) {
			os.writeTo(out);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
