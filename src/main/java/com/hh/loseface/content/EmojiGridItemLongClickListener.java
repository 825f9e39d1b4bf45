/*
 * Opens a small management popup over an image in the manage grid when it is long-pressed. Only
 * tiles that carry a ResourceItem tag and whose image is already in the disk cache get a popup;
 * the add tile has a null tag and is skipped. The popup's two text entries get a pin-to-top
 * listener and a delete listener. Both receive the item, the cached file, the package type, the
 * grid size and the popup so they can rebuild the pager and close it.
 */
package com.hh.loseface.content;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.model.ResourceItem;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.io.File;

class EmojiGridItemLongClickListener implements View.OnLongClickListener {
    final EmojiGridManageAdapter manageAdapter;
    /**
     * Cell position within the page, used only to tell the fourth column from the others when
     * placing the popup.
     */
    private final int position;
    private final int packageType;
    private final int rowNum;
    private final int columnNum;

    EmojiGridItemLongClickListener(EmojiGridManageAdapter manageAdapter, int position, int packageType, int rowNum, int columnNum) {
        this.manageAdapter = manageAdapter;
        this.position = position;
        this.packageType = packageType;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
    }

    @Override
    public boolean onLongClick(View v) {

        if (v.getTag() != null) {
            //获取点击到的表情
            final ResourceItem item = (ResourceItem) v.getTag();
            final File imageFile = manageAdapter.emojiGridView.imageLoader.getDiskCache().get(item.imageUrl);
            if (imageFile != null && imageFile.exists()) {

                View popupWindow_view = manageAdapter.emojiGridView.mLayoutInflater.inflate(
                        R.layout.popup_image_manage, null,
                        false);
                // Height comes from a dimension resource, and width is the screen width divided by
                // 3.5; a 1080 px screen gives 308 px.
                int dialogW = manageAdapter.emojiGridView.mContext.getResources().getDimensionPixelSize(R.dimen.circle_popup_width);
                int popupWidth = (int) (AppConstants.mScreenWidth / 3.5);
                final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                        popupWidth, dialogW);
                // The transparent background together with focusable and outside-touchable lets a
                // touch outside the popup dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setFocusable(true);

                popupWindow.setOutsideTouchable(true);
                // (position + 1) % 4 is 0 for positions 3, 7 and 11, the fourth column, where the
                // popup shifts left by half a cell. Other cells offset it by half a cell minus a
                // seventh of the screen width. Both place it one and a half cell heights up from
                // the tile's bottom edge.
                if ((position + 1) % 4 != 0) {
                    popupWindow.showAsDropDown(v, v.getWidth() / 2 - AppConstants.mScreenWidth / 7, -v.getHeight() - v.getHeight() / 2);
                } else {
                    popupWindow.showAsDropDown(v, -v.getWidth() / 2, -v.getHeight() - v.getHeight() / 2);
                }


                TextView tv_top_user = (TextView) popupWindow_view
                        .findViewById(R.id.tv_top_user);
                tv_top_user.setOnClickListener(new EmojiGridPinToTopListener(this, item, imageFile, packageType, rowNum, columnNum, popupWindow));

                TextView tv_nosee_user = (TextView) popupWindow_view
                        .findViewById(R.id.tv_nosee_user);
                tv_nosee_user.setOnClickListener(new EmojiGridDeleteListener(this, item, imageFile, packageType, rowNum, columnNum, popupWindow));
                // Returning true consumes the long press, so no click is delivered for the same
                // touch.
                return true;
            }
        }

        // When no popup opens, the long press is reported as not consumed.
        return false;
    }
}
