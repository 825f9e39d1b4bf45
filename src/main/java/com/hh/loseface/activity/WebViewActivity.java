/*
 * Shows web content in a WebView. jumpType 2 loads urlData as a URL and shows the share button;
 * jumpType 1 renders urlData as an HTML string. The title falls back to a fixed text when none is
 * passed. initWebView turns on JavaScript and DOM storage, turns off caching, and hands downloads
 * to an ACTION_VIEW intent. Back moves through page history except at the starting URL.
 */
package com.hh.loseface.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.util.ActivityUtils;
import app.util.StringUtils;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.ShareUrlDialog;
import com.rongc.dmx.R;

/**
 * webview展示界面
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	private int jumpType;// 1 静态 2 链接
	private String urlData;
	private String title;

	private ShareUrlDialog shareUrlDialog;

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initTitleBar(0, R.drawable.close_web, 0, 0, R.string.share);
		// This is -1 when the extra is absent, which matches neither branch below, so nothing is
		// loaded.
		jumpType = getIntent().getIntExtra("jumpType", -1);
		urlData = getIntent().getStringExtra("urlData");
		title = getIntent().getStringExtra("title");
		mWebView = (WebView) findViewById(R.id.webView);
		initWebView();
		if (jumpType == 2) {// 是链接
			if (!StringUtils.isEmpty(urlData)) {
				tv_right.setVisibility(View.VISIBLE);
				mWebView.loadUrl(urlData);
			} else {
				tv_right.setVisibility(View.GONE);
			}
		} else if (jumpType == 1) {
			if (!StringUtils.isEmpty(urlData)) {
				// urlData is markup here, not an address, so the base and history URLs are left
				// empty.
				mWebView.loadDataWithBaseURL("", urlData, "text/html", "UTF-8", "");
			}
		}
		if (!StringUtils.isEmpty(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setText("活动信息");
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSupportMultipleWindows(false);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// LOAD_NO_CACHE sends every load to the network.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.setWebViewClient(new WebViewClientImpl(this));
		mWebView.setDownloadListener(new ViewDownloadListener());
	}

	@Override
	public void topLeftClick(View v) {
		ActivityUtils.finish(this);
	}

	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		// The dialog is built on the first tap and show is called only on later taps; init
		// receives urlData each time.
		if (shareUrlDialog == null) {
			shareUrlDialog = new ShareUrlDialog(this);
		} else {
			shareUrlDialog.show();
		}
		shareUrlDialog.init(urlData);
	}

	@Override
	public void onBackPressed() {
		if (canWebGoBack()) {
			goBack();
		} else {
			super.onBackPressed();
		}
	}

	public void goBack() {
		mWebView.goBack();
	}

	// 在webview处于初始状态时，返回退出界面
	public boolean canWebGoBack() {
		// 初始状态
		if (jumpType == 2 && urlData != null && mWebView.getOriginalUrl() != null && mWebView.getOriginalUrl().equals(urlData)) {
			// When the current entry began at urlData, back leaves the screen instead of walking
			// the history behind it, such as a redirect.
			return false;
		}
		// For HTML content, or a page reached by following links, this uses the WebView's own
		// history.
		return mWebView.canGoBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:

			break;

		default:
			break;
		}
	}

	// 添加下载监听
	private class ViewDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			// Any download link is handed to an app that can view it; if there is none, the
			// exception is only printed.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.loadUrl("");// 加载空的
	}

}
