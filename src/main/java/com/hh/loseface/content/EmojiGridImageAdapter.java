/*
 * Supplies the image cells for one page of the emoji grid. The GridView's tag holds its page
 * index. Every page but the last shows rowNum × columnNum cells, and the last shows the remainder.
 * Each cell maps to a flat index into the resource list, starts with a placeholder drawable and
 * loads its real image through the view's image loader. It carries its ResourceItem as a tag so
 * the click listener can read it back.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.model.ResourceItem;

import com.rongc.dmx.R;

import java.util.List;

class EmojiGridImageAdapter extends BaseAdapter {
    final EmojiGridView emojiGridView;
    private final GridView gridView;
    private final int rowNum;
    private final int columnNum;
    /**
     * Flat list shared by all pages; the page index and cell position together select an entry.
     */
    private final List resourceEntities;
    /**
     * Item count on the last page; 0 means the last page is full.
     */
    private final int remainder;

    EmojiGridImageAdapter(EmojiGridView emojiGridView, GridView gridView, int rowNum, int columnNum, List resourceEntities, int remainder) {
        this.emojiGridView = emojiGridView;
        this.gridView = gridView;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.resourceEntities = resourceEntities;
        this.remainder = remainder;
    }

    @Override
    public int getCount() {

        // Page index stored on the GridView as an Integer tag; it must be set before the adapter
        // is queried.
        int currPager = ((Integer) gridView.getTag()).intValue();
        if (currPager != emojiGridView.pagerSize - 1) {
            return rowNum * columnNum;
        } else {
            // Example: in a 3 × 4 grid, remainder 2 makes the last page show 2 cells; remainder 0
            // makes it show all 12.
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
        // Example: page 2 of a 3 × 4 grid at position 5 reads index 2 × 12 + 5 = 29.
        int resourceIndex = currPager * rowNum * columnNum + position;
        final ResourceItem resourceItem = (ResourceItem) resourceEntities.get(resourceIndex);

        // A new ImageView is built on every call; convertView is not reused.
        ImageView img = new ImageView(emojiGridView.mContext);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(emojiGridView.gridParams);
        img.setImageResource(R.drawable.emotion_normal);
        img.setTag(resourceItem);

        emojiGridView.imageLoader.displayImage(resourceItem.imageUrl, img, emojiGridView.getNormalOption(false));
        //点击表情触发点击事件
        img.setOnClickListener(new EmojiGridItemClickListener(this));

        return img;
    }

}
