/*
 * Callback for the first and second buttons of a two-button dialog.
 */
package listener;

/**
 * The two buttons of the app's two-button dialogs.
 */
public interface DialogButtonListener {

	void firstBtnClicked();

	void secondBtnClicked();
}
