/*
 * Callback for a tap on one row, given its view and position.
 */
package listener;

import android.view.View;

/**
 * Tap on one row of a dialog, grid or list built by the app (BottomActionDialog, TypeGridAdapter, ...).
 */
public interface ItemClickListener {

	void onItemClick(View view, int position);
}
