/*
 * Turns a tap on an emoji cell into a decoded bitmap. It reads the ResourceItem tag, finds the
 * image already in the image loader's disk cache by its URL, and decodes it as ARGB_8888. The
 * bitmap, package type, id and item then go to the view's emoji select listener.
 */
package com.hh.loseface.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

import app.model.ResourceItem;

class EmojiClickListener implements View.OnClickListener {
	final EmojiGridAdapter emojiGridAdapter;

	EmojiClickListener(EmojiGridAdapter emojiGridAdapter) {
		this.emojiGridAdapter=emojiGridAdapter;
	}

	@Override
	public void onClick(View v) {
			final ResourceItem resourceEntity = (ResourceItem) v.getTag();
			final File imageFile = emojiGridAdapter.emojiSearchView.imageLoader.getDiskCache().get(
					resourceEntity.imageUrl);
			// If the image has not yet reached the disk cache, the tap does nothing.
			if (imageFile != null && imageFile.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
				// The listener is optional; without one the decoded bitmap is dropped.
				if (emojiGridAdapter.emojiSearchView.emojiSelectListener != null) {
					emojiGridAdapter.emojiSearchView.emojiSelectListener.onEmojiChoosed(bitmap, emojiGridAdapter.emojiSearchView.packageType,
							String.valueOf(resourceEntity.id), resourceEntity);
				}
			}
	}
}
