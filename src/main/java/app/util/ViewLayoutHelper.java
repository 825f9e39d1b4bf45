/*
 * Turns string arrays into rows of small TextViews. Both public methods build each label through
 * newLabel, so every label has the same text size, colour, centring and left padding.
 * addViewIntoLayout only appends to what the layout already holds, while addViewLableLayout
 * empties the group first.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rongc.dmx.R;

/**
 * Rows of tag and label texts, drawn like the product labels of ProductDetailActivity.
 */
public class ViewLayoutHelper {

	/**
	 * Appends one text per tag; callers that rebind a row keep track of what they added
	 * (SeekPsTagAdapter).
	 */
	public static void addViewIntoLayout(LinearLayout layout, String[] tags, Context context) {
		for (String tag : tags) {
			layout.addView(newLabel(context, tag));
		}
	}

	/**
	 * Replaces the labels shown, so calling it again shows each label once.
	 */
	public static void addViewLableLayout(ViewGroup layout, String[] labels, Context context) {
		layout.removeAllViews();
		for (String label : labels) {
			layout.addView(newLabel(context, label));
		}
	}

	private static TextView newLabel(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// setPadding takes raw pixels, so this 12 px left gap stays the same on every screen
		// density, while the size 12 text is scaled as sp.
		view.setPadding(12, 0, 0, 0);
		view.setTextSize(12);
		view.setTextColor(context.getResources().getColor(R.color.label_text_color));
		return view;
	}
}
