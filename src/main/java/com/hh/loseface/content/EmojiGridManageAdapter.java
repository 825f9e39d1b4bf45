/*
 * Supplies the cells for one page of the manage grid, reading items from the grid view's
 * resourceEntities list. Paging follows the emoji grid's scheme: the GridView tag holds the page
 * index, full pages show rowNum × columnNum cells and the last page shows the remainder. The last
 * cell of the last page becomes an add button with a null tag, and every other cell loads its
 * image. Every cell gets a click listener for picking or adding and a long-press listener for
 * management.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.model.ResourceItem;

import com.rongc.dmx.R;

class EmojiGridManageAdapter extends BaseAdapter {
    final EmojiGridView emojiGridView;
    private final GridView gridView;
    private final int rowNum;
    private final int columnNum;
    /**
     * Cell count on the last page; 0 means a full last page.
     */
    private final int remainder;
    private final int packageType;

    EmojiGridManageAdapter(EmojiGridView emojiGridView, GridView gridView, int rowNum, int columnNum, int remainder, int packageType) {
        this.emojiGridView = emojiGridView;
        this.gridView = gridView;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.remainder = remainder;
        this.packageType = packageType;
    }

    @Override
    public int getCount() {

        int currPager = ((Integer) gridView.getTag()).intValue();
        if (currPager != emojiGridView.pagerSize - 1) {
            return rowNum * columnNum;
        } else {
            return remainder == 0 ? rowNum * columnNum : remainder;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int currPager = ((Integer) gridView.getTag()).intValue();
        int resourceIndex = currPager * rowNum * columnNum + position;
        // The item is read for every cell, including the one that becomes the add button.
        final ResourceItem resourceItem = emojiGridView.resourceEntities.get(resourceIndex);

        ImageView img = new ImageView(emojiGridView.mContext);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(emojiGridView.gridParams);
        img.setImageResource(R.drawable.emotion_normal);
        img.setTag(resourceItem);

        // Example: in a 3 × 4 grid, remainder 5 makes position 4 of the last page the add cell;
        // remainder 0 makes it position 11.
        if (currPager == emojiGridView.pagerSize - 1) {
            boolean isAdd = false;
            if (remainder == 0) {
                isAdd = (position == rowNum * columnNum -1);

            } else {
                isAdd = (position == remainder -1);
            }

            if (isAdd) {
                // The null tag is how the listeners recognize the add cell: the click listener
                // takes the add path and the long-press listener does nothing.
                img.setTag(null);
                img.setImageResource(R.drawable.add_res_normal);
            } else {
                emojiGridView.imageLoader.displayImage(resourceItem.imageUrl, img, emojiGridView.getNormalOption(false));
            }
        } else {
            emojiGridView.imageLoader.displayImage(resourceItem.imageUrl, img, emojiGridView.getNormalOption(false));
        }

        //点击表情触发点击事件
        img.setOnClickListener(new EmojiGridManageClickListener(this,packageType));

        //长按表情触发管理
        img.setOnLongClickListener(new EmojiGridItemLongClickListener(this, position,packageType,rowNum,columnNum));
        return img;

    }
}
