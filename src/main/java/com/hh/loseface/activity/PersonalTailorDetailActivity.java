/*
 * Product detail screen fed either by a serialized CommodityMsgEntity extra or, when that is
 * absent, by a server request for pmCommodityId whose answer reaches the handler. initData fills
 * an image pager with its pointer, the description, the price texts, an HTML web view and a grid
 * of order types. A type must be selected before the order button opens PersonalTaiSubmitActivity.
 * The selection is made by a tap, or automatically when only one type exists. The selected type's
 * id is passed as the "type" extra, which the submit screen reads in onCreate.
 */
package com.hh.loseface.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.CommodityMsgEntity;
import app.model.CommodityTypeEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.CommodityImageAdapter;
import com.hh.loseface.adapter.TypeGridAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.PagerPointer;
import com.rongc.dmx.R;

public class PersonalTailorDetailActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_detail);
		initTitleBar(R.string.custom_image, R.drawable.back_btn, 0, 0, 0);
		commodityMsgEntity = (CommodityMsgEntity) getIntent()
				.getSerializableExtra("commodityMsgEntity");
		pmCommodityId = getIntent().getStringExtra("pmCommodityId");
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_or_price = (TextView) findViewById(R.id.tv_or_price);
		btn_order = (Button) findViewById(R.id.btn_order);
		preview_image_pager = (ViewPager) findViewById(R.id.preview_image_pager);
		pagerPointer = (PagerPointer) findViewById(R.id.pagerPointer);
		type_gridView = (GridView) findViewById(R.id.type_gridView);
		mWebView = (WebView) findViewById(R.id.mWebView);
		// Data passed in directly skips the network request.
		if (commodityMsgEntity != null) {
			initData(commodityMsgEntity);
		} else {
			ServerApi.requestCommodityDetail(handler, pmCommodityId);
		}

	}

	private Handler handler = new PersonalTailorDetailHandler(this);

	final void initData(CommodityMsgEntity commodityMsgEntity) {
		preview_image_pager.setLayoutParams(new LinearLayout.LayoutParams(
				AppConstants.mScreenWidth, AppConstants.mScreenWidth * 600 / 672));
		images = commodityMsgEntity.getImages();
		final CommodityImageAdapter previewImagePagerAdapter = new CommodityImageAdapter(
				this, images);
		preview_image_pager.setAdapter(previewImagePagerAdapter);
		preview_image_pager.setOnPageChangeListener(new PersonalTailorDetailPageListener(this));
		pagerPointer.setViewPager(preview_image_pager, images.length);
		btn_order.setOnClickListener(this);
		tv_desc.setText(commodityMsgEntity.detail);
		// Range prices are shown first and are replaced below by exact prices when there is a
		// single type.
		tv_price.setText("￥" + commodityMsgEntity.priceRange);
		tv_or_price.setText("原价" + commodityMsgEntity.originalRange);
		// Strike-through marks the original price.
		tv_or_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		initWebView();
		if (commodityMsgEntity != null && commodityMsgEntity.list != null) {
			final TypeGridAdapter typeGridAdapter = new TypeGridAdapter(this,
					commodityMsgEntity.list);
			type_gridView.setAdapter(typeGridAdapter);
			// Rows are the item count divided by 4, rounded up. For example, 6 types give 2 rows,
			// and on a 1080 px screen the height is 2*1080/9.8 = 220 px after the int cast.
			int lineCount = commodityMsgEntity.list.size() / 4;
			if (commodityMsgEntity.list.size() % 4 != 0) {
				lineCount++;
			}
			type_gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					(int) (lineCount * AppConstants.mScreenWidth / 9.8)));
			typeGridAdapter.setOnItemClickListener(new PersonalTailorDetailTypeClickListener(this, commodityMsgEntity));
			// With exactly one type, it is preselected and its exact prices are shown, so the
			// order button works without a tap.
			if (commodityMsgEntity.list.size() == 1) {
				typeGridAdapter.setSelect(0);
				currentTypeEntity = commodityMsgEntity.list.get(0);
				tv_price.setText("￥"
						+ StringUtils.getPriceDetail(currentTypeEntity.price));
				tv_or_price
						.setText("原价"
								+ StringUtils
										.getPriceDetail(currentTypeEntity.originalPrice));
			}
		}

	}

	private String[] images;
	private ViewPager preview_image_pager;
	PagerPointer pagerPointer;
	CommodityMsgEntity commodityMsgEntity;
	CommodityTypeEntity currentTypeEntity;
	private TextView tv_desc;
	TextView tv_price;
	TextView tv_or_price;
	private Button btn_order;
	private GridView type_gridView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_order:
			// Nothing is ordered until a type is selected; in this file currentTypeEntity is
			// assigned only for the single-type case.
			if (currentTypeEntity == null) {
				ToastUtils.showShort("请选择一种定制类型");
				return;
			}
			Intent personalTailorSubmit = new Intent(
					PersonalTailorDetailActivity.this,
					PersonalTaiSubmitActivity.class);
			personalTailorSubmit.putExtra("type", currentTypeEntity.id);
			ActivityUtils.start(this, personalTailorSubmit);
			break;
		}
	}

	private WebView mWebView;

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// Reads the field, not initData's parameter, so the web view stays empty unless the field
		// holds an entity with non-empty HTML content.
		if (commodityMsgEntity == null
				|| StringUtils.isEmpty(commodityMsgEntity.content)) {
			return;
		}
		WebSettings settings = mWebView.getSettings();
		settings.setSupportMultipleWindows(false);
		settings.setSupportZoom(false);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		// Renders the content string as an HTML page with an empty base URL.
		mWebView.loadDataWithBaseURL("", commodityMsgEntity.content,
				"text/html", "UTF-8", "");
		mWebView.setWebChromeClient(new WebChromeClient());
		// Page navigation goes through DetailWebViewClient, which receives this activity.
		mWebView.setWebViewClient(new DetailWebViewClient(this));
	}

	
	private String pmCommodityId;
}
