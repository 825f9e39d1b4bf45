/*
 * Binds the reply items of one topic into list rows: image, author, counts, floor number, an
 * optional inline discussion list and action buttons. Each bind creates small per-row listeners
 * that keep a reference back to this adapter and reach its package-private fields. Those fields
 * are the context, inflater, image loader, handler, item list and confirmPIndex. Network replies
 * come back through the PsMessageHandler held in handler. Comment lists are cached per product id
 * and pushed in via updateDiscussMap. An empty or null list still yields one row with the content
 * hidden.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.ImagePreviewActivity;
import listener.DiscussListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rongc.dmx.R;

import app.model.DiscussEntity;
import app.model.TopicInfo;
import app.model.TopicItem;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.ListViewUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 展示每个S秀Item的ListView Adapter
 * 
 */
public class PsProductAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	/**
	 * Topic owner data, set through setPsSrcEntity. getView reads it for any non-empty list, so it
	 * must be set before rows are bound. MoreClickListener reads its price count and owner id.
	 */
	TopicInfo psSrcEntity;
	private Resources mResources;

	ImageLoader imageLoader;

	/**
	 * Receiver for reply events from inline discussion lists, reached through
	 * DiscussReplyForwarder.
	 */
	DiscussListener discussListener;

	private LinearLayout.LayoutParams productLayoutParams;
	/**
	 * The caller's list is kept as is, not copied. ReportItemClickListener removes entries from
	 * it, and PsMessageHandler updates entries in it.
	 */
	List<TopicItem> psProductList;

	private DisplayImageOptions options;

	private RelativeLayout.LayoutParams params;
	private RelativeLayout.LayoutParams imageParams;
	private LinearLayout.LayoutParams descParams;

	/**
	 * 构造传入该页的产品列表
	 * 
	 * @param context
	 * @param pProducts
	 */
	public PsProductAdapter(Context context, List<TopicItem> pProducts) {
		this.mContext = context;
		this.psProductList = pProducts;
		mResources = mContext.getResources();
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		// Large images are cached only on disk, not in memory. DownloadClickListener relies on
		// that disk copy to save the file. RGB_565 with in-sample scaling keeps the decoded
		// bitmaps small.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.large_image_loading).showImageForEmptyUri(R.drawable.large_image_error).showImageOnFail(R.drawable.large_image_error)
				.cacheInMemory(false).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
		// Field initializers run before the constructor body, so the map already exists here even
		// though it is declared further down.
		psDiscussListMap.clear();
	}

	/**
	 * 设置S秀主题发布人
	 * 
	 * @param src
	 */
	public void setPsSrcEntity(TopicInfo src) {
		this.psSrcEntity = src;
	}

	/**
	 * Row index of a pending adopt request, or -1 when none is pending. It is set by
	 * ConfirmClickListener and read or reset by PsMessageHandler.
	 */
	int confirmPIndex = -1;

	/**
	 * Inline comments keyed by the numeric product id. A row shows its comment list only when an
	 * entry exists here.
	 */
	private Map<Integer, List<DiscussEntity>> psDiscussListMap = new HashMap<Integer, List<DiscussEntity>>();

	private boolean hasFantasy = false;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// View-holder pattern: views are looked up once per inflated row and reused through the
		// tag when the list recycles convertView.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_seek_ps, null);
			holder = new ViewHolder();
			holder.product_layout = convertView.findViewById(R.id.product_layout);
			holder.ps_msg_layout = convertView.findViewById(R.id.ps_msg_layout);
			holder.iv_ps_product = (ImageView) convertView.findViewById(R.id.iv_ps_product);
			holder.iv_has_choosed = (ImageView) convertView.findViewById(R.id.iv_has_choosed);
			holder.iv_user = (ImageView) convertView.findViewById(R.id.iv_user);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);

			holder.ps_action_layout = (LinearLayout) convertView.findViewById(R.id.ps_action_layout);
			holder.layout_praise = (LinearLayout) convertView.findViewById(R.id.layout_praise);
			holder.layout_discuss = (LinearLayout) convertView.findViewById(R.id.layout_discuss);
			holder.layout_get = (LinearLayout) convertView.findViewById(R.id.layout_get);
			holder.layout_more = (LinearLayout) convertView.findViewById(R.id.layout_more);

			holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);

			holder.tv_discuss = (TextView) convertView.findViewById(R.id.tv_discuss);

			holder.iv_praise = (ImageView) convertView.findViewById(R.id.iv_praise);

			holder.discuss_listview = (ListView) convertView.findViewById(R.id.discuss_listview);

			holder.tv_discuss_flag = (TextView) convertView.findViewById(R.id.tv_discuss_flag);
			holder.tv_out_time = (TextView) convertView.findViewById(R.id.tv_out_time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getCount reports one row for an empty list. That placeholder row is returned with its
		// content hidden and no data bound.
		if (psProductList == null || psProductList.size() == 0) {
			holder.ps_msg_layout.setVisibility(View.GONE);
			return convertView;
		}

		holder.ps_msg_layout.setVisibility(View.VISIBLE);
		final TopicItem psProductEntity = psProductList.get(position);
		imageLoader.displayImage(psProductEntity.url, holder.iv_ps_product, options);
		imageLoader.displayImage(psProductEntity.headImageUrl, holder.iv_user, getNormalOption());

		// Size objects are computed once, on the first bound row, then reused for all rows. For a
		// 1080px wide screen the image becomes 810 by 1080, and the description is 810 wide.
		// params and imageParams are the same object, taken from the first row's image view.
		if (params == null) {

			params = (RelativeLayout.LayoutParams) holder.iv_ps_product.getLayoutParams();
			params.width = AppConstants.mScreenWidth * 3 / 4;
			params.height = AppConstants.mScreenWidth;

			descParams = (LinearLayout.LayoutParams) holder.tv_desc.getLayoutParams();
			descParams.width = AppConstants.mScreenWidth * 3 / 4;
			descParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

			productLayoutParams = (android.widget.LinearLayout.LayoutParams) holder.product_layout.getLayoutParams();
			productLayoutParams.width = AppConstants.mScreenWidth;
			productLayoutParams.height = AppConstants.mScreenWidth;

			imageParams = (RelativeLayout.LayoutParams) holder.iv_ps_product.getLayoutParams();
			imageParams.width = AppConstants.mScreenWidth * 3 / 4;
			imageParams.height = AppConstants.mScreenWidth;
		}

		// Recycled or newly inflated rows are given the shared sizing explicitly, since their own
		// layout params were not changed.
		holder.iv_ps_product.setLayoutParams(params);

		holder.tv_username.setText(psProductEntity.nickName);
		holder.tv_desc.setText(psProductEntity.psDescription);
		holder.tv_time.setText(StringUtils.getDate(psProductEntity.psTime));
		holder.tv_praise.setText(StringUtils.getNum(psProductEntity.praiseCount));
		holder.tv_discuss.setText(StringUtils.getNum(psProductEntity.discussCount));
		// The floor label is one-based: position 0 shows "1楼".
		holder.tv_num.setText(String.valueOf(position + 1) + "楼");
		holder.ps_action_layout.setLayoutParams(descParams);
		holder.tv_desc.setLayoutParams(descParams);

		// An item already praised is shown greyed out and its praise button is disabled, so it
		// cannot be praised again.
		if (psProductEntity.hasZ()) {
			holder.iv_praise.setImageResource(R.drawable.praise_detail_btn_grey);
			holder.tv_praise.setTextColor(mContext.getResources().getColorStateList(R.color.red_black999_font_color));
			holder.layout_praise.setEnabled(false);
		} else {
			holder.iv_praise.setImageResource(R.drawable.praise_detail_btn);
			holder.tv_praise.setTextColor(mContext.getResources().getColorStateList(R.color.black999_red_font_color));
			holder.layout_praise.setEnabled(true);
		}

		if (psProductEntity.hasGet()) {
			holder.iv_has_choosed.setVisibility(View.VISIBLE);
		} else {
			holder.iv_has_choosed.setVisibility(View.GONE);
		}

		// The adopt button is hidden once the topic has an adopted item, or when the topic carries
		// no price.
		if (psSrcEntity.hasGet() || psSrcEntity.getPriceCount() <= 0) {
			holder.layout_get.setVisibility(View.GONE);
		} else {
			// 非主人，不能采纳
			if (!AppSettings.getUserId().equals(psSrcEntity.userId)) {
				holder.layout_get.setVisibility(View.GONE);
			} else {
				holder.layout_get.setVisibility(View.VISIBLE);
				// The row position is captured so a later success reply can flag the right entry.
				holder.layout_get.setOnClickListener(new ConfirmClickListener(this, position, psProductEntity));
			}
		}

		holder.iv_user.setOnClickListener(new UserHeadClickListener(this, psProductEntity));
		holder.layout_praise.setOnClickListener(new PsProductPraiseClickListener(this, psProductEntity, position));

		// 设置评论列表
		List<DiscussEntity> discussList = psDiscussListMap.get(Integer.parseInt(psProductEntity.productId));
		// Integer.parseInt throws NumberFormatException for a product id that is not numeric, so
		// ids must be integer strings.
		if (discussList != null) {
			holder.tv_discuss_flag.setVisibility(View.VISIBLE);
			holder.discuss_listview.setVisibility(View.VISIBLE);
			holder.discuss_listview.setAdapter(new DiscussListAdapter(mContext, discussList, new DiscussReplyForwarder(this)));
			// The nested ListView sits inside a list row, so its height is set from its children
			// rather than left to scroll.
			ListViewUtils.setListViewHeightBasedOnChildren(holder.discuss_listview);
		} else {
			holder.tv_discuss_flag.setVisibility(View.GONE);
			holder.discuss_listview.setVisibility(View.GONE);
		}

		holder.layout_discuss.setOnClickListener(new PsProductReplyClickListener(this, psProductEntity));

		// 更多
		holder.layout_more.setOnClickListener(new MoreClickListener(this, psProductEntity, position));

		holder.iv_ps_product.setOnClickListener(new ImageClickListener(this, psProductEntity));

		return convertView;
	}

	/**
	 * Returns the cached comments for a product, or null when none were stored.
	 */
	public List<DiscussEntity> getDiscussList(String productId) {
		int productIdInt = Integer.parseInt(productId);
		return psDiscussListMap.get(productIdInt);
	}

	/**
	 * Replaces any earlier list for the product and redraws, so the row's comment list appears or
	 * updates on the next bind.
	 */
	public void updateDiscussMap(String productId, List<DiscussEntity> adapter) {
		int productIdInt = Integer.parseInt(productId);
		psDiscussListMap.put(productIdInt, adapter);
		notifyDataSetChanged();
	}

	public void setFantasyPs(boolean hasFantasy, TopicItem fantasyEntity) {
	}

	public void setOnDiscussListener(DiscussListener r) {
		discussListener = r;
	}

	@Override
	public int getCount() {
		// Returns at least 1: a null or empty list still produces one placeholder row, e.g. size 0
		// gives 1 and size 5 gives 5.
		return psProductList == null || psProductList.size() == 0 ? 1 : psProductList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder {
		View product_layout;
		View ps_msg_layout;
		ImageView iv_ps_product;
		ImageView iv_has_choosed;
		ImageView iv_user;
		TextView tv_desc;
		TextView tv_time;
		TextView tv_username;
		TextView tv_praise;
		TextView tv_discuss;
		ImageView iv_praise;
		ListView discuss_listview;
		TextView tv_discuss_flag;
		TextView tv_num;
		TextView tv_out_time;

		LinearLayout ps_action_layout;
		LinearLayout layout_praise;
		LinearLayout layout_discuss;
		LinearLayout layout_get;
		private LinearLayout layout_more;

	}

	private DisplayImageOptions normalOptions;

	/**
	 * Options for small avatar images are built lazily and reused, with the normal-size
	 * placeholders and no in-memory caching.
	 */
	protected DisplayImageOptions getNormalOption() {
		if (normalOptions == null) {
			normalOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.normal_image_loading).showImageForEmptyUri(R.drawable.normal_image_error)
					.showImageOnFail(R.drawable.normal_image_error).cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return normalOptions;
	}

	protected void setDrawableLeft(TextView tv_device, int resourceId) {
		Drawable drawableLeft = mResources.getDrawable(resourceId);
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
		// minimum size first, or the icon would not show.
		drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
		tv_device.setCompoundDrawables(drawableLeft, null, null, null);
	}

	/**
	 * PsMessageHandler is created with the no-argument Handler constructor, so it binds to the
	 * Looper of the thread that builds the adapter.
	 */
	Handler handler = new PsMessageHandler(this);

	/**
	 * The argument is an image URL, sent under the extra key "productEntity" for the preview
	 * screen.
	 */
	final void showBigImage(String productEntity) {
		Intent intent = new Intent(mContext, ImagePreviewActivity.class);
		intent.putExtra("productEntity", productEntity);
		ActivityUtils.start(mContext, intent);
	}
}
