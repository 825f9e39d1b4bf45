/*
 * Inflates a one-line ad strip (a type icon and a text line) into this view, prepares image
 * display options and asks the server for the ad list, handing it a Handler bound to this view.
 * Both constructors run the same steps in the same order (inflate, look up children, then
 * initData), so the child fields are set before the request is sent.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.base.BaseView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.rongc.dmx.R;

import java.util.List;

import app.model.Banner;
import app.net.callback.ServerApi;

@Deprecated
public class AdSinglelineView extends BaseView implements View.OnClickListener {

	private static final int deley = 3000;

	List<Banner> adList;
	
	View ad_singleline_layout;
	ImageView icon_ad_type;
	TextView tv_ad_content;
	
	DisplayImageOptions options;
	Banner advertEntity;
	int addSelfIndex =0;
	
	/**
	 * Created at field initialization, so it already exists when the constructor reaches initData
	 * and passes it to the ad-list request.
	 */
	Handler handler = new AdSinglelineViewHandler(this);
	
	public AdSinglelineView(Context context,AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_ad_singleline, this, true);
		findView();
		initData();
	}
	
	public AdSinglelineView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_ad_singleline, this, true);
        findView();
        initData();
    }
	
	private void findView(){
		ad_singleline_layout = findViewById(R.id.ad_singleline_layout);
		icon_ad_type = (ImageView) findViewById(R.id.icon_ad_type);
		tv_ad_content = (TextView) findViewById(R.id.tv_ad_content);
	}
	
	private void initData(){
		// One options object is stored both here and in the inherited middlePptions. It shows
		// icon_ad_lb while loading, for an empty URI and on failure. It caches on disk but not in
		// memory, and decodes as RGB_565, which uses two bytes per pixel.
		options = middlePptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_ad_lb)
		.showImageForEmptyUri(R.drawable.icon_ad_lb)
		.showImageOnFail(R.drawable.icon_ad_lb)
		.cacheInMemory(false)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		ServerApi.requestAdvirtList(handler);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
	}
	
	
}
