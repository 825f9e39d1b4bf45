/*
 * Gives a SwipeRefreshLayout one fixed spinner palette of four holo colour resource ids: red,
 * orange, green and blue.
 */
package app.util;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * The one look of every pull-to-refresh list.
 */
public class SwipeRefreshHelper {

	public static void initSwipeRefreshLayout(SwipeRefreshLayout layout) {
		layout.setColorScheme(android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light, android.R.color.holo_blue_bright);
	}
}
