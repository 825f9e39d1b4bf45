/*
 * Shows the current user's profile fields and account link status, opens an editor or dialog for
 * each field, changes the avatar, and logs out. On create it asks the server for account data
 * through a handler and draws the cached record shared with AppConstants.userMsgEntity in the
 * meantime. The static userAccountEntity is that same object, so edits here show up app-wide. Each
 * onResume redraws the record and sends it to the server. Avatar changes run: camera or album
 * result, then beginCrop, then ClipImageActivity, then the CLIP_PICTURE_REQUEST_CODE result, then
 * the upload.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserAccountInfo;

import app.net.callback.ServerApi;

import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.Constants;
import app.util.DebugLog;
import app.util.LoginManager;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.DatePickerDialog;
import com.hh.loseface.widget.EducationActionDialog;
import com.hh.loseface.widget.GenderDialog;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.rongc.dmx.R;

import event.EventPoster;

import java.io.File;

/**
 * 账号设置
 * 
 */
public class AccountSetActivity extends BaseActivity implements View.OnClickListener {
	private boolean isFirset = true;

	private View portrait_layout;
	private View nickname_layout;
	private View sex_layout;
	private View introduce_layout;
	private View birth_layout;
	private View education_layout;
	private View job_layout;
	private View qq_layout;
	private View btn_logout;
	private View change_pwd_layout;


	private ImageView iv_user;
	private TextView tv_nickname;
	TextView tv_sex;
	private TextView tv_introduce;
	TextView tv_birth;
	TextView tv_education;
	private TextView tv_job;
	private TextView tv_qq;
	private TextView tv_bindmobile;
	private TextView tv_bindqq;
	private TextView tv_bindweixin;
	private TextView tv_bindxinlang;

	/**
	 * Static and public, so other classes can reach it; onCreate points it at
	 * AppConstants.userMsgEntity itself, not at a copy.
	 */
	public static UserAccountInfo userAccountEntity;

	/**
	 * Receives the server responses for the account request and the update calls made below.
	 */
	Handler handler = new AccountSetHandler(this);
	
	boolean isUploadCover = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_set);
		initTitleBar(R.string.account_set, R.drawable.back_btn, 0, 0, 0);
		findView();
		setListener();

		// The response comes back through handler; the cached record is drawn right after this
		// call.
		ServerApi.requestUserAccountInfo(handler, AppSettings.getUserId());

		userAccountEntity = AppConstants.userMsgEntity;
		initData(userAccountEntity);
	}

	private void findView() {
		portrait_layout = findViewById(R.id.portrait_layout);
		nickname_layout = findViewById(R.id.nickname_layout);
		sex_layout = findViewById(R.id.sex_layout);
		introduce_layout = findViewById(R.id.introduce_layout);
		birth_layout = findViewById(R.id.birth_layout);
		education_layout = findViewById(R.id.education_layout);
		job_layout = findViewById(R.id.job_layout);
		qq_layout = findViewById(R.id.qq_layout);

		iv_user = (ImageView) findViewById(R.id.iv_user);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_introduce = (TextView) findViewById(R.id.tv_introduce);
		tv_birth = (TextView) findViewById(R.id.tv_birth);
		tv_education = (TextView) findViewById(R.id.tv_education);
		tv_job = (TextView) findViewById(R.id.tv_job);
		tv_qq = (TextView) findViewById(R.id.tv_qq);
		tv_bindmobile = (TextView) findViewById(R.id.tv_bindmobile);
		tv_bindqq = (TextView) findViewById(R.id.tv_bindqq);
		tv_bindweixin = (TextView) findViewById(R.id.tv_bindweixin);
		tv_bindxinlang = (TextView) findViewById(R.id.tv_bindxinlang);
		btn_logout = findViewById(R.id.btn_logout);
		change_pwd_layout = findViewById(R.id.change_pwd_layout);
		// The change-password row stays visible only for login type 0; every other login type
		// hides it.
		if(AppSettings.getloginType() != 0){
			change_pwd_layout.setVisibility(View.GONE);
		}
		
	}

	private void setListener() {
		portrait_layout.setOnClickListener(this);
		nickname_layout.setOnClickListener(this);
		sex_layout.setOnClickListener(this);
		introduce_layout.setOnClickListener(this);
		birth_layout.setOnClickListener(this);
		education_layout.setOnClickListener(this);
		job_layout.setOnClickListener(this);
		qq_layout.setOnClickListener(this);
		btn_logout.setOnClickListener(this);
		change_pwd_layout.setOnClickListener(this);
		tv_bindmobile.setOnClickListener(this);
		tv_bindqq.setOnClickListener(this);
		tv_bindweixin.setOnClickListener(this);
		tv_bindxinlang.setOnClickListener(this);
	}

	/**
	 * A null record leaves every view unchanged.
	 */
	final void initData(UserAccountInfo userAccountEntity) {

		if (userAccountEntity != null) {
			
			imageLoader.displayImage(userAccountEntity.headImageUrl, iv_user,getNormalOption());
			
 
			tv_nickname.setText(userAccountEntity.nickName);
			// Only sex == 1 shows the male label; 0, 2 or any other value shows the female label.
			if (userAccountEntity.sex == 1) {
				tv_sex.setText("男");
			} else {
				tv_sex.setText("女");
			}

			// Optional fields replace the text only when non-empty, so an empty value keeps
			// whatever the view already showed.
			if (!StringUtils.isEmpty(userAccountEntity.signature)) {
				tv_introduce.setText(userAccountEntity.signature);
			}
			if (!StringUtils.isEmpty(userAccountEntity.birth)) {
				tv_birth.setText(userAccountEntity.birth);
			}
			if (!StringUtils.isEmpty(userAccountEntity.education)) {
				tv_education.setText(userAccountEntity.education);
			}
			if (!StringUtils.isEmpty(userAccountEntity.career)) {
				tv_job.setText(userAccountEntity.career);
			}
			if (!StringUtils.isEmpty(userAccountEntity.qq)) {
				tv_qq.setText(userAccountEntity.qq);
			}

			// Each link row reads linked when its id is non-empty and unlinked otherwise; for
			// example, a null qqUserId gives "QQ号 (待关联)".
			String mobile = !StringUtils.isEmpty(userAccountEntity.mobile) ? "(已关联)" : "(待关联)";
			tv_bindmobile.setText("手机号 " + mobile);

			String qqbind = !StringUtils.isEmpty(userAccountEntity.qqUserId) ? "(已关联)" : "(待关联)";
			tv_bindqq.setText("QQ号 " + qqbind);

			String weixinbind = !StringUtils.isEmpty(userAccountEntity.weixinUserId) ? "(已关联)" : "(待关联)";
			tv_bindweixin.setText("微信号 " + weixinbind);

			String weibobind = !StringUtils.isEmpty(userAccountEntity.weiboUserId) ? "(已关联)" : "(待关联)";
			tv_bindxinlang.setText("微博号 " + weibobind);
		}
	}

	/**
	 * Must differ from the camera and album request codes handled in the same switch in
	 * onActivityResult.
	 */
	private static final int CLIP_PICTURE_REQUEST_CODE = 60001;

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String fileSrc = null;
		switch (requestCode) {
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST: 
			// With no data URI in the result, the path held in takePhoto is used.
			if (data == null || data.getData() == null) {
				fileSrc = takePhoto;
			} else {
				Uri mImageCaptureUri = data.getData();

				if (mImageCaptureUri != null) {
					fileSrc = PhotoUtils.getUriPath(this, mImageCaptureUri);
				} else {
					Bundle extras = data.getExtras();
					Bitmap image = (Bitmap) extras.get("data");

					String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), image, null, null);
					fileSrc = PhotoUtils.getUriPath(this, Uri.parse(imagePath));
				}
			}

			// A null path skips the crop step.
			if (fileSrc != null) {
				Uri uri = Uri.fromFile(new File(fileSrc));
				beginCrop(uri);
			}
			break;
		case Constants.RequestCodes.ALBUM_REQUEST:
			if (data != null) {
				String path = PhotoUtils.getUriPath(this, data.getData());
				// An empty path from the album skips cropping.
				if (!StringUtils.isEmpty(path)) {
					Uri uri = Uri.fromFile(new File(path));
					beginCrop(uri);
				}
			}
			break;

		case CLIP_PICTURE_REQUEST_CODE:
			// Uploads only when the crop screen reports isClipAvatarSuccess and avatar.jpg exists
			// under the avatar directory.
			if (data != null && data.getExtras().getBoolean("isClipAvatarSuccess")) {
				File avatarFile = new File(Constants.StoragePaths.ABS_AVATAR_PATH + File.separator + "avatar" + ".jpg");
				DebugLog.i("avatarFile exist:" + avatarFile.exists());

				// 有更换头像

				if (avatarFile.exists()) {
					// headImageUrl now holds a local file path, not a URL, in the shared record;
					// this is the only update call here that passes true.
					userAccountEntity.headImageUrl = avatarFile.getAbsolutePath();
					ServerApi.requestUpdateUser(handler, userAccountEntity, true);

				}
			}
			break;
		}
	}

	String takePhoto;

	private void beginCrop(Uri uri) {
		DebugLog.e("path>>>>" + uri.getEncodedPath());
		// ClipImageActivity gets a file path, not a URI, in the picturePath extra, and its result
		// returns as CLIP_PICTURE_REQUEST_CODE.
		String path = StorageUtils.getPath(this, uri);

		Intent intent = new Intent(AccountSetActivity.this, ClipImageActivity.class);
		intent.putExtra("picturePath", path);
		ActivityUtils.startForResult(AccountSetActivity.this, intent, CLIP_PICTURE_REQUEST_CODE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.portrait_layout:
			// 头像
			final PhotoSourceDialog photoDialog = new PhotoSourceDialog(this);
			// PortraitItemClickListener handles the dialog's choices and receives both the
			// activity and the dialog.
			photoDialog.setOnItemClickListener(new PortraitItemClickListener(this, photoDialog));

			break;
		case R.id.nickname_layout:

			// 昵称
			ActivityUtils.start(this, ChangeNickActivity.class);

			break;
		case R.id.sex_layout:

			// 性别
			final GenderDialog genderDialog = new GenderDialog(this);
			genderDialog.setOnItemClickListener(new SexSelectListener(this,genderDialog));

			break;
		case R.id.introduce_layout:
			// 简介
			ActivityUtils.start(this, ChangeSignatureActivity.class);
			// The update is sent as the signature editor starts, so it carries the record as it
			// was before editing; onResume sends it again on return.
			ServerApi.requestUpdateUser(handler, userAccountEntity, false);
			break;

		case R.id.birth_layout:

			// 出生年月

			new DatePickerDialog(this).showDateDialog(this, "1990-12-25", new AccountBirthListener(this));
			break;
		case R.id.education_layout:

			final EducationActionDialog educationDialog = new EducationActionDialog(this);
			educationDialog.setOnItemClickListener(new EducationClickListener(this,educationDialog));

			break;

		case R.id.job_layout:

			ActivityUtils.start(this, CareerActivity.class);

			break;
		case R.id.qq_layout:
			break;

		case R.id.change_pwd_layout:
			ActivityUtils.start(this, ChangePwdActivity.class);
			break;

		case R.id.btn_logout:
			// Logout replaces the login state with an empty account and -1 before closing the
			// screen.
			LoginManager.getinstance().setLogin(false, new UserAccountInfo(),-1);
			this.finish();
			break;

		}

	}

	@Override
	public void onResume() {
		super.onResume();

		if (userAccountEntity != null) {
			initData(userAccountEntity);
		}
		
		// isFirset is cleared before the check, so every resume with a non-null record, the first
		// one included, sends an update.
		isFirset = false;
		
		if (!isFirset && userAccountEntity != null) {
			ServerApi.requestUpdateUser(handler, userAccountEntity, false);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing this screen asks the home screen to refresh through EventPoster, with flags true
		// and false.
		EventPoster.postRefreshHome(true, false);
	}
}
