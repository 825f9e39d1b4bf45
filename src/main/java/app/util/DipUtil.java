/*
 * Reads sizes from the resources' DisplayMetrics, which follow the current orientation.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size and dp conversion.
 */
public class DipUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * dp in pixels on this screen.
	 */
	public static float getSizeOfDip(Context context, int dip) {
		// Scales by density: 10 dp is 20 px at density 2.0 and 30 px at 3.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * A screen narrower than 720 px, where the share icons get extra padding.
	 */
	public static boolean isLowerScreen(Context context) {
		// Width follows orientation, so rotating may change the answer.
		return getScreenWidth(context) < 720;
	}
}
