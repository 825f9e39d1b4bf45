/*
 * Handles the delete choice in the long-press popup of the manage grid. It removes the item's
 * image file and the cached file passed in, rebuilds the pager through initAutodynePager with the
 * package type and grid size captured when the popup was built, then closes the popup.
 */
package com.hh.loseface.content;

import android.view.View;
import android.widget.PopupWindow;

import app.model.ResourceItem;

import java.io.File;

class EmojiGridDeleteListener implements View.OnClickListener {
    final EmojiGridItemLongClickListener longClickListener;
    private final ResourceItem resourceEntity;
    private final File file;
    private final int packageType;
    private final int rowNum;
    private final int columnNum;
    private final PopupWindow popupWindow;

    EmojiGridDeleteListener(EmojiGridItemLongClickListener longClickListener, ResourceItem resourceEntity, File file, int packageType, int rowNum, int columnNum, PopupWindow popupWindow) {
        this.longClickListener = longClickListener;
        this.resourceEntity = resourceEntity;
        this.file = file;
        this.packageType = packageType;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {

        // Two files go: the item's own image path and the disk-cache file found for its URL.
        // File.delete results are not read, so the rebuild runs whether or not they succeeded.
        new File(resourceEntity.imagePath).delete();
        file.delete();
        longClickListener.manageAdapter.emojiGridView.initAutodynePager(packageType, rowNum, columnNum);
        popupWindow.dismiss();
    }
}
