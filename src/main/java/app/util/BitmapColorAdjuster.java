/*
 * Copies a bitmap's pixels into a reused int buffer, passes them with separate red, green and blue
 * factors to Imgproc.colorAdjust, and writes the buffer into the output bitmap.
 */
package app.util;

import android.graphics.Bitmap;

import com.image.imgproc.Imgproc;

public class BitmapColorAdjuster {

	private Imgproc imgproc;
	private int []m_BmpPixel;
	static {
		System.loadLibrary("rgb_adjust");
	}
	boolean hasInited = false;

	public void progressBitmap(Bitmap in, Bitmap out, float fFactorRed, float fFactorGreen, float fFactorBlue) {
		if (imgproc == null) {
			imgproc = new Imgproc();
		}
		int width = in.getWidth();
		int height = in.getHeight();
		// The buffer is sized from the first input's dimensions and kept across calls until
		// clearPixels resets it.
		if (!hasInited) {
			m_BmpPixel = new int[in.getWidth() * in.getHeight()];
			hasInited = true;
		}

		in.getPixels(m_BmpPixel, 0, width, 0, 0, width, height);
		imgproc.colorAdjust(m_BmpPixel, width, 0, 0, width, height, fFactorRed, fFactorGreen, fFactorBlue);
		out.setPixels(m_BmpPixel, 0, width, 0, 0, width, height);
	}

	public void clearPixels() {
		m_BmpPixel = null;
		hasInited = false;
	}
}
