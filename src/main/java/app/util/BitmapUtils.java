/*
 * Decodes twice: bounds only to read the size, then pixels at the chosen sample size.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decoding large pictures at a reduced size.
 */
public class BitmapUtils {

	/**
	 * The picture at path, downsampled by the largest power of two that keeps it at least
	 * reqWidth x reqHeight.
	 */
	public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Example: 4000x3000 with 1000x750 doubles to 4, since 1000 and 750 still fit, then stops
		// before 8; the result is 1000x750.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
