/*
 * Java entry points for image filters that run in native code. Each public method passes a pixel
 * array with its offset, stride, width and height, plus the filter settings, to a matching static
 * native method and returns that method's int result. The native library must be loaded before the
 * first call, or JNI throws UnsatisfiedLinkError. This class does not load it.
 */
package com.image.imgproc;

public class Imgproc {


	/**
	 * color median blur
	 */
	public int mdeianBlur(int[] piexis, int offset, int stride, int width,
			int height, int radius) {
		return mdeianBlur1(piexis, offset, stride, width, height, radius);
	}

	/**
	 * Color adjust
	 */
	public int colorAdjust(int[] piexis, int offset, int stride, int width,
			int height, int mode, float brightness, float contrast,
			float saturation) {
		return colorAdjust1(piexis, offset, stride, width, height, mode,
				brightness, contrast, saturation);
	}

	/**
	 * HSV Color adjust
	 */
	public int hsvColorAdjust(int[] piexis, int offset, int stride, int width,
			int height, int mode, float hue, float contrast,
			float saturation) {
		// Values are matched by position, so hue, contrast and saturation arrive as the native h,
		// s and v.
		return hsvColorAdjust1(piexis, offset, stride, width, height, mode,
				hue, contrast, saturation);
	}

	/**
	 * Median blur
	 */
	private static native int mdeianBlur1(int[] piexis, int offset, int stride,
			int width, int height, int radius);

	/**
	 * Color adjust
	 */
	private static native int colorAdjust1(int[] piexis, int offset,
			int stride, int width, int height, int mode, float brightness,
			float contrast, float saturation);

	/**
	 * HSV Color Adjust
	 */
	private static native int hsvColorAdjust1(int[] piexis, int offset,
			int stride, int width, int height, int mode, float h, float s,
			float v);		
	
}
