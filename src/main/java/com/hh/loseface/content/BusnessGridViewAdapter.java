/*
 * Supplies the cells of one page of a paged grid of business resources. The GridView's tag holds
 * the page index. That index sets both how many cells the page shows and which slice of
 * outer.resourceEntities they read. Each cell is a new ImageView, never a reused convertView. It
 * loads its item's image and opens the item through BusnessGridViewItemClickListener.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.model.ResourceItem;
import com.rongc.dmx.R;

class BusnessGridViewAdapter extends BaseAdapter {
  final BusnessGridView outer;
  private final GridView gridView;
  private final int rowNum;
  private final int columnNum;
  private final int remainder;

  BusnessGridViewAdapter(BusnessGridView view, GridView gridView, int rowNum, int columnNum,
      int remainder) {
    super();
    outer = view;
    this.gridView = gridView;
    this.rowNum = rowNum;
    this.columnNum = columnNum;
    this.remainder = remainder;
  }

  /**
   * With 2 rows, 4 columns and remainder 3, the last page shows 3 cells and every other page shows
   * 8. A remainder of 0 means the last page is full.
   */
  @Override
  public int getCount() {

        /* 如果gridview的标识为最后一页时， */
    return (Integer) gridView.getTag() == outer.pagerSize - 1 ? (remainder == 0 ? rowNum * columnNum : remainder) : rowNum * columnNum; /* 如果不相等的话就显示位个数就为rowNum*columnNum */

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

        /* 行数×列数＝一页显示的最大个数，加上当前页码乘以一页现实的position, 得到绝对的位置值 */

    int paging = (Integer) gridView.getTag();
    // For example, position 1 on page 2 of a 2 by 4 grid maps to 2*4*2+1 = 17.
    position = rowNum * columnNum * paging + position;

    final ResourceItem resourceEntity = outer.resourceEntities.get(position);

    ImageView imageView = new ImageView(outer.mContext);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    imageView.setLayoutParams(outer.gridParams);
    imageView.setImageResource(R.drawable.emotion_normal);
    imageView.setTag(resourceEntity);
    outer.imageLoader.displayImage(resourceEntity.imageUrl,imageView, outer.getNormalOption(false));

    imageView.setOnClickListener(new BusnessGridViewItemClickListener(this, resourceEntity));

    return imageView;
  }
}
