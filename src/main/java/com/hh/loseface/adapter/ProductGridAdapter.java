/*
 * Shows a flat product list as a grid: each list row is a horizontal LinearLayout holding up to
 * itemCount newly inflated cells, so getCount counts rows, not products. Check state is kept per
 * product index in mCheckedState. Cell checkboxes read it on bind, and CheckBoxChangeListener
 * writes it on toggle. showCheckbox, setDefaultCheckedState and notifyDataSetChanged(List) change
 * state or contents and then redraw, while getCheckResult reports the checked indices.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ProductDetail;
import app.util.StringUtils;

public class ProductGridAdapter extends BaseAdapter {
	
	Context mContext;
	// 条目列表
	List<ProductDetail> productLists;
	private LayoutInflater layoutInflater;
	// 图片加载类
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	// 改变每个item中子元素的宽和高
	private RelativeLayout.LayoutParams imageLayoutParms;
	// 默认每行的item个数
	private int itemCount = 3;
	// 状态容器。用于保存条目的选中状态。
	SparseArray<Boolean> mCheckedState = new SparseArray<Boolean>();
	// 是否显示条目的checkbox。
	private boolean mShowCheckBox = false;

	public ProductGridAdapter(Context context, List<ProductDetail> list) {	
		this.mContext = context;
		this.productLists = list;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.xshow_image_loading)
		.showImageForEmptyUri(R.drawable.middle_image_error).showImageOnFail(R.drawable.middle_image_error)
		.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// 默认全选false。
		for (int i = 0; i < list.size(); i++) {
			mCheckedState.put(i, false);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored: each call builds a new row container and new cells.
		LinearLayout mLinearLayout = new LinearLayout(mContext, null);
		// Row r covers products r*itemCount up to r*itemCount+itemCount-1, so row 2 at 3 per row
		// covers 6 to 8. The break ends a short last row early.
		int a = position*itemCount;
		//每次进来循环几次
		position=itemCount*position;
		for(int i=0;i<itemCount;i++){
			if(a+i>=productLists.size()){
				break;
			}
			int pos = a+i;
			ProductDetail product = productLists.get(pos);
			View view = layoutInflater.inflate(R.layout.item_xshow_image, null);
			ImageView iv_xshow_image = (ImageView) view.findViewById(R.id.iv_xshow_image);
			TextView tvPraise = (TextView) view.findViewById(R.id.tv_praise);
			TextView tvSearch = (TextView) view.findViewById(R.id.tv_search);
			TextView tvDiscuss = (TextView) view.findViewById(R.id.tv_discuss);
			CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
			// Computed once from the first inflated cell's params, and that one object is then set
			// on every image. Width is screen width / itemCount and height is 4/3 of it, so 1080
			// px gives 360 by 480.
			if (imageLayoutParms == null) {
				imageLayoutParms = (android.widget.RelativeLayout.LayoutParams) iv_xshow_image.getLayoutParams();
				imageLayoutParms.width = (AppConstants.mScreenWidth)/itemCount;
				imageLayoutParms.height = (AppConstants.mScreenWidth)*4/(itemCount*3);
			}
			iv_xshow_image.setLayoutParams(imageLayoutParms);
			imageLoader.displayImage(product.thumbnail, iv_xshow_image, options);
			tvPraise.setText(StringUtils.getNum(product.praiseCount));
			tvSearch.setText(StringUtils.getNum(product.searchCount));
			tvDiscuss.setText(StringUtils.getNum(product.discussCount));
			mLinearLayout.addView(view);
			// The checkbox is newly inflated, so its listener is attached only after setChecked
			// restores the state, and restoring posts no event.
			controlCheckBox(checkbox, pos);
			view.setTag(product);
			//添加点击事件
			view.setOnClickListener(new ProductClickListener(this, product));
		}
		//添加LinearLayout线性布局容器
		return mLinearLayout;
	}

	@Override
	public int getCount() {
		// Rounds the product count up to whole rows: 7 products at 3 per row give 7/3+1 = 3 rows,
		// and 6 give 2.
		return productLists.size() % itemCount == 0 ? productLists.size() / itemCount : productLists.size() / itemCount + 1;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
	
	/**
	 * 控制CheckBox的状态。
	 * 
	 * @param checkBox
	 * @param position
	 */
	private void controlCheckBox(CheckBox checkBox, int position) {
		checkBox.setVisibility(mShowCheckBox ? View.VISIBLE : View.INVISIBLE);
		checkBox.setChecked(mCheckedState.get(position, false));
		checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this, position));
	}

	/**
	 * 全选或全不选的时候调用此方法来改变状态
	 * 
	 * @param isChecked
	 *            全选或全不选
	 */
	public void setDefaultCheckedState(List<ProductDetail> list, boolean isChecked) {
		// Sets indices 0 to list.size()-1 to the same value, then replaces the contents with list.
		// Indices beyond that keep their old state.
		for (int i = 0; i < list.size(); i++) {
			mCheckedState.put(i, isChecked);
		}
		notifyDataSetChanged(list);
	}

	/**
	 * 可变条目
	 * 
	 * @param list
	 *            现在的条目合集
	 */
	public void notifyDataSetChanged(List<ProductDetail> list) {
		// Copies the incoming list before clearing productLists, so passing productLists itself
		// does not wipe the source.
		List<ProductDetail> items = new ArrayList<ProductDetail>();
		items.addAll(list);
		productLists.clear();
		productLists.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Returns the indices, as decimal strings, whose stored state is true. Only indices below the
	 * current list size count.
	 */
	public List<String> getCheckResult() {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < productLists.size(); i++) {
			if (mCheckedState.get(i, false)) {
				items.add(i + "");
			}
		}
		return items;
	}
	
	public void showCheckbox(boolean showCheckbox) {
		this.mShowCheckBox = showCheckbox;
		notifyDataSetChanged();
	}
}
