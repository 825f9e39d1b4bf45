/*
 * Callbacks of the photo editor's filter bar: pick, reset to original, compare.
 */
package listener;

/**
 * The filter bar of the photo editor: a filter chosen, the original chosen, the compare button held or let go.
 */
public interface FilterChangeListener {

	void onItemClick(int position);

	void originalChoosed();

	void conparePressed(boolean pressed);
}
