/*
 * Photo-editor callback for a chosen sticker bitmap, and for toggling sticker search.
 */
package listener;

import android.graphics.Bitmap;

import app.model.ResourceItem;

/**
 * A sticker picked in the photo editor, and the search view shown or hidden for a package type.
 */
public interface EmojiSelectListener {

	void onEmojiChoosed(Bitmap bitmap, int type, String id, ResourceItem item);

	void showSearch(boolean shown, int type);
}
