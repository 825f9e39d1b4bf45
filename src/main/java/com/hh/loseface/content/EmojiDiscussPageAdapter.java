/*
 * Fills one page of EmojiDiscussGridView's emoji pager with image cells. The grid's tag holds its
 * page number, which decides both the page's cell count and the slice of resourceEntities shown.
 * Each cell starts with a placeholder image, loads its real image through the shared loader and
 * reports taps through EmojiDiscussItemClickListener.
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

class EmojiDiscussPageAdapter extends BaseAdapter {

    final EmojiDiscussGridView emojiDiscussGridView;
    private final GridView gridView;
    private final int rowNum;
    private final int columnNum;
    private final List resourceEntities;
    private final int remainder;

    EmojiDiscussPageAdapter(EmojiDiscussGridView edgv, GridView gridView, int rowNum, int columnNum, List resources, int remainder) {
        emojiDiscussGridView = edgv;
        this.gridView = gridView;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        resourceEntities = resources;
        this.remainder = remainder;
    }

    @Override
    public int getCount() {
        // Every page but the last is full; the last holds remainder cells, or is full when
        // remainder is 0. With 3 rows, 4 columns, remainder 6 and pagerSize 3, pages 0 and 1 show
        // 12 cells and page 2 shows 6.
        return ((Integer) gridView.getTag()) != emojiDiscussGridView.pagerSize - 1 ? rowNum * columnNum
                : (remainder == 0 ? rowNum * columnNum : remainder);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The flat index is the page number times the cells per page, plus the position, so page 2
        // position 5 reads element 29.
        int resid = (Integer) gridView.getTag() * rowNum * columnNum
                + position;
        ResourceItem item = (ResourceItem) resourceEntities.get(resid);
        ImageView emoji = new ImageView(emojiDiscussGridView.mContext);
        emoji.setScaleType(ImageView.ScaleType.FIT_XY);
        emoji.setLayoutParams(emojiDiscussGridView.gridParams);
        emoji.setImageResource(R.drawable.emotion_normal);
        emoji.setTag(item);
        emojiDiscussGridView.imageLoader.displayImage(item.imageUrl, emoji, emojiDiscussGridView.getNormalOption(false));
        emoji.setOnClickListener(new EmojiDiscussItemClickListener(this));
        return emoji;
    }
}
