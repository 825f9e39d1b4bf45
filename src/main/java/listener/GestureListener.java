/*
 * Callback for a left or right fling gesture.
 */
package listener;

/**
 * A horizontal fling: left or right.
 */
public interface GestureListener {

	void gestureLeft();

	void gestureRight();
}
