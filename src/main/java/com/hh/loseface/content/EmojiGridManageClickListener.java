/*
 * Handles taps in the manage grid. A tile with a ResourceItem tag is decoded from the image
 * loader's disk cache as ARGB_8888 and handed to the selection listener with this adapter's
 * package type. Nothing happens if that file is not cached. The add tile, whose tag is null,
 * builds a photo source dialog and attaches a listener that starts camera or album capture.
 */
package com.hh.loseface.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.model.ResourceItem;

import com.hh.loseface.widget.PhotoSourceDialog;

import java.io.File;

class EmojiGridManageClickListener implements View.OnClickListener {
    final EmojiGridManageAdapter manageAdapter;
    /**
     * Passed to the selection listener and to the photo dialog listener, which uses it to decide
     * on cropping.
     */
    private final int packageType;

    EmojiGridManageClickListener(EmojiGridManageAdapter manageAdapter, int packageType) {
        this.manageAdapter = manageAdapter;
        this.packageType = packageType;
    }

    @Override
    public void onClick(View v) {

        if (v.getTag() != null) {
            //获取点击到的表情
            ResourceItem item = (ResourceItem) v.getTag();
            File imageFile = manageAdapter.emojiGridView.imageLoader.getDiskCache().get(item.imageUrl);
            if (imageFile != null && imageFile.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opts);
                manageAdapter.emojiGridView.emojiSelectListener.onEmojiChoosed(bitmap, packageType, item.id + "", item);
            }
        } else {//添加图片
            PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(manageAdapter.emojiGridView.mContext);
            photoSourceDialog.setOnItemClickListener(new EmojiGridPhotoDialogListener(this, packageType, photoSourceDialog));
        }
    }
}
