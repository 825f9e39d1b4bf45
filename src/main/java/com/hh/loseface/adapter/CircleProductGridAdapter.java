/*
 * Lays products out two to a row, and can switch to an edit mode where each cell shows a checkbox
 * instead of its counts. getCount and getView share the row arithmetic over productLists and
 * itemCount. Each cell gets a CircleProductClickListener and, in edit mode, a ProductCheckListener
 * tied to this adapter and its product. setEditMode redraws the rows and empties selectList when
 * edit mode ends; getSelectStr joins the selected ids into one string.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.ProductDetail;
import app.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list row is a horizontal LinearLayout holding up to itemCount products, so one row shows
 * products row*itemCount up to row*itemCount+itemCount-1.
 */
public class CircleProductGridAdapter extends BaseAdapter {
	/**
	 * Package-visible so CircleProductClickListener can start the detail screen from it.
	 */
	Context mContext;

	/**
	 * Kept by reference rather than copied, so the caller's changes appear after
	 * notifyDataSetChanged; the click listener also sends this same list as the productList extra.
	 */
	List<ProductDetail> productLists;
	private LayoutInflater layoutInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Products per row; getCount and getView both derive their row positions from this one value.
	 */
	private int itemCount = 2;

	private boolean isEditMode;
	/**
	 * Product ids of the checked cells in edit mode; getView reads it to restore checks and
	 * getSelectStr joins it.
	 */
	List<String> selectList = new ArrayList<String>();

	public CircleProductGridAdapter(Context context, List<ProductDetail> productLists) {
		this.mContext = context;
		this.productLists = productLists;
		this.layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		// Cells show a loading drawable, then the error drawable for a missing or failed URI;
		// RGB_565 uses two bytes per pixel against ARGB_8888's four.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xshow_image_loading)
				.showImageForEmptyUri(R.drawable.middle_image_error)
				.showImageOnFail(R.drawable.middle_image_error)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Null until the first image is inflated; only getView assigns it.
	 */
	private RelativeLayout.LayoutParams imageLayoutParms;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is built on every call and convertView is never reused, so each call inflates
		// up to itemCount child views.
		LinearLayout linearLayout = new LinearLayout(mContext, null);
		for (int i = 0; i < itemCount; i++) {
			// Example: with itemCount 2, row 3 shows products 6 and 7. The break leaves the last
			// row with one product when the list size is odd.
			int itemPosition = position * itemCount + i;
			// Example: with 5 products, row 2 shows index 4 and stops at index 5, which is past
			// the end.
			if (itemPosition >= productLists.size()) {
				break;
			}
			ProductDetail appEntity = this.productLists.get(itemPosition);
			// 左边是创建的布局 等同于以前的convertView
			convertView = layoutInflater.inflate(R.layout.item_circle_image,
					null);
			View viewMsgLayout = convertView.findViewById(R.id.msg_layout);
			CheckBox checkBox = (CheckBox) convertView
					.findViewById(R.id.edit_checkBox);
			ImageView appImage = (ImageView) convertView
					.findViewById(R.id.iv_xshow_image);

			// The params from the first inflated image are kept and shared by every later image:
			// half the screen wide and two thirds of the screen width tall. Example: a 1080 px
			// screen gives 540 x 720.
			if (imageLayoutParms == null) {
				this.imageLayoutParms = (RelativeLayout.LayoutParams) appImage.getLayoutParams();
				imageLayoutParms.width = AppConstants.mScreenWidth / 2;
				imageLayoutParms.height = AppConstants.mScreenWidth * 2/3;
			}
			appImage.setLayoutParams(imageLayoutParms);

			// ImageLoader shows the loading drawable at once and fills in the image later, caching
			// it in memory and on disk as the options say.
			imageLoader.displayImage(appEntity.thumbnail, appImage, options);

			// Edit mode swaps the counts block for the checkbox, and both visibilities are set
			// together so only one of them shows.
			if (isEditMode) {
				viewMsgLayout.setVisibility(View.GONE);
				checkBox.setVisibility(View.VISIBLE);
				// The check comes from selectList by productId, so checks survive each row being
				// rebuilt as the list scrolls.
				if (selectList.contains(appEntity.productId)) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
				// The checked state is set before the listener is attached, so filling in the box
				// here does not change selectList.
				checkBox.setOnCheckedChangeListener(new ProductCheckListener(this,appEntity));

			} else {
				viewMsgLayout.setVisibility(View.VISIBLE);
				checkBox.setVisibility(View.GONE);
				TextView tv_praise = (TextView) convertView
						.findViewById(R.id.tv_praise);
				TextView tv_search = (TextView) convertView
						.findViewById(R.id.tv_search);
				TextView tv_discuss = (TextView) convertView
						.findViewById(R.id.tv_discuss);
				TextView tv_dest = (TextView) convertView
						.findViewById(R.id.tv_dest);
				tv_dest.setText(appEntity.description);
				tv_praise.setText(StringUtils.getNum(appEntity.praiseCount));
				tv_search.setText(StringUtils.getNum(appEntity.searchCount));
				tv_discuss.setText(StringUtils.getNum(appEntity.discussCount));
			}

			// The click listener is set in both modes, so tapping a cell outside its checkbox
			// opens the detail screen even in edit mode.
			linearLayout.addView(convertView);
			convertView.setTag(appEntity);
			convertView
					.setOnClickListener(new CircleProductClickListener(this,appEntity));
		}

		return linearLayout;
	}

	/**
	 * Returns null rather than an empty string when nothing is selected.
	 */
	public String getSelectStr() {
		if (selectList.size() > 0) {
			return StringUtils.list2String(selectList);
		} else {
			return null;
		}
	}

	public void setEditMode(boolean isEditMode) {
		this.isEditMode = isEditMode;
		notifyDataSetChanged();
		// The selection is cleared only when leaving edit mode, so entering edit mode again starts
		// with nothing checked.
		if (!isEditMode) {
			selectList.clear();
		}
	}

	// one row per itemCount products, the last row may be partial
	public int getCount() {
		// Example: 5 products with itemCount 2 give 2 + 1 = 3 rows, and 0 products give 0 rows.
		return productLists.size()%itemCount==0? productLists.size()/itemCount
				: productLists.size()/itemCount+1;
	}

	@Override
	public Object getItem(int position) {
		// Rows are not mapped back to products here. Every row gives null and id 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
