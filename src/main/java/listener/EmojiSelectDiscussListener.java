/*
 * Callback for a comment's pick: a server emoji or a local image.
 */
package listener;

/**
 * An emoji or a local image (from the camera or the gallery) picked for a comment.
 */
public interface EmojiSelectDiscussListener {

	void onEmojiChoosed(int id, String imageUrl);

	void onLocalChoosed(boolean isCapture, String path);
}
