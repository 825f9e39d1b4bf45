/*
 * Shows one gallery image for framing before editing. The path comes from the "album_image_path"
 * extra, or, when another app opens an image with ACTION_VIEW, from the intent's data URI after a
 * self-login. onCreate reads only the image bounds and passes the preview parent to
 * getPreviewlayoutWH with an AlbumSizeCallback. The rotate button turns showBitmap by 90 degrees
 * and swaps imageWidth and imageHeight. The next-step button snapshots preview_layout to a file
 * and opens EditPhotoActivity on it, and onDestroy recycles showBitmap.
 */
package com.hh.loseface.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.ZoomImageView;
import com.rongc.dmx.R;

import app.util.ActivityUtils;
import app.util.LoginManager;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;

/**
 * @ClassName: AlbumImgActivity
 * @Description: 相册图片设置
 * 
 */
public class AlbumImgActivity extends BaseActivity implements View.OnClickListener {

	String albumImagePath;
	// 操作界面
	private LinearLayout previewParent;
	FrameLayout preview_layout;
	ZoomImageView iv_preview;
	private ImageView iv_rotate;

	BitmapFactory.Options options;
	Bitmap showBitmap;

	@SuppressLint("HandlerLeak")
	Handler handler = new AlbumPreviewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_img);

		initTitleBar(0, R.drawable.back_btn, 0,
				0, R.string.next_step);

		albumImagePath = getIntent().getStringExtra("album_image_path");

		// Any intent action other than ACTION_VIEW leaves the path empty, so the layout is shown
		// without initView running and without the size request.
		if (StringUtils.isEmpty(albumImagePath)) {// 外部通过 VIEW 打开图片
			Intent intent = getIntent();
			String action = intent.getAction();
			// 外部打开时先登录，再取图片路径
			if (Intent.ACTION_VIEW.equals(action)) {
				LoginManager.getinstance().loginSelf();
				Uri uri = Uri.parse(intent.getDataString());
				albumImagePath = PhotoUtils.getUriPath(this, uri);
			}
		}

		if (!StringUtils.isEmpty(albumImagePath)) {
			initView();

			options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeFile fills only options.outWidth and outHeight
			// and returns null. So showBitmap is null after this line, and rotate does nothing
			// while it stays null.
			options.inJustDecodeBounds = true;
			showBitmap = BitmapFactory.decodeFile(albumImagePath, options);

			// 获取布局的相对宽高
			getPreviewlayoutWH(previewParent, new AlbumSizeCallback(this));
		}
	}

	private void initView() {
		previewParent = (LinearLayout) findViewById(R.id.preview_parent_layout);
		preview_layout = (FrameLayout) findViewById(R.id.preview_layout);
		iv_preview = (ZoomImageView) findViewById(R.id.iv_preview);
		iv_rotate = (ImageView) findViewById(R.id.iv_rotate);
		iv_rotate.setOnClickListener(this);
	}

	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		// The file name here and in the extra below must stay the same, since EditPhotoActivity is
		// given StorageUtils.DIR_RESOURCE plus this name.
		PhotoUtils.saveView2File(preview_layout, "savealbumbg.jpg");
		Intent intent = new Intent(this, EditPhotoActivity.class);
		intent.putExtra("edit_prepare_path", StorageUtils.DIR_RESOURCE
				+ "savealbumbg.jpg");
		ActivityUtils.start(this, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_rotate:
			if (showBitmap == null) {
				break;
			}
			Matrix rotatematrix = new Matrix();
			rotatematrix.postRotate(90);
			// createBitmap returns a new rotated bitmap; the previous one is not recycled here.
			showBitmap = Bitmap.createBitmap(showBitmap, 0, 0,
					showBitmap.getWidth(), showBitmap.getHeight(),
					rotatematrix, true);
			iv_preview.setImageBitmap(showBitmap);
			// Swap so the stored size matches the rotated bitmap: 400 wide by 300 high becomes 300
			// wide by 400 high.
			float temp = imageHeight;
			imageHeight = imageWidth;
			imageWidth = temp;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (showBitmap != null) {
			showBitmap.recycle();
			showBitmap = null;
		}
	}
}
