/*
 * Shows a one-line ad: the first banner's name and its icon. initData hides the whole view when
 * the list is null or empty. With more than one banner it schedules a BannerSwitchTask, given the
 * list size, to run after deley milliseconds. Taps on the row go to BannerClickListener, and the
 * view's own onClick does nothing.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.base.BaseView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.rongc.dmx.R;

import java.util.List;

import app.model.BannerEntity;

public class SinglelineBottomView extends BaseView implements View.OnClickListener {

	TextView tv_ad_content;
	ImageView icon_ad_type;
	/**
	 * Delay in milliseconds before the first banner switch.
	 */
	private static final int deley = 3000;
	int addSelfIndex = 0;
	DisplayImageOptions options;
	List<BannerEntity> adList;
	BannerEntity banObjectEntity;
	View ad_singleline_layout;

	public SinglelineBottomView(Context context) {
		super(context);
		mLayoutInflater.inflate(R.layout.view_ad_singleline, this, true);
		findView();
	}

	public SinglelineBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_ad_singleline, this, true);
		findView();
	}

	private void findView() {
		ad_singleline_layout = findViewById(R.id.ad_singleline_layout);
		icon_ad_type = (ImageView) findViewById(R.id.icon_ad_type);
		tv_ad_content = (TextView) findViewById(R.id.tv_ad_content);
	}

	/**
	 * 数据初始化
	 */
	public void initData(List<BannerEntity> ads) {
		// The same options object is also assigned to the inherited middlePptions field. One
		// drawable is used while loading, for an empty URI and on failure. Images are cached on
		// disk only, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
		options = middlePptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_ad_lb)
				.showImageForEmptyUri(R.drawable.icon_ad_lb).showImageOnFail(R.drawable.icon_ad_lb).cacheInMemory(false)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		adList = ads;

		if (adList != null && adList.size() > 0) {
			setVisibility(View.VISIBLE);
			banObjectEntity = adList.get(0);
			tv_ad_content.setText(banObjectEntity.getName());
			imageLoader.displayImage(banObjectEntity.getPicUrl(), icon_ad_type, options);
			// A single banner has nothing to rotate, so no task is posted.
			if(adList.size()>1){
				int size = adList.size();
				ad_singleline_layout.postDelayed(new BannerSwitchTask(this, size), deley);
			}
			// The click listener is attached whenever at least one banner is shown.
			ad_singleline_layout.setOnClickListener(new BannerClickListener(this));
		} else {
			setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

}
