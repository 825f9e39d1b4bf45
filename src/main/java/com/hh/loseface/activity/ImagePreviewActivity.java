/*
 * Shows one image in a zoomable PhotoView, taking its URL from the "productEntity" extra. The back
 * button finishes the activity, and taps on the photo go to a PhotoTapFinishListener.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.util.ActivityUtils;
import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {

	private PhotoView photoView;
	private String url;
	private ImageView ivBack;//返回

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);

		// The caller must supply this extra, because the contains check below dereferences url.
		url = getIntent().getStringExtra("productEntity");

		photoView = (PhotoView) findViewById(R.id.photoView);
		ivBack = (ImageView) findViewById(R.id.iv_back);//返回按钮
		
		ivBack.setOnClickListener(this);
		

		// For local file URLs, the image loader's disk-cache entry is deleted first, so an older
		// cached copy is not shown in place of the file's current content.
		if (url.contains("file://")) {
			imageLoader.getDiskCache().get(url).delete();
		}

		imageLoader.displayImage(url, photoView, ImagePreviewActivity.this.getLargeOption(false));
		photoView.setOnPhotoTapListener(new PhotoTapFinishListener(this));

		
		
	
	}

	/**
	 * Maps MotionEvent action codes 0 to 4 to their names and reports any other value as unknown;
	 * for example, 2 gives "ACTION_MOVE" and 7 gives "Unknow:id=7".
	 */
	private static String getTouchAction(int id) {
		String string = "Unknow:id=" + id;
		switch (id) {
		case 0:
			string = "ACTION_DOWN";
			return string;
		case 1:
			string = "ACTION_UP";
			return string;
		case 2:
			string = "ACTION_MOVE";
			return string;
		case 3:
			string = "ACTION_CANCEL";
			return string;
		case 4:
			string = "ACTION_OUTSIDE";
			return string;
		}
		return string;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.iv_back:
			ActivityUtils.finish(this);
			break;
		}
		
	}
}
