/*
 * Reports a tapped emoji to the grid view's selection listener. It takes the ResourceItem from the
 * tapped view's tag and looks up its image in the image loader's disk cache. Only if that file
 * exists is it decoded as ARGB_8888 and passed on with the package type, the item id as a string
 * and the item.
 */
package com.hh.loseface.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.model.ResourceItem;

import java.io.File;

class EmojiGridItemClickListener implements View.OnClickListener {
    final EmojiGridImageAdapter gridImageAdapter;

    EmojiGridItemClickListener(EmojiGridImageAdapter gridImageAdapter) {
        this.gridImageAdapter = gridImageAdapter;
    }

    @Override
    public void onClick(View v) {

        //获取点击到的表情
        ResourceItem item = (ResourceItem) v.getTag();
        File imageFile = gridImageAdapter.emojiGridView.imageLoader.getDiskCache().get(item.imageUrl);
        // Images not yet in the disk cache are ignored, so a tap before the download finishes has
        // no effect.
        if (imageFile != null && imageFile.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opts);
            // Items from a hot-sell package are flagged on the item itself before it is handed on.
            if (gridImageAdapter.emojiGridView.currentPackageEntity.ishotSell()) {
                item.setHotSell(true);
            }
            gridImageAdapter.emojiGridView.emojiSelectListener.onEmojiChoosed(bitmap, gridImageAdapter.emojiGridView.packageType, item.id + "", item);
        }
    }
}
