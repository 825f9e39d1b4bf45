/*
 * Static wrappers over Context.startActivity, Activity.startActivityForResult and Activity.finish,
 * holding no state. startForResult casts its Context, so it needs an Activity; another Context
 * throws ClassCastException.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts and closes screens. The extras travel in the Intent that the caller fills.
 */
public class ActivityUtils {

	public static void start(Context context, Intent intent) {
		context.startActivity(intent);
	}

	/**
	 * An explicit Intent for cls with no extras or flags.
	 */
	public static void start(Context context, Class<?> cls) {
		context.startActivity(new Intent(context, cls));
	}

	/**
	 * The result comes back to the activity behind context (UserhomeView passes its activity as a Context).
	 */
	public static void startForResult(Context context, Intent intent, int requestCode) {
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static void finish(Activity activity) {
		activity.finish();
	}
}
