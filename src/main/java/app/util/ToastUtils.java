/*
 * Shows toasts through the application context, except showMyToast, which uses the given context
 * and a plain TextView as the whole toast view. Every method stores its toast in the shared field,
 * so hideToast cancels only the most recently created one. showMyToast reuses its last toast and
 * TextView while that toast is still the latest, updating text and padding instead of building a
 * new toast.
 */
package app.util;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.loseface.AppConstants;

/**
 * 自定义吐司
 * 
 */
public class ToastUtils {
	/**
	 * Replaced by every show call, whichever method made the toast.
	 */
	private static Toast toast = null;
	private static TextView mTextView;

	/**
	 * 显示短时吐司
	 * 
	 * @param message
	 *            提示内容
	 */
	public static void showShort(CharSequence message) {
		toast = Toast.makeText(AppConstants.getApplication(), message, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * A String in error.obj is appended to the message after a comma; any other obj adds nothing.
	 */
	public static void showShortError(CharSequence message, Message error) {
		String err = "";
		if (error.obj != null && error.obj instanceof String) {
			err = "," + (String) error.obj;
		}
		toast = Toast.makeText(AppConstants.getApplication(), message + err, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 显示短时吐司
	 * 
	 * @param resId
	 *            字符串的id
	 */
	public static void showShort(int resId) {
		toast = Toast.makeText(AppConstants.getApplication(), resId, Toast.LENGTH_SHORT);
		toast.show();
	}

    public static void displayToast(CharSequence message) {
        toast = Toast.makeText(AppConstants.getApplication(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

	/**
	 * long类型吐司的显示
	 */
	public static void showLong(CharSequence message) {
		toast = Toast.makeText(AppConstants.getApplication(), message, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * long类型吐司的显示
	 */
	public static void showLong(int resId) {
		toast = Toast.makeText(AppConstants.getApplication(), resId, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * 自定义显示Toast时间
	 * 
	 * @param message
	 * @param duration
	 */
	public static void show(CharSequence message, int duration) {
		toast = Toast.makeText(AppConstants.getApplication(), message, duration);
		toast.show();
	}

	/**
	 * 自定义显示Toast时间
	 * 
	 * @param resId
	 * @param duration
	 */
	public static void show(int resId, int duration) {
		toast = Toast.makeText(AppConstants.getApplication(), resId, duration);
		toast.show();
	}

	/**
	 * 隐藏吐司
	 */
	public static void hideToast() {
		if (toast != null) {
			toast.cancel();
		}
	}

	/**
	 * 显示吐司(自定义)
	 * 
	 * @param context
	 * @param msg
	 */
	public static void showMyToast(Context context, String msg) {
		// The view check notices when another method has replaced the shared toast since the last
		// call, which forces a new TextView and toast.
		if (toast == null || mTextView == null || toast.getView() != mTextView) {
			mTextView = new TextView(context);
			mTextView.setTextColor(0xFFFFFFFF);
			// White text on semi-transparent black, given as ARGB values.
			mTextView.setBackgroundColor(0x50000000);
			// An empty message gets no padding, so no empty box is shown.
			if ("".equals(msg)) {
				mTextView.setPadding(0, 0, 0, 0);
			} else {
				mTextView.setPadding(18, 10, 18, 10);
			}
			mTextView.setText(msg);
			toast = new Toast(context);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(mTextView);
			toast.show();
		} else {
			// A null msg in this branch shows nothing.
			if (mTextView != null && msg != null) {
				if ("".equals(msg)) {
					mTextView.setPadding(0, 0, 0, 0);
				} else {
					mTextView.setPadding(18, 10, 18, 10);
				}
				mTextView.setText(msg);
				toast.show();
			}
		}
	}

}
