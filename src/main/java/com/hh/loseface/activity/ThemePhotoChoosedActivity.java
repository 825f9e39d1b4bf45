/*
 * Second step of making a theme photo: the chosen theme's picture path is taken from the image
 * loader's disk cache, its size is read, and a size listener is handed the preview layout. The
 * user then picks a background from the album or with the camera. onActivityResult resolves that
 * picture's path, opens ThemePhotoEditActivity with the theme, the path and themeBgInSampleSize,
 * and puts themeBitmap into BitmapCache under "bg" together with themePath.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.model.ThemeItem;
import app.util.ActivityUtils;
import app.util.BitmapCache;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;

import java.io.File;

/**
 * 功能说明 拍摄主题照
 */

public class ThemePhotoChoosedActivity extends BaseActivity implements
		View.OnClickListener {

	Bitmap themeBitmap;
	BitmapFactory.Options options;
	private LinearLayout previewParent;
	FrameLayout preview_layout;
	ImageView iv_preview;

	private ImageView iv_album;// 选择相册图片的按钮
	private ImageView iv_to_take_photo;
	/**
	 * Set when the camera is launched and used when the camera result carries no Uri.
	 */
	private String takePhoto;// 照相保存图片的文件
	private ThemeItem themeEntity;
	String themePath;
	/**
	 * Passed on unchanged to ThemePhotoEditActivity; nothing in this class assigns it.
	 */
	int themeBgInSampleSize;

	Handler handler = new ThemePhotoChoosedHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_photo_choosed);
		initTitleBar(R.string.choose_theme_bg, R.drawable.back_btn, 0, 0, 0);

		themeEntity =  (ThemeItem) getIntent().getSerializableExtra("theme_entity");
		// Relies on the theme image being in the disk cache; ThemeChooseActivity starts this
		// screen only after finding that file.
		themePath = imageLoader.getDiskCache().get(themeEntity.imageUrl).getAbsolutePath();

		initView();
		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set this decode yields no pixels and only fills options with the
		// theme image's width and height.
		themeBitmap = BitmapFactory.decodeFile(themePath, options);

		getPreviewlayoutWH(previewParent, new ThemePhotoChoosedSizeListener(ThemePhotoChoosedActivity.this));
	}

	private void initView() {

		previewParent = (LinearLayout) findViewById(R.id.preview_parent_layout);
		preview_layout = (FrameLayout) findViewById(R.id.preview_layout);
		iv_preview = (ImageView) findViewById(R.id.iv_preview);
		iv_album = (ImageView) findViewById(R.id.iv_album);
		iv_to_take_photo = (ImageView) findViewById(R.id.iv_to_take_photo);

		iv_album.setOnClickListener(this);
		iv_to_take_photo.setOnClickListener(this);
		
		setLastPhotoPath(this,iv_album);
	}

	/**
	 * 功能说明 onActivityResult回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case Constants.RequestCodes.ALBUM_REQUEST:	/* 从相册里面选择照片 */
			// A cancelled pick normally returns no data, and then nothing happens.
			if (data != null) {
				String albumPhotoPath = PhotoUtils.getUriPath(ThemePhotoChoosedActivity.this, data.getData());				
				Intent intent = new Intent(ThemePhotoChoosedActivity.this,ThemePhotoEditActivity.class);
				intent.putExtra("album_image_path",	albumPhotoPath);
				intent.putExtra("theme_entity", themeEntity);
				intent.putExtra("themeBgInSampleSize", themeBgInSampleSize);
				ActivityUtils.start(ThemePhotoChoosedActivity.this,intent);
				// The theme bitmap is cached under "bg" with its path after the edit screen is
				// started.
				BitmapCache.addBitmapToMemoryCache("bg",themeBitmap,themePath);
			}
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:	/* 从拍照界面携带照片的路径进行编辑 */
			// The path comes from the result's Uri when there is one, otherwise from takePhoto,
			// recorded when the camera was opened, which covers cameras that write to the given
			// file and return no Uri.
			String takePhotoPath="";
			if ((data != null && data.getData() != null)) {				
				Uri uri = data.getData();
				if(uri==null)
					takePhotoPath=PhotoUtils.getUriPath(ThemePhotoChoosedActivity.this,Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),(Bitmap)data.getExtras().get("data"), null,null)));
				else
					takePhotoPath=PhotoUtils.getUriPath(ThemePhotoChoosedActivity.this,uri);					
				
			} else {
				takePhotoPath=takePhoto;
			}
			// The edit screen opens only when that file exists, so a capture that wrote no file
			// does nothing.
			if(!StringUtils.isEmpty(takePhotoPath)){
				File file=new File(takePhotoPath);
				if(file!=null&&file.exists()){
			Intent intent = new Intent(ThemePhotoChoosedActivity.this,ThemePhotoEditActivity.class);
			intent.putExtra("theme_entity", themeEntity);
			intent.putExtra("take_photo_path",takePhotoPath);
			intent.putExtra("themeBgInSampleSize", themeBgInSampleSize);
			ActivityUtils.start(ThemePhotoChoosedActivity.this, intent);
			BitmapCache.addBitmapToMemoryCache("bg", themeBitmap,themePath);
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_album:
			if (System.currentTimeMillis() - mLastTime > 3000) {
				PhotoUtils.choosePhoto(ThemePhotoChoosedActivity.this,Constants.RequestCodes.ALBUM_REQUEST);
			} else {
				mLastTime = System.currentTimeMillis();
			}
			break;
		case R.id.iv_to_take_photo:
			takePhoto = PhotoUtils.takePhotoAndSave(ThemePhotoChoosedActivity.this, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		themeBitmap.recycle();
		themeBitmap = null;
	}


}
