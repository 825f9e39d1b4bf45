/*
 * Lets the user share the app itself through a four-column grid of platforms. Construction
 * inflates the layout, and findView wires the grid to ShareIconAdapter and to this click handler.
 * init configures the static Umeng controller with default text, the app icon and the platform
 * handlers. Each click reports the platform to SocialEventReporter, fills a platform-specific
 * content object with text, share URL and icon, makes it the controller's media, and posts it
 * through postShare, whose outcome goes to ShareListener. toggle flips visibility, and show
 * recomputes the grid height.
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

import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.ShareIconAdapter;
import com.hh.loseface.base.BaseView;
import com.lidroid.xutils.ViewUtils;
import app.share.ClientInfo;
import app.share.SocialEventReporter;
import app.util.AppSettings;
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
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareAppView extends BaseView implements AdapterView.OnItemClickListener {

	private GridView share_gridview;

	public ShareAppView(Context context) {
		super(context);
		ViewUtils.inject(this,
				mLayoutInflater.inflate(R.layout.view_share_contentview, this, true));
		findView();
		init();
	}

	public ShareAppView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewUtils.inject(this,
				mLayoutInflater.inflate(R.layout.view_share_contentview, this, true));
		findView();
		init();
	}

	public void findView() {
		// setHeight dereferences share_gridview, so this lookup must come before it.
		share_gridview = (GridView) findViewById(R.id.dialog_gridview);
		setHeight();
		share_gridview.setNumColumns(4);
		share_gridview.setAdapter(new ShareIconAdapter(mContext));
		share_gridview.setOnItemClickListener(this);
	}
	private boolean hasInited;
	private int appBitmap;

	public void init() {
		if (!hasInited) {
				// A drawable resource id, not a bitmap; every UMImage in this class is built from
				// it.
				appBitmap = R.drawable.icon_loseface;
			initUment();
		}
	}

	public static UMSocialService mMController;

	private void initUment() {
		// The field is static, so the last ShareAppView to run this decides the controller that
		// every instance posts through.
		mMController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// 设置分享内容
		mMController.setShareContent(mContext.getResources().getString(R.string.sharecontent)+AppSettings.getShareUrl());
		// Default media. Each click below replaces it before posting, except the SMS case, which
		// posts whatever media was set last.
		mMController.setShareMedia(new UMImage(getActivity(), appBitmap));

		initAddSdk();
	}

	final Activity getActivity() {
		// Throws ClassCastException unless the view was created with an Activity context, which
		// every UMImage and handler here needs.
		return ((Activity) mContext);
	}

	private void initAddSdk() {
		// 添加短信
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
		// 添加微信
		String appId = "YOUR_WEIXIN_APP_ID";
		String appSecret = "YOUR_WEIXIN_APP_SECRET";
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(getActivity(), appId, appSecret);
		wxHandler.addToSocialSDK();
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), appId,
				appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		String tencentAppId = "YOUR_QQ_APP_ID";
		String tencentAppkey = "YOUR_QQ_APP_KEY";
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(),
				tencentAppId, tencentAppkey);
		qqSsoHandler.addToSocialSDK();

		// 添加QZone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(getActivity(),
				tencentAppId, tencentAppkey);
		qZoneSsoHandler.addToSocialSDK();
	}

	/**
	 * Posts the current share media to the platform; the result goes to ShareListener.
	 */
	private void postShare(SHARE_MEDIA share_MEDIA) {
		// Posts whichever media was last passed to setShareMedia, so callers must set it first.
		mMController.postShare(getActivity(), share_MEDIA,
				new ShareListener(this));

	}

	class ShareAppItemHolder {
		ImageView shareIcon;
		TextView shareName;
	}

	private WeiXinShareContent weixinContent;
	private QQShareContent qqShareContent;
	private CircleShareContent weixinFrContent;
	private QZoneShareContent qzone;
	private RenrenShareContent rrShareContent;

	/**
	 * Evaluated once per instance at construction, so later changes to the share settings are not
	 * seen by this view.
	 */
	private String shareContent = AppSettings.getShareContent()+AppSettings.getShareUrl();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 to 7 each pick one platform; any other position does nothing. Content
		// objects for WeChat, QQ, moments, QZone and Renren are cached in fields and refilled on
		// each click, while Sina and Tencent Weibo get a fresh object each time.
		switch (position) {
		case 0:// 微信
			SocialEventReporter.reportSocialEvent(getActivity(), UMPlatformData.UMedia.WEIXIN_FRIENDS,
					ClientInfo.ClientID);
			if (weixinContent == null) {
				weixinContent = new WeiXinShareContent();
			}
			weixinContent.setShareContent(shareContent);
			weixinContent.setTargetUrl(AppSettings.getShareUrl());
			weixinContent.setShareImage(new UMImage(getActivity(), appBitmap));
			mMController.setShareMedia(weixinContent);
			postShare(SHARE_MEDIA.WEIXIN);
			break;
		case 1:// qq
			SocialEventReporter.reportSocialEvent(getActivity(), UMPlatformData.UMedia.TENCENT_QQ,
					ClientInfo.ClientID);
			if (qqShareContent == null) {
				qqShareContent = new QQShareContent();
			}
			qqShareContent.setShareContent(shareContent);
			qqShareContent.setShareImage(new UMImage(getActivity(), appBitmap));
			qqShareContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(qqShareContent);
			postShare(SHARE_MEDIA.QQ);
			break;
		case 2:// wxFriend
			SocialEventReporter.reportSocialEvent(getActivity(), UMPlatformData.UMedia.WEIXIN_CIRCLE,
					ClientInfo.ClientID);
			if (weixinFrContent == null) {
				weixinFrContent = new CircleShareContent();
			}
			weixinFrContent.setShareContent(shareContent);
			weixinFrContent.setShareImage(new UMImage(getActivity(), appBitmap));
			weixinFrContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(weixinFrContent);
			postShare(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case 3:// sina
			SocialEventReporter.reportSocialEvent(getActivity(), UMPlatformData.UMedia.SINA_WEIBO,
					ClientInfo.ClientID);
			SinaShareContent sinaShareContent = new SinaShareContent();
			sinaShareContent.setShareImage(new UMImage(getActivity(), appBitmap));
			// Sina gets the text as its title rather than as share content.
			sinaShareContent.setTitle(shareContent);
			sinaShareContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(sinaShareContent);
			postShare(SHARE_MEDIA.SINA);
			break;
		case 4:// QZONE
			SocialEventReporter.reportSocialEvent(getActivity(), UMPlatformData.UMedia.TENCENT_QZONE,
					ClientInfo.ClientID);
			if (qzone == null) {
				qzone = new QZoneShareContent();
			}
			qzone.setShareContent(shareContent);
			qzone.setTargetUrl(AppSettings.getShareUrl());
			// The title comes from the string resource, while the body uses the shareContent field
			// built from AppSettings.
			qzone.setTitle(mContext.getResources().getString(R.string.sharecontent));
			qzone.setShareImage(new UMImage(getActivity(), appBitmap));
			mMController.setShareMedia(qzone);
			postShare(SHARE_MEDIA.QZONE);
			break;
		case 5:// 短信
			// SMS skips event reporting and content setup, so it sends the media left by initUment
			// or by the previous click.
			postShare(SHARE_MEDIA.SMS);
			break;
		case 6:// 人人
			SocialEventReporter.reportSocialEvent(getActivity(), UMPlatformData.UMedia.RENREN,
					ClientInfo.ClientID);
			if (rrShareContent == null) {
				rrShareContent = new RenrenShareContent();
			}
			rrShareContent.setShareContent(shareContent);
			rrShareContent.setTargetUrl(AppSettings.getShareUrl());
			// Renren content is posted without an image.
			mMController.setShareMedia(rrShareContent);
			postShare(SHARE_MEDIA.RENREN);
			break;
		case 7:// 腾讯微博
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_WEIBO, ClientInfo.ClientID);
			TencentWbShareContent tenShareContent = new TencentWbShareContent();
			tenShareContent.setShareImage(new UMImage(getActivity(), appBitmap));
			tenShareContent.setShareContent(shareContent);
			// Tencent Weibo content gets no target URL.
			mMController.setShareMedia(tenShareContent);
			postShare(SHARE_MEDIA.TENCENT);
			break;
		}
	}

	public void setHeight() {
		// Height is the screen width divided by 1.6, truncated: a 720 px wide screen gives 450 px.
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (AppConstants.mScreenWidth / 1.6));
		share_gridview.setLayoutParams(p);
		requestLayout();
	}

	public void toggle() {
		// VISIBLE becomes GONE; INVISIBLE or GONE becomes VISIBLE.
		if (getVisibility() == View.VISIBLE) {
			dismiss();
		} else {
			show();
		}
	}

	private void show() {
		this.setVisibility(View.VISIBLE);
		// Height is recomputed on every show, so it follows the current AppConstants.mScreenWidth.
		setHeight();
	}

	private void dismiss() {
		this.setVisibility(View.GONE);
	}

}
