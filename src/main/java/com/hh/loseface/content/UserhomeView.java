/*
 * Drives a user's home page, which has a header with cover, portrait, signature, profile facts and
 * counts above a sticky four-tab pager. init sends the user-info request and builds the pages, and
 * the UserhomeViewHandler passed to each request receives the replies. initDetailData fills the
 * header and tab counts, and it is the only place here that marks the page loaded. Tab contents
 * are requested through each page's init when that tab is selected. Tapping the cover or portrait
 * opens a photo source dialog, and picked or captured images go through beginCrop to
 * ClipImageActivity. The cropped file is then uploaded as cover or avatar according to
 * isUploadCover, which the click set.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.ChangeSignatureActivity;
import com.hh.loseface.activity.ClipImageActivity;
import com.hh.loseface.activity.SettingActivity;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.view.SimpleViewPagerIndicator;
import com.hh.loseface.view.StickyNavLayout;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.rongc.dmx.R;

import app.model.UserAccountInfo;
import app.model.FansPage;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import response.SettingIndexResp;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.Constants;
import app.util.DebugLog;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ViewLayoutHelper;
import event.EventPoster;

import java.io.File;
import java.util.ArrayList;

/**
 * 用户的个人主页
 * 
 * 
 */
public class UserhomeView extends BaseView implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	ImageView iv_portrait;
	private ImageView iv_signature_edit, iv_sex, iv_lavel_icon;
	private TextView tv_career, tv_signature, tv_user_name, tv_lv, tv_city,
			tv_user_id, tv_fans_num, tv_praised_num;
	private StickyNavLayout stick_nav_layout;
	private ViewPager mViewPager;
	private SimpleViewPagerIndicator mIndicator;
	/**
	 * Base titles for the four tabs; initDetailData overwrites the last three with counts, and
	 * index 0 keeps its text.
	 */
	private String[] mTitles = new String[] { "我的", "作品", "评论", "访客" };
	private ArrayList<View> viewList = new ArrayList<>();
	UserMineView userMineView;
	private UserProductView userProductView;
	private NotifyMsgListView notifymsglistView;// 评论
	private UserListView userListView; // 访客列表
	/**
	 * Camera output path, used as the photo path when the capture result carries no Uri.
	 */
	String takePhoto;
	private LinearLayout mLableLayout;
	private LinearLayout mLableView;
	/**
	 * Last page reported by onPageScrolled; initDetailData reselects it after resetting the
	 * titles.
	 */
	private int currentPosition = 0;

	Handler handler = new UserhomeViewHandler(this);

	UserOtherInfoEntity userOtherInfoEntity;

	FansPage userAllInfoEntity;

	public UserhomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_own_home_new, this, true);
		initTitleBar(R.string.user_home, R.drawable.setting_btn, R.drawable.message_tr_btn, 0, 0);
		findView();
	}

	public void findView() {
		stick_nav_layout = (StickyNavLayout) findViewById(R.id.stick_nav_layout);
		mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		user_home_cover = (ImageView) findViewById(R.id.user_home_cover);
		iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
		iv_lavel_icon = (ImageView) findViewById(R.id.iv_lavel_icon);
		iv_signature_edit = (ImageView) findViewById(R.id.iv_signature_edit);
		tv_signature = (TextView) findViewById(R.id.tv_signature);
		iv_sex = (ImageView) findViewById(R.id.iv_sex);
		tv_user_name = (TextView) findViewById(R.id.tv_user_name);
		tv_user_id = (TextView) findViewById(R.id.tv_user_id);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_lv = (TextView) findViewById(R.id.tv_lv);
		tv_fans_num = (TextView) findViewById(R.id.tv_fans_num);
		tv_praised_num = (TextView) findViewById(R.id.tv_praised_num);
		tv_career = (TextView) findViewById(R.id.tv_career);
		mLableLayout = (LinearLayout) findViewById(R.id.layout_lable);
		mLableView = (LinearLayout) findViewById(R.id.layout_lable_view);
		// Cover height is the screen width divided by 1.3, so a 1080-pixel-wide screen gives a
		// 1080x830 cover after the int cast.
		user_home_cover.setLayoutParams(new RelativeLayout.LayoutParams(
				AppConstants.mScreenWidth, (int) (AppConstants.mScreenWidth / 1.3)));
		user_home_cover.setOnClickListener(this);
		iv_left.setOnClickListener(this);
		iv_portrait.setOnClickListener(this);
		iv_signature_edit.setOnClickListener(this);
		// Gives the sticky layout the title bar height as its float offset.
		stick_nav_layout.setNavFloatTop(getResources().getDimensionPixelOffset(
				R.dimen.title_height));
	}

	public void refreshData() {
		// Clearing the flag makes init rebuild the pages and re-request the info even for the same
		// user id.
		hasNormalInited = false;
		init(userId);
	}
	
	public void refreshBaseMsg() {
		// Copies the edited signature into the cached info and redraws the header; before the info
		// has loaded, the null access throws and the catch leaves the header unchanged.
		try {
			userOtherInfoEntity.signature=AppConstants.userMsgEntity.signature;
			// Sets isRead from the red point currently shown: "1" while it is visible, "0"
			// otherwise.
			if(findViewById(R.id.tv_red_point).getVisibility()==View.VISIBLE){
				userOtherInfoEntity.isRead="1";
			}else{
				userOtherInfoEntity.isRead="0";
			}
			initDetailData(userOtherInfoEntity);
		} catch (Exception e) {
			
		}
	}

	private boolean hasNormalInited;
	String userId;

	public void init(String whosUserId) {
		// On the first call userId is still null, but hasNormalInited is false, so
		// short-circuiting skips the equals call; swapping the two operands would throw.
		if (!hasNormalInited || !userId.equals(whosUserId)) {
			hasNormalInited = false;
			userId = whosUserId;
			ServerApi.requestUserOtherInfo(handler, userId);

			mIndicator.setTitles(mTitles, mViewPager);
			// Each rebuild creates new page views, so state held by the earlier pages is dropped
			// with them.
			userMineView = new UserMineView(mContext);
			userProductView = new UserProductView(mContext);

			notifymsglistView = new NotifyMsgListView(mContext, 2);
			// 关注访客
			userListView = new UserListView(mContext,
					Constants.UserListType.AttentionList, AppSettings.getUserId());

			// Page order here must match mTitles and the cases in onPageSelected.
			viewList.clear();
			viewList.add(userMineView);
			viewList.add(userProductView);
			viewList.add(notifymsglistView);
			viewList.add(userListView);
			mViewPager.setAdapter(new BaseViewPagerAdapter(viewList));
			// A limit equal to the title count (4) keeps every page alive while swiping.
			mViewPager.setOffscreenPageLimit(mTitles.length);
			mViewPager.setCurrentItem(0);
			mIndicator.scrollToIndex(0);
			mViewPager.setOnPageChangeListener(this);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Records the page reported during scrolling; that value is what initDetailData restores.
		currentPosition = position;
	}

	@Override
	public void onPageSelected(int position) {
		// The sticky layout is notified first, then the indicator moves, then the selected tab's
		// content is requested.
		stick_nav_layout.pagerChanged();
		mIndicator.scrollToIndex(position);
		switch (position) {
		case 0:
			// The mine tab needs the loaded user info, so selecting it before the info reply does
			// nothing.
			if (userOtherInfoEntity != null) {
				userMineView.init(userOtherInfoEntity);
			}
			break;
		case 1:
			// Products and comments are fetched for the signed-in user from AppSettings, not for
			// the userId passed to init.
			userProductView.init(AppSettings.getUserId());
			break;
		case 2:
			notifymsglistView.init(AppSettings.getUserId());
			break;
		case 3:
			userListView.init();
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	final void initDetailData(final UserOtherInfoEntity userOtherInfo) {
		// Empty fields leave the existing text in place rather than clearing it.
		if (!StringUtils.isEmpty(userOtherInfo.signature)) {
			tv_signature.setText(userOtherInfo.signature);
		}
		if (!StringUtils.isEmpty(userOtherInfo.nickName)) {
			tv_title.setText(userOtherInfo.nickName);
			tv_user_name.setText(userOtherInfo.nickName);
		}
		if (!StringUtils.isEmpty(userOtherInfo.userId + "")) {
			tv_user_id.setText("ID:" + userOtherInfo.userId);
		}
		if (StringUtils.isEmpty(String.valueOf(userOtherInfo.sex))
				&& StringUtils.isEmpty(userOtherInfo.city)
				&& StringUtils.isEmpty(userOtherInfo.city)) {
			// The sex-and-city badge is hidden with INVISIBLE, which keeps its space.
			findViewById(R.id.msg2_layout).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.msg2_layout).setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(String.valueOf(userOtherInfo.sex))) {
				iv_sex.setVisibility(View.VISIBLE);
				// The badge background follows isMale: blue for male, pink otherwise, matching the
				// sex icon chosen alongside.
				if (userOtherInfo.isMale()) {
					findViewById(R.id.msg2_layout).setBackgroundResource(
							R.drawable.blue_corner_bg);
					iv_sex.setImageResource(R.drawable.iv_sex_man);
				} else {
					findViewById(R.id.msg2_layout).setBackgroundResource(
							R.drawable.pink_corner_bg);
					iv_sex.setImageResource(R.drawable.iv_sex_women);
				}
			} else {
				iv_sex.setVisibility(View.GONE);
			}
			if (!StringUtils.isEmpty(userOtherInfo.city)) {
				tv_city.setVisibility(View.VISIBLE);
				tv_city.setText(userOtherInfo.city);
			} else {
				tv_city.setVisibility(View.INVISIBLE);
			}
			if (!StringUtils.isEmpty(userOtherInfo.career)) {
				tv_career.setVisibility(View.VISIBLE);
				tv_career.setText(userOtherInfo.career);
			} else {
				tv_career.setVisibility(View.GONE);
			}

		}
		tv_fans_num.setText("粉丝" + userOtherInfo.fansCount);
		tv_praised_num.setText("获赞" + userOtherInfo.praisesCount);
		// Broadcasts the new-message state through EventPoster.
		EventPoster.postShowRedPoint(userOtherInfo.hasNewMsg());
		if (!StringUtils.isEmpty(userOtherInfo.nickName)) {
			tv_title.setText(userOtherInfo.nickName);
		}
		// The level icon URL comes from the cached settings JSON, looked up by "level" plus the
		// level, so level 3 gives the key level3. Any failure here, such as settings never being
		// cached, returns early, leaving hasNormalInited false and the labels and tab counts
		// untouched.
		try {
			Gson gson = new Gson();
			SettingIndexResp resp = gson.fromJson(
					AppSettings.getSettingindex(), SettingIndexResp.class);
			String levelImage = resp.getSettingResp().getLevelImage(
					"level" + userOtherInfo.level);
			imageLoader.displayImage(levelImage, iv_lavel_icon,
					getEmptyOption());
		} catch (Exception e) {
			return;
		}
		// Set only after the header and level icon succeed, so later init calls with the same id
		// do nothing.
		hasNormalInited = true;

		String[] labels = userOtherInfo.getAttentionLabels();
		if (labels != null && labels.length > 0) {
			for (int i = 0; i < labels.length; i++) {
				mLableLayout.setVisibility(View.VISIBLE);
				ViewLayoutHelper.addViewLableLayout(mLableView, labels,
						mContext);
			}
		}
		// A productCount of 12 yields the title 作品(12); the visitor count goes through
		// setBigNumConver first.
		mTitles[1] = "作品(" + userOtherInfo.productCount + ")";
		mTitles[2] = "评论(" + userOtherInfo.discussCount + ")";
		mTitles[3] = "访客(" + StringUtils.setBigNumConver(userOtherInfo.attentionsCount)
				+ ")";
		// The titles are re-applied to the indicator, and the pager and indicator are moved back
		// to the page last scrolled to.
		mIndicator.setTitles(mTitles, mViewPager);
		mViewPager.setCurrentItem(currentPosition);
		mIndicator.scrollToIndex(currentPosition);
	}

	ImageView user_home_cover;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			ActivityUtils.start(mContext, SettingActivity.class);
			break;
		case R.id.user_home_cover:
			// The flag is set before the dialog opens because onActivityResult reads it much later
			// to route the cropped file.
			isUploadCover = true;
			PhotoSourceDialog coverDialog = new PhotoSourceDialog(mContext);
			coverDialog.setOnItemClickListener(new UserhomeViewCoverDialogListener(this, coverDialog));
			break;
		case R.id.iv_portrait:
			isUploadCover = false;
			PhotoSourceDialog dialog = new PhotoSourceDialog(mContext);
			dialog.setOnItemClickListener(new UserhomeViewHeadDialogListener(this, dialog));
			break;
		case R.id.iv_signature_edit:
			ActivityUtils.start(mContext, ChangeSignatureActivity.class);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Album result: the picked Uri is resolved to a file path and, if a path is found, sent to
		// cropping.
		case Constants.RequestCodes.ALBUM_REQUEST:
			if (data != null) {
				String picturePath = PhotoUtils.getUriPath(mContext,
						data.getData());
				if (!StringUtils.isEmpty(picturePath)) {
					beginCrop(Uri.fromFile(new File(picturePath)));
				}
			}
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
			String picturePath = null;
			// With no Uri in the result, the path falls back to takePhoto, which must already hold
			// the camera output file.
			if (data != null && data.getData() != null) {

				Uri pickedImage = data.getData();

				if (pickedImage != null) {
					picturePath = PhotoUtils.getUriPath(mContext,
							pickedImage);
				} else {
					picturePath = Uri
							.parse(MediaStore.Images.Media.insertImage(
									mContext.getContentResolver(),
									(Bitmap) data.getExtras().get("data"),
									null, null)).toString();
					Uri parse = Uri.parse(picturePath);
					picturePath = PhotoUtils.getUriPath(mContext,
							parse);

				}

			} else {
				picturePath = takePhoto;
			}

			if (null != picturePath && !StringUtils.isEmpty(picturePath)) {
				beginCrop(Uri.fromFile(new File(picturePath)));
			}

			break;
		case CLIP_PICTURE_REQUEST_CODE:
			if (data != null) {
				Bundle b = data.getExtras();
				// Proceeds only when the clip screen reports success and its fixed output file
				// avatar.jpg exists under the avatar directory.
				if (b.getBoolean("isClipAvatarSuccess")) {
					File avatarFile = new File(
							Constants.StoragePaths.ABS_AVATAR_PATH
									+ File.separator + "avatar" + ".jpg");
					DebugLog.i("avatarFile exist:" + avatarFile.exists());
					if (avatarFile.exists()) {
						// The same cropped file becomes either the cover upload or the avatar
						// update, depending on which header image was tapped.
						if (isUploadCover) {
							ServerApi.requestUpdateCover(handler, avatarFile);
						} else {
							UserAccountInfo infoEntity = new UserAccountInfo();
							infoEntity.userId = AppSettings.getUserId();
							// headImageUrl carries the local file path for the update request.
							infoEntity.headImageUrl = avatarFile
									.getAbsolutePath();
							ServerApi.requestUpdateUser(handler, infoEntity,
									true);
						}
					}
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Request code shared by beginCrop and the clip result case; it must differ from the album and
	 * camera codes, or the switch would not compile.
	 */
	private static final int CLIP_PICTURE_REQUEST_CODE = 60001;

	private void beginCrop(Uri source) {
		// Resolves the Uri back to a path with StorageUtils and starts ClipImageActivity for a
		// result, passing that path as picturePath under CLIP_PICTURE_REQUEST_CODE.
		DebugLog.e("path>>>>" + source.getEncodedPath());
		final String picturePath = StorageUtils
				.getPath(mContext, source);
		Intent intent = new Intent(mContext, ClipImageActivity.class);
		intent.putExtra("picturePath", picturePath);
		ActivityUtils.startForResult(mContext, intent,
				CLIP_PICTURE_REQUEST_CODE);
	}

	/**
	 * True when the cover was tapped last and false for the portrait; read when the crop result
	 * arrives.
	 */
	boolean isUploadCover = false;
}
