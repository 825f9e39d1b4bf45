/*
 * Base activity that sets up the shared ImageLoader and the AppConstants database handle,
 * registers itself with the application's activity manager, and clears the image memory cache on
 * resume, on memory pressure and on destroy. Subclasses reuse its title bar setup, click handlers,
 * lazily built image display options and a 3:4 preview sizing helper. getPreviewlayoutWH posts a
 * LayoutSizeRunnable that measures a view after layout, stores the fitted size in layoutWidth and
 * layoutHeight, and reports it through LayoutSizeCallback. The image path from
 * PhotoUtils.getLastImagePath reaches the screen through lastPhotoPath, which LastPhotoLoader
 * fills on AppConstants.poolExecutor before LastPhotoSetter decodes it on the UI thread.
 */
package com.hh.loseface.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppConfig;
import app.model.ImageMessage;
import app.model.NetType;

import app.net.callback.ServerApi;

import app.util.ActivityUtils;
import app.util.DbRepository;
import app.util.KefuHelper;
import app.util.LoginManager;
import app.util.NetworkUtil;
import app.util.StorageUtils;
import app.util.StringUtils;

import com.lidroid.xutils.DbUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.hh.loseface.AppConstants;
import com.hh.loseface.BaseApplication;
import com.hh.loseface.activity.LoginActivity;
import com.hh.loseface.activity.MainTakePhotoActivity;
import com.rongc.dmx.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class BaseActivity extends Activity {

	protected TextView tv_title, tv_left, tv_right;
	protected ImageView iv_left, iv_right;
	protected DbUtils db;
	public ImageLoader imageLoader;
	protected DisplayImageOptions normalOptions, middlePptions, largeOptions,
	emptyOptions, emptyBgOptions;

	/**
	 * Written by LayoutSizeRunnable with the 3:4 box that fits the measured view; both stay 0
	 * until that runnable has run.
	 */
	public float layoutWidth;
	public float layoutHeight;
	public float imageHeight;
	public float imageWidth;
	public long mLastTime;
	public final int INTERVAL = 3000;
	
	/**
	 * Shared with LastPhotoLoader, which writes it on a pool thread, and LastPhotoSetter, which
	 * reads it on the UI thread; once it is set, setLastPhotoPath decodes it directly instead of
	 * looking it up again.
	 */
	protected String lastPhotoPath;

	/**
	 * Registration here pairs with finishActivity in onDestroy; imageLoader and db are null until
	 * this has run, so subclasses must call super.onCreate before using them.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		db = AppConstants.getDbutils(this);
		BaseApplication.activityManager.addActivity(this);

	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// The memory cache is dropped on every resume; the option getters below also keep memory
		// caching off, except getLargeOption when its first call passes true.
		imageLoader.clearMemoryCache();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void getPreviewlayoutWH(final View view,
			final LayoutSizeCallback listener) {
		// Posting defers the measurement until the view has been laid out; reading its size
		// directly in onCreate would give 0 x 0.
		view.post(new LayoutSizeRunnable(this, view, listener));
	}

	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_UI_HIDDEN clears the cache; every other level falls into the empty
		// default branch.
		switch (level) {
		default:
			break;
		case TRIM_MEMORY_UI_HIDDEN:
			imageLoader.clearMemoryCache();
			System.gc();
			break;
		}

	}

	public void onLowMemory() {
		super.onLowMemory();
		imageLoader.clearMemoryCache();
		System.gc();
	}

	public interface LayoutSizeCallback {
		public void getWH(float width, float height);
	}

	/**
	 * Ratio of 4:3 used as the threshold: getInSampleSize compares it with width/height, while
	 * getWidth and getHeight compare it with height/width.
	 */
	protected float mGoalScale = 4.0f / 3.0f;

	/**
	 * Takes the raw rate from one side: images wider than 4:3 divide heights, others divide
	 * widths, and 1 is used when the image is already smaller on the tested side. Example: a 3000
	 * x 4000 image in a 1080 x 1440 view has ratio 0.75, 4000 is not below 1440, so rate = 3000 /
	 * 1080 = 2.78, which the steps below raise to 4.
	 */
	public float getInSampleSize(float viewWidth, float viewHeight,
			float imageWidth, float imageHeight) {
		float rate;
		if (imageWidth / imageHeight > mGoalScale) {
			if (imageWidth < viewWidth) {
				rate = 1;
			} else {
				rate = imageHeight / viewHeight;
			}
		} else {
			if (imageHeight < viewHeight) {
				rate = 1;
			} else {
				rate = imageWidth / viewWidth;
			}
		}

		// Rounds the raw rate up with extra margin: (1.4, 1.8] gives 2, (1.8, 2.4] gives 3, (2.4,
		// 3] gives 4, and anything above 3 gets 2 added, so 5.0 becomes 7.0; values up to 1.4 come
		// back unchanged, fractions included.
		if (1.4 < rate && rate <= 1.8) {
			rate = 2;
		} else if (1.8 < rate && rate <= 2.4) {
			rate = 3;
		} else if (2.4 < rate && rate <= 3) {
			rate = 4;
		} else if (3 < rate) {
			rate = rate + 2;
		}

		return rate;
	}

	public boolean canSpecialClick = true;

	/**
	 * Height comes before width here, matching getWidth and getHeight; the view group is resized
	 * to the 3:4 box that fits in the given size.
	 */
	public void setPreviewLayoutParms(ViewGroup viewGroup, float layoutHeight,
			float layoutWidth) {
		viewGroup.getLayoutParams().width = (int) getWidth(layoutHeight,
				layoutWidth);
		viewGroup.getLayoutParams().height = (int) getHeight(layoutHeight,
				layoutWidth);
		viewGroup.requestLayout();
	}

	/**
	 * Gives the width of the largest box with height:width 4:3 inside height x width. For 1920 x
	 * 1080 (height x width) the ratio 1.78 exceeds 4/3, so the width stays 1080; for 800 x 1200
	 * the ratio 0.67 does not, so the width becomes 800 * 3 / 4 = 600.
	 */
	final float getWidth(float height, float width) {
		float p = height / width;
		if (p > mGoalScale) {
			float scaled = width * 4f / 3f;
		} else {
			width = height * 3f / 4f;
		}
		return width;
	}

	/**
	 * Companion of getWidth: for 1920 x 1080 it returns 1080 * 4 / 3 = 1440, and for 800 x 1200
	 * the height 800 comes back unchanged, so the pair yields 1080 x 1440 and 600 x 800.
	 */
	final float getHeight(float height, float width) {
		float p = height / width;

		if (p > mGoalScale) {
			height = width * 4f / 3f;
		} else {
			float scaled = height * 3f / 4f;
		}
		return height;
	}

	/**
	 * Hidden views are set to GONE, so they give up their layout space; with no dismiss arguments
	 * only the first view is shown.
	 */
	public void showAndDismiss(View show, View... dismiss) {
		show.setVisibility(View.VISIBLE);
		for (int i = 0; i < dismiss.length; i++) {
			dismiss[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Click handler that finishes through ActivityUtils rather than calling finish directly;
	 * topRightClick below does nothing unless overridden.
	 */
	public void topLeftClick(View v) {
		ActivityUtils.finish(this);
	}

	public void topRightClick(View v) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.finish(this);
	}

	/**
	 * Opens MainTakePhotoActivity with a fresh default AppConfig under the "start_entity" extra.
	 */
	public void diyclick(View v) {
		Intent intent = new Intent(this, MainTakePhotoActivity.class);
		intent.putExtra("start_entity", new AppConfig());
		ActivityUtils.start(this, intent);
	}

	public void contactKefu(View v) {

		// Without a login the user is sent to LoginActivity instead of the chat.
		if (LoginManager.getinstance().hasLogin()) {
			KefuHelper.starChatWithKeFu(this);
		} else {
			ActivityUtils.start(this, LoginActivity.class);
		}
	}

	/**
	 * A resource id of 0 leaves that element as the layout defines it; left_layout or right_layout
	 * is made visible when either its image or its text is given. The views are looked up in the
	 * current content view, so this must follow setContentView.
	 */
	public void initTitleBar(int title_resid, int iv_left_resid,
			int iv_right_resid, int tv_left_resid, int tv_right_resid) {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_left = (TextView) findViewById(R.id.tv_left);
		tv_right = (TextView) findViewById(R.id.tv_right);

		if (title_resid != 0)
			tv_title.setText(title_resid);
		if (iv_left_resid != 0) {
			iv_left.setVisibility(View.VISIBLE);
			iv_left.setImageResource(iv_left_resid);
			findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
		}
		if (iv_right_resid != 0) {
			iv_right.setVisibility(View.VISIBLE);
			iv_right.setImageResource(iv_right_resid);
			findViewById(R.id.right_layout).setVisibility(View.VISIBLE);
		}
		if (tv_left_resid != 0) {
			tv_left.setVisibility(View.VISIBLE);
			tv_left.setText(tv_left_resid);
			findViewById(R.id.left_layout).setVisibility(View.VISIBLE);

		}
		if (tv_right_resid != 0) {
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText(tv_right_resid);
			findViewById(R.id.right_layout).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The title is always set, so a null or empty title clears it; unlike the id variant, this one
	 * never changes the visibility of left_layout or right_layout.
	 */
	public void initTitleBar(String title, int iv_left_resid,
			int iv_right_resid, String tv_left, String tv_right) {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		this.tv_left = (TextView) findViewById(R.id.tv_left);
		this.tv_right = (TextView) findViewById(R.id.tv_right);

		tv_title.setText(title);
		if (iv_left_resid != 0) {
			iv_left.setVisibility(View.VISIBLE);
			iv_left.setImageResource(iv_left_resid);
		}
		if (iv_right_resid != 0) {
			iv_right.setVisibility(View.VISIBLE);
			iv_right.setImageResource(iv_right_resid);
		}
		if (!StringUtils.isEmpty(tv_left)) {
			this.tv_left.setVisibility(View.VISIBLE);
			this.tv_left.setText(tv_left);
		}
		if (!StringUtils.isEmpty(tv_right)) {
			this.tv_right.setVisibility(View.VISIBLE);
			this.tv_right.setText(tv_right);
		}

	}

	/**
	 * Relies on tv_right found by an earlier initTitleBar call; empty text leaves the current
	 * label in place.
	 */
	public void setTitlebarRightText(String text) {
		if (!StringUtils.isEmpty(text)) {
			tv_right.setText(text);
		}
	}

	/**
	 * When lastPhotoPath is already known the photo is decoded here on the calling thread, sampled
	 * so its width comes near a third of the screen; otherwise the lookup and decode go through
	 * LastPhotoLoader. Example: a 3000 px wide photo on a 1080 px screen gives 3000 / 360 = 8 as
	 * inSampleSize.
	 */
	public void setLastPhotoPath(Context context,ImageView imageView){
		if(!StringUtils.isEmpty(lastPhotoPath)){
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(lastPhotoPath, opts);
			// Integer division throughout; a photo narrower than a third of the screen yields 0,
			// which BitmapFactory treats as no sampling.
			int inSampleSize = opts.outWidth / (AppConstants.mScreenWidth/3);

			opts.inJustDecodeBounds = false;
			opts.inSampleSize = inSampleSize;
		
			Bitmap bitmap = BitmapFactory.decodeFile(lastPhotoPath, opts);
			imageView.setImageBitmap(bitmap);
		}else{
			AppConstants.poolExecutor.execute(new LastPhotoLoader(this, context, imageView));
		}
	}

	/**
	 * Runs only on Wi-Fi and handles at most the first 8 stored ImageMessage records per call; a
	 * record whose file is missing from StorageUtils.SAVE_DIR is deleted instead of uploaded.
	 */
	protected void upLoadImages() {
		if (NetType.NET_WIFI == NetworkUtil.getAPNType(this)) {
			List<ImageMessage> datas = DbRepository.getImageMsgs();
			if (datas != null && datas.size() > 0) {
				for (int i = 0; i < datas.size(); i++) {
					if (i >= 8) {
						break;
					}
					ImageMessage image = datas.get(i);
					File file = new File(StorageUtils.SAVE_DIR, image.fileName);
					if (file.exists()) {
						ServerApi.uploadImage(image.resourceId, image.description, file);
					} else {
						DbRepository.deleteImageMsgs(image.resourceId);
					}
				}
			}
		}
	}

	/**
	 * Hands this activity to activityManager.finishActivity, the counterpart of addActivity in
	 * onCreate, and drops cached bitmaps.
	 */
	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.activityManager.finishActivity(this);
		imageLoader.clearMemoryCache();
	}

	/**
	 * setFocusable does not itself give the field focus, and SHOW_IMPLICIT lets the system decline
	 * to show the keyboard.
	 */
	protected void openKeyboard(EditText mEditText) {
		mEditText.setFocusable(true);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
	}

	public void closeKeyboard(EditText mEditText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	protected void setDrawableLeft(TextView textView, int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	protected String getLocalUrl(String path) {
		return "file://" + path;
	}

	/**
	 * Each option getter builds its DisplayImageOptions once and reuses it for the activity's
	 * lifetime; each decodes to RGB_565 and caches on disk.
	 */
	public DisplayImageOptions getNormalOption() {
		if (normalOptions == null) {
			normalOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.normal_image_loading)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.normal_image_error)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.normal_image_error)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return normalOptions;
	}

	protected DisplayImageOptions getMiddleOption() {
		if (middlePptions == null) {
			middlePptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.middle_image_loading)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.middle_image_error)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.middle_image_error)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return middlePptions;
	}

	/**
	 * The inmemory flag only takes effect on the first call; later calls return the cached options
	 * whatever is passed. IN_SAMPLE_INT lets the loader downsample large images by a whole-number
	 * factor.
	 */
	public DisplayImageOptions getLargeOption(boolean inmemory) {

		if (largeOptions == null) {
			largeOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.large_image_loading)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.large_image_error)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.large_image_error)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(inmemory)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return largeOptions;
	}

	/**
	 * Uses user_home_cover for the loading, empty and failed states, unlike
	 * BaseView.getEmptyOption, which uses empty_bg; getEmptyBgOption here is the empty_bg version.
	 */
	public DisplayImageOptions getEmptyOption() {

		if (emptyOptions == null) {
			emptyOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.user_home_cover)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.user_home_cover)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.user_home_cover)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return emptyOptions;
	}

	protected DisplayImageOptions getEmptyBgOption() {

		if (emptyBgOptions == null) {
			emptyBgOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.empty_bg)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.empty_bg)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.empty_bg)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return emptyBgOptions;
	}
}
