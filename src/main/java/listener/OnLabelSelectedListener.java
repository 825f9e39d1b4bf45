/*
 * Callback that receives the chosen label text.
 */
package listener;

/**
 * A label (or a date from DatePickerDialog) has been chosen.
 */
public interface OnLabelSelectedListener {

	void onselected(String label);
}
