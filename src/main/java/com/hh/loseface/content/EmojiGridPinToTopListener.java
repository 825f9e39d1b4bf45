/*
 * Pins an item to the front of the manage grid by renaming its image file. The first item's file
 * name is split at the dot, its base is passed through reduceNum, and the item's own file is
 * renamed to that result plus the extension. The cached copy is then deleted and the pager
 * rebuilt. A name without exactly one dot, or any exception in those steps, shows a failure toast
 * instead, and the popup closes either way.
 */
package com.hh.loseface.content;

import android.view.View;
import android.widget.PopupWindow;

import app.model.ResourceItem;

import app.util.ToastUtils;

import java.io.File;

class EmojiGridPinToTopListener implements View.OnClickListener {
    final EmojiGridItemLongClickListener longClickListener;
    private final ResourceItem resourceEntity;
    private final File file;
    private final int packageType;
    private final int rowNum;
    private final int columnNum;
    private final PopupWindow popupWindow;

    EmojiGridPinToTopListener(EmojiGridItemLongClickListener longClickListener, ResourceItem resourceEntity, File file, int packageType, int rowNum, int columnNum, PopupWindow popupWindow) {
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

        //置顶之后的ID率的基数
        ResourceItem resourceItem = longClickListener.manageAdapter.emojiGridView.resourceEntities.get(0);
        String code = resourceItem.getFileName();
        // Example: "abc.png" splits into two parts and proceeds; "a.b.png" gives three parts and
        // takes the failure branch.
        String[] arr = code.split("\\.");
        try {
            if (arr != null && arr.length == 2) {
                String fileName = longClickListener.manageAdapter.emojiGridView.reduceNum(arr[0]) + ".";
                for (int i = 1; i < arr.length; i++) {
                    fileName += arr[i];
                }
                File oldFile = new File(resourceEntity.imagePath);
                File toFile = new File(oldFile.getParent(), fileName);
                // renameTo reports failure only through its return value, which is not read, so
                // the deletion and rebuild below run either way.
                oldFile.renameTo(toFile);
                file.delete();
                longClickListener.manageAdapter.emojiGridView.initAutodynePager(packageType, rowNum, columnNum);

            } else {
                ToastUtils.showShort("置顶失败");
            }
        } catch (Exception e) {
            ToastUtils.showShort("置顶失败");
        }

        popupWindow.dismiss();
    }
}
