/*
 * Shows a four-column grid of share targets for one image file and records each choice with the
 * server. init must run before any click. It stores the image message, the file and the canDismiss
 * flag, then configures the static Umeng controller with default text, the file as image and the
 * platform handlers. onItemClick tags the message with a use type and a per-platform share type,
 * then builds that platform's content around the file and posts it through login, with
 * ShareContentPostListener as the callback. For position 8 it copies the file into the save folder
 * instead. It then sends the message with ServerApi.requestShare and hides the view if canDismiss
 * is set.
 */
package com.hh.loseface.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.ShareIconListAdapter;
import com.hh.loseface.base.BaseView;
import com.lidroid.xutils.ViewUtils;
import app.model.ImageMessage;
import app.net.callback.ServerApi;
import app.share.ClientInfo;
import app.share.SocialEventReporter;
import app.util.AppSettings;
import app.util.FileNames;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.util.ZipUtils;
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

import java.io.File;

/**
 * 分享到其他平台显示界面
 * 
 */
public class ShareContentView extends BaseView implements AdapterView.OnItemClickListener {

	private GridView share_gridview;
	/**
	 * Changed on every click and passed to ServerApi.requestShare. It is null until init runs, so
	 * a click before that throws.
	 */
	private ImageMessage imageMsgEntity;
	/**
	 * When true, each grid click ends by hiding the view.
	 */
	boolean canDismiss;
	/**
	 * Source for every UMImage and for the gallery copy in position 8.
	 */
	File shareImageFile;
	private boolean isOpen;

	public ShareContentView(Context context) {
		super(context);
		ViewUtils.inject(this, mLayoutInflater.inflate(
				R.layout.view_share_contentview, this, true));
		findView();
	}

	public ShareContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewUtils.inject(this, mLayoutInflater.inflate(
				R.layout.view_share_contentview, this, true));
		findView();
	}

	public void findView() {
		// Must come before setHeight, which sets layout params on the grid.
		share_gridview = (GridView) findViewById(R.id.dialog_gridview);
		setHeight();
		share_gridview.setNumColumns(4);
		share_gridview.setAdapter(new ShareIconListAdapter(mContext));
		share_gridview.setOnItemClickListener(this);
	}

	private boolean hasInited;

	public void init(File shareImageFile, ImageMessage imageMsgEntity,
			boolean canDismiss) {
		if (!hasInited) {
			// These fields must be assigned before initUment, which builds the default UMImage
			// from shareImageFile.
			this.imageMsgEntity = imageMsgEntity;
			this.canDismiss = canDismiss;
			this.shareImageFile = shareImageFile;
			initUment();
		}
	}

	public static UMSocialService mMController;

	private void initUment() {
		// The controller is static and shared by every instance of this class, so whichever
		// instance ran init last supplies the default media.
		mMController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// 设置分享内容
		mMController.setShareContent(mContext.getResources().getString(
				R.string.sharecontent)
				+ AppSettings.getShareUrl());
		mMController
				.setShareMedia(new UMImage(getActivity(), shareImageFile));

		initAddSdk();
	}

	final Activity getActivity() {
		// Throws ClassCastException unless the view was created with an Activity context.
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

	private void login(SHARE_MEDIA share_MEDIA) {
		// Posts the media most recently passed to setShareMedia; the result goes to a
		// ShareContentPostListener holding this view.
		mMController.postShare(getActivity(), share_MEDIA,
				new ShareContentPostListener(this));
	}

	class ShareContentItemHolder {
		ImageView shareIcon;
		TextView shareName;
	}

	private WeiXinShareContent weixinContent;
	private QQShareContent qqShareContent;
	private CircleShareContent weixinFrContent;
	private QZoneShareContent qzone;
	private RenrenShareContent rrShareContent;

	public interface ShareSuccessListener {
		public void shareSuccess(boolean success);
	}

	/**
	 * Package-visible; this class only stores it.
	 */
	ShareSuccessListener shareSuccessListener;

	public void setShareSuccessListener(ShareSuccessListener shareSuccessListener) {
		this.shareSuccessListener = shareSuccessListener;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every position sets useType to "1", including ones with no case, and all of them still
		// reach requestShare below. An unmatched position keeps the previous shareType.
		imageMsgEntity.useType = String.valueOf(1);
		// Share type codes by position: WeChat 5, QQ 2, moments 6, Sina 3, QZone 1, SMS 7, Renren
		// 8, Tencent Weibo 4. Position 8 leaves shareType unchanged.
		switch (position) {
		case 0:// 微信
			imageMsgEntity.shareType = String.valueOf(5);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.WEIXIN_FRIENDS, ClientInfo.ClientID);
			if (weixinContent == null) {
				// Cached content objects are reused and overwritten on each click; only Sina and
				// Tencent Weibo are built fresh.
				weixinContent = new WeiXinShareContent();
			}
			weixinContent.setTargetUrl(AppSettings.getShareUrl());
			weixinContent
					.setShareImage(new UMImage(getActivity(), shareImageFile));
			mMController.setShareMedia(weixinContent);
			login(SHARE_MEDIA.WEIXIN);
			break;
		case 1:// qq
			imageMsgEntity.shareType = String.valueOf(2);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_QQ, ClientInfo.ClientID);
			if (qqShareContent == null) {
				qqShareContent = new QQShareContent();
			}
			// QQ content carries only the image, with no text or target URL.
			qqShareContent
					.setShareImage(new UMImage(getActivity(), shareImageFile));
			mMController.setShareMedia(qqShareContent);
			login(SHARE_MEDIA.QQ);
			break;
		case 2:// wxFriend
			imageMsgEntity.shareType = String.valueOf(6);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.WEIXIN_CIRCLE, ClientInfo.ClientID);
			if (weixinFrContent == null) {
				weixinFrContent = new CircleShareContent();
			}
			weixinFrContent.setShareImage(new UMImage(getActivity(),
					shareImageFile));
			weixinFrContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(weixinFrContent);
			login(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;

		case 3:// sina
			imageMsgEntity.shareType = String.valueOf(3);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.SINA_WEIBO, ClientInfo.ClientID);
			SinaShareContent sinaShareContent = new SinaShareContent();
			sinaShareContent.setShareImage(new UMImage(getActivity(),
					shareImageFile));
			sinaShareContent.setShareContent(mContext.getResources().getString(
					R.string.sharecontent)+AppSettings.getShareUrl());
			sinaShareContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(sinaShareContent);
			login(SHARE_MEDIA.SINA);
			break;
		case 4:// QZONE
			imageMsgEntity.shareType = String.valueOf(1);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_QZONE, ClientInfo.ClientID);
			if (qzone == null) {
				qzone = new QZoneShareContent();
			}
			// The QZone body uses the sharexlcontent string, while its title uses sharecontent.
			qzone.setShareContent(mContext.getResources().getString(
					R.string.sharexlcontent));
			qzone.setTargetUrl(AppSettings.getShareUrl());
			qzone.setTitle(mContext.getResources().getString(
					R.string.sharecontent));
			qzone.setShareImage(new UMImage(getActivity(), shareImageFile));
			mMController.setShareMedia(qzone);
			login(SHARE_MEDIA.QZONE);
			break;

		case 5:// 短信
			imageMsgEntity.shareType = String.valueOf(7);
			// SMS skips event reporting and media setup, so it sends the media from initUment or
			// from the previous click.
			login(SHARE_MEDIA.SMS);
			break;
		case 6:// 人人
			imageMsgEntity.shareType = String.valueOf(8);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.RENREN, ClientInfo.ClientID);
			if (rrShareContent == null) {
				rrShareContent = new RenrenShareContent();
			}
			rrShareContent.setTargetUrl(AppSettings.getShareUrl());
			rrShareContent
					.setShareImage(new UMImage(getActivity(), shareImageFile));
			rrShareContent.setShareContent(mContext.getResources().getString(
					R.string.sharecontent)+AppSettings.getShareUrl());
			mMController.setShareMedia(rrShareContent);
			login(SHARE_MEDIA.RENREN);
			break;
		case 7:// 腾讯微博
			imageMsgEntity.shareType = String.valueOf(4);
			SocialEventReporter.reportSocialEvent(getActivity(),
					UMPlatformData.UMedia.TENCENT_WEIBO, ClientInfo.ClientID);
			TencentWbShareContent tenShareContent = new TencentWbShareContent();
			tenShareContent.setShareImage(new UMImage(getActivity(),
					shareImageFile));
			tenShareContent.setShareContent(mContext.getResources().getString(
					R.string.sharecontent)+AppSettings.getShareUrl());
			tenShareContent.setTargetUrl(AppSettings.getShareUrl());
			mMController.setShareMedia(tenShareContent);
			login(SHARE_MEDIA.TENCENT);
			break;
		case 8:
			// save the shared image to the gallery folder and let the media scanner pick it up
			String fileName = FileNames.getFileName();
			File file = new File(StorageUtils.SAVE_DIR,fileName);
			ZipUtils.copyFile(shareImageFile.getAbsolutePath(), file.getAbsolutePath());
			mContext.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + file)));
			ToastUtils.showShort("已经成功保存在/X秀/"+fileName);
			break;
		}

		// Runs after every click, including the save case and positions with no case.
		ServerApi.requestShare(imageMsgEntity);

		if (canDismiss)
			dismiss();
	}

	public void setHeight() {
		// Half the screen width, using integer division: both 1080 px and 1081 px give 540.
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				AppConstants.mScreenWidth / 2);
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
		setHeight();
	}

	/**
	 * GONE, unlike INVISIBLE, also frees the panel's layout space; onItemClick calls this when
	 * canDismiss is set.
	 */
	final void dismiss() {
		this.setVisibility(View.GONE);
	}

}
