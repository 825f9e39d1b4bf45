/* Stands in for the app's native library rgb_adjust (the JNI side of com.image.imgproc.Imgproc), which the
 * first commit lacks. Only colorAdjust1 is called (BitmapColorAdjuster.progressBitmap through colorAdjust).
 * That caller passes (pixels, stride, x, y, width, height, red, green, blue) in the declared slots: each ARGB
 * pixel of the rectangle gets its red, green and blue scaled by the factors (1.0 keeps it), alpha kept. */
#include <jni.h>

static jint scale(jint c, jfloat f)
{
	jint v = (jint) (c * f + 0.5f);
	return v < 0 ? 0 : v > 255 ? 255 : v;
}

JNIEXPORT jint JNICALL Java_com_image_imgproc_Imgproc_colorAdjust1(JNIEnv *env, jclass cls, jintArray pixels,
		jint stride, jint x, jint y, jint width, jint height, jfloat red, jfloat green, jfloat blue)
{
	jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
	for (jint row = y; row < y + height; row++) {
		for (jint col = x; col < x + width; col++) {
			jint c = p[row * stride + col];
			p[row * stride + col] = (c & 0xff000000) | scale((c >> 16) & 0xff, red) << 16
					| scale((c >> 8) & 0xff, green) << 8 | scale(c & 0xff, blue);
		}
	}
	(*env)->ReleaseIntArrayElements(env, pixels, p, 0);
	return 0;
}
