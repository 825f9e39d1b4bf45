/*
 * Shows a grid of share icons and, when one is tapped, posts a URL to the matching social platform
 * through the Umeng social SDK. The constructors inflate the layout, and findView then sets up the
 * grid and its click listener. init(url) must run before any tap: it stores the URL, sets up the
 * static shared service and registers the platforms. onItemClick fills a per-platform content
 * object with the URL, sets it on the service and posts it through login. toggle, show and dismiss
 * switch the panel's visibility.
 */
package com.hh.loseface.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.share.ClientInfo;
import app.share.SocialEventReporter;
import app.util.AppSettings;
import com.lidroid.xutils.ViewUtils;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.ShareIconListAdapter;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUrlView extends BaseView implements AdapterView.OnItemClickListener {
	public ShareUrlView(Context context) {
		super(context);
		// The layout is attached to this view, so findView can find the grid with this view's own
		// findViewById. Because of that, injection must run before findView.
		ViewUtils.inject(this,
				mLayoutInflater.inflate(R.layout.view_share_contentview, this,
						true));
		findView();
	}

	public ShareUrlView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		ViewUtils.inject(this, mLayoutInflater.inflate(R.layout.view_share_contentview,
				this, true));
		findView();
	}

	private GridView share_gridview;

	/**
	 * Must run after inflation, because dialog_gridview lives in the inflated layout. The grid
	 * gets four columns and a height of half the screen width.
	 */
	public void findView() {
		share_gridview = (GridView) findViewById(R.id.dialog_gridview);
		setHeight();
		share_gridview.setNumColumns(4);
		share_gridview.setAdapter(new ShareIconListAdapter(mContext));
		share_gridview.setOnItemClickListener(this);
	}

	private String url;
	private boolean hasInited;
	boolean canDismiss;

	/**
	 * Stores the URL that every click branch reads later. It also sets up the service, so call it
	 * before the first tap.
	 */
	public void init(String url) {
		if (!hasInited) {
			this.url = url;
			initUment();
		}
	}

	/**
	 * Static, so every instance shares it. Each initUment call replaces it, and all instances then
	 * post through the service from the most recent init.
	 */
	public static UMSocialService mMController;
	private WeiXinShareContent weixinContent;
	private CircleShareContent weixinFrContent;
	private RenrenShareContent rrShareContent;
	private QQShareContent qqShareContent;
	private QZoneShareContent qzone;

	/**
	 * The service is fetched by its descriptor string. setShareContent makes the URL the default
	 * text for posts that carry no platform content object.
	 */
	private void initUment() {
		mMController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mMController.setShareContent(url);
		initAddSdk();
	}

	/**
	 * Requires the view's context to be an Activity. Any other context throws ClassCastException
	 * here, both during SDK setup and when an item is clicked.
	 */
	final Activity getActivity() {
		return (Activity) mContext;
	}

	// Registers the SMS, WeChat, WeChat Moments, QQ and QZone platforms with the share SDK
	private void initAddSdk() {
		new SmsHandler().addToSocialSDK();

		// Both WeChat handlers use the same credentials. The second one is marked setToCircle, so
		// it serves Moments while this one serves chats.
		UMWXHandler wxpyq = new UMWXHandler(getActivity(),
				"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxpyq.addToSocialSDK();
		UMWXHandler wxquan = new UMWXHandler(getActivity(),
				"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxquan.setToCircle(true);
		wxquan.addToSocialSDK();

		UMQQSsoHandler qqController = new UMQQSsoHandler(getActivity(),
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqController.addToSocialSDK();
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(getActivity(),
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
	}

	private void login(SHARE_MEDIA platform) {
		// Posts whatever share media the service currently holds to the given platform.
		// ShareUrlPostListener, built with this view, receives the result.
		mMController.postShare(getActivity(), platform, new ShareUrlPostListener(this));
	}

	public interface ShareSuccessListener {
		void shareSuccess(boolean isRefresh);
	}

	ShareSuccessListener shareSuccessListener;

	public void setShareSuccessListener(ShareSuccessListener l) {
		this.shareSuccessListener = l;
	}

	class ShareItemHolder {
		ImageView shareIcon;
		TextView shareName;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position follows the icon order of ShareIconListAdapter; any position outside 0 to 7
		// posts nothing. Cached content objects are reused, but their URLs are reassigned on every
		// tap, so the latest init URL always applies.
		switch (position) {
		case 0:
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.WEIXIN_FRIENDS, ClientInfo.ClientID);
			if (weixinContent == null)
				weixinContent = new WeiXinShareContent();
			weixinContent.setTargetUrl(url);
			weixinContent.setShareContent(url);
			mMController.setShareMedia(weixinContent);
			login(SHARE_MEDIA.WEIXIN);
			break;
		case 1:
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_QQ, ClientInfo.ClientID);
			if (qqShareContent == null)
				qqShareContent = new QQShareContent();
			qqShareContent.setTargetUrl(url);
			qqShareContent.setShareContent(url);
			mMController.setShareMedia(qqShareContent);
			login(SHARE_MEDIA.QQ);
			break;
		case 2:
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.WEIXIN_CIRCLE, ClientInfo.ClientID);
			if (weixinFrContent == null)
				weixinFrContent = new CircleShareContent();
			weixinFrContent.setShareContent(url);
			weixinFrContent.setTargetUrl(url);
			mMController.setShareMedia(weixinFrContent);
			login(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case 3:
			SinaShareContent sinaContent = new SinaShareContent();
			sinaContent.setShareContent(url);
			// Unlike the other platforms, Sina's target URL comes from AppSettings, while its text
			// is still the stored URL.
			sinaContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(sinaContent);
			login(SHARE_MEDIA.SINA);
			break;
		case 4:
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_QZONE, ClientInfo.ClientID);
			if (qzone == null)
				qzone = new QZoneShareContent();
			qzone.setShareContent(url);
			qzone.setTargetUrl(url);
			mMController.setShareMedia(qzone);
			login(SHARE_MEDIA.QZONE);
			break;
		case 5:
			// No platform content object is set before this post.
			login(SHARE_MEDIA.SMS);
			break;
		case 6:
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.RENREN, ClientInfo.ClientID);
			if (rrShareContent == null)
				rrShareContent = new RenrenShareContent();
			rrShareContent.setTargetUrl(url);
			rrShareContent.setShareContent(url);
			mMController.setShareMedia(rrShareContent);
			login(SHARE_MEDIA.RENREN);
			break;
		case 7:
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_WEIBO, ClientInfo.ClientID);
			TencentWbShareContent tencentContent = new TencentWbShareContent();
			tencentContent.setShareContent(url);
			tencentContent.setTargetUrl(url);
			 mMController.setShareMedia(tencentContent);
			 login(SHARE_MEDIA.TENCENT);
			break;
		}

		// The panel hides after a tap only when canDismiss is true. As a boolean field, it
		// defaults to false.
		if (canDismiss) {
			dismiss();
		}
	}

	private boolean isOpen;

	public void setHeight() {
		// The height follows the screen width: on a 1080-pixel-wide screen the grid is 540 pixels
		// tall. requestLayout makes the new params take effect.
		share_gridview.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, AppConstants.mScreenWidth / 2));
		requestLayout();
	}

	public void toggle() {
		// Both INVISIBLE and GONE count as hidden here, so either state leads to show.
		if (getVisibility() == View.VISIBLE) {
			dismiss();
		} else {
			show();
		}
	}

	private void show() {
		this.setVisibility(View.VISIBLE);
		// The height is recomputed on every show, so it uses the current
		// AppConstants.mScreenWidth.
		setHeight();
	}

	final void dismiss() {
		// GONE rather than INVISIBLE, so the hidden panel takes no layout space.
		this.setVisibility(View.GONE);
	}
}
