/*
 * Asks InputMethodManager to hide the soft keyboard for a view's window.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyboardUtils {

	/**
	 * Hides the keyboard opened for view, however it was opened.
	 */
	public static void hideInputForced(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view must be attached, since an unattached view has no window token.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
