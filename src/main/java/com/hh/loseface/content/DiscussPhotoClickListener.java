/*
 * Handles taps on cells of the discussion image grid by their absolute cell index. Cell 0 opens
 * the photo album and cell 1 launches the camera and reports the capture path. Any other cell
 * reports the image path of the ResourceItem stored as the tapped view's tag.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.view.View;

import app.model.ResourceItem;
import app.util.Constants;
import app.util.PhotoUtils;

class DiscussPhotoClickListener implements View.OnClickListener {
	final ImageDiscussGridAdapter imageDiscussGridAdapter;
	private final int totalPosition;

	DiscussPhotoClickListener(ImageDiscussGridAdapter imageDiscussGridAdapter, int totalPosition) {
		this.imageDiscussGridAdapter=imageDiscussGridAdapter;
		this.totalPosition = totalPosition;
	}

	@Override
	public void onClick(View v) {
		if (totalPosition == 0) {
			// 选择相册
			PhotoUtils.choosePhoto((Activity) imageDiscussGridAdapter.imageDiscussGridView.mContext, Constants.RequestCodes.ALBUM_REQUEST);
		} else if (totalPosition == 1) {
			// 键入相机
			imageDiscussGridAdapter.imageDiscussGridView.takePhoto = PhotoUtils.takePhotoAndSave(imageDiscussGridAdapter.imageDiscussGridView.mContext,
					Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
			// The camera result is stored on the grid view first, then passed to the listener with
			// true, which marks it as the camera case rather than a picked image.
			imageDiscussGridAdapter.imageDiscussGridView.emojiSelectDiscussListener.onLocalChoosed(true, imageDiscussGridAdapter.imageDiscussGridView.takePhoto);
		} else {
			// Relies on the adapter having set each cell's tag to its ResourceItem.
			ResourceItem resourceItem = (ResourceItem) v.getTag();
			imageDiscussGridAdapter.imageDiscussGridView.emojiSelectDiscussListener.onLocalChoosed(false, resourceItem.imagePath);
		}
	}
}
