/*
 * Creates a circle from a name, a description and a cover image. Picking a cover opens
 * PhotoSourceDialog; onActivityResult resolves the chosen file, shows a downsampled preview,
 * stores the file in circleSubmitEntity, clears hasUpload and starts an upload right away. The
 * submit button validates all three inputs. It then calls submitOrderInfo when hasUpload is set,
 * or else sets isSubmitInfo, creates a progress dialog and uploads the image again.
 * submitOrderInfo copies the upload's url and thumbnail from uploadProductEntity and sends
 * requestCircleCreate, and CircleCreateHandler receives every reply.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;

import app.model.CircleInfo;
import app.model.ImageLink;
import app.net.callback.ServerApi;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.File;

/**
 * @ClassName: CircleCreateActivity
 *  创建圈子
 *  
 */
public class CircleCreateActivity extends BaseActivity implements
		View.OnClickListener {

	private View circle_cover_layout;// 图片布局，高为屏宽的40/72
	private ImageView iv_circle_cover;
	private EditText edit_circle_name;
	private EditText edit_circle_introduce;
	String takePhoto;
	private BitmapFactory.Options options;
	CenterProgressDialog progressDialog;
	ImageLink uploadProductEntity;
	CircleInfo circleSubmitEntity = new CircleInfo();
	/**
	 * Cleared each time a new cover is picked; read on submit to decide whether to upload again.
	 */
	boolean hasUpload = false;
	/**
	 * Set only when a submit has to wait for the cover upload.
	 */
	boolean isSubmitInfo = false;

	private Handler handler = new CircleCreateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_circle);
		initTitleBar(R.string.create_circle, R.drawable.back_btn, 0, 0, R.string.submit);

		circle_cover_layout = findViewById(R.id.circle_cover_layout);
		iv_circle_cover = (ImageView) findViewById(R.id.iv_circle_cover);
		edit_circle_name = (EditText) findViewById(R.id.edit_circle_name);
		edit_circle_introduce = (EditText) findViewById(R.id.edit_circle_introduce);

		// Example: a 720 px wide screen gives 720*40/72 = 400 px of height.
		circle_cover_layout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				AppConstants.mScreenWidth * 40 / 72));

		iv_circle_cover.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String filePath = null;
		switch (requestCode) {
		case Constants.RequestCodes.ALBUM_REQUEST:// 相册获取
			if (data != null) {
				filePath = PhotoUtils.getUriPath(this, data.getData());
			}
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:// 拍照获取
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();
				if (uri != null) {
					filePath = PhotoUtils.getUriPath(this, uri);
				} else {
					Bundle bundle = data.getExtras();
					Bitmap bitmap = (Bitmap) bundle.get("data");
					filePath = PhotoUtils.getUriPath(this, Uri
							.parse(MediaStore.Images.Media.insertImage(
									getContentResolver(), bitmap, null, null)));
				}
			} else {
				// With no returned data or URI, the camera path kept in takePhoto is used.
				filePath = takePhoto;
			}
			break;
		}

		// A cancelled pick or a missing file leaves the preview, the stored image and hasUpload
		// unchanged.
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath, options);

				// The arguments are half the screen width and that half squared, by left-to-right
				// integer math: width 720 gives 360 and 360*720/2 = 129600.
				int selevel = PhotoUtils.computeSampleSize(options,
						AppConstants.mScreenWidth / 2, AppConstants.mScreenWidth / 2
								* AppConstants.mScreenWidth / 2);
				options.inSampleSize = selevel;
				// The second pass decodes pixels at the computed sample size, keeping the preview
				// bitmap small.
				options.inJustDecodeBounds = false;
				Bitmap bm = BitmapFactory.decodeFile(filePath, options);
				iv_circle_cover.setImageBitmap(bm);
				RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						AppConstants.mScreenWidth * 40 / 72);
				iv_circle_cover.setLayoutParams(rp);
				// 保存图片
				circleSubmitEntity.image = new File(filePath);
				// A new cover makes any earlier upload result stale.
				hasUpload = false;

				// 上传
				ServerApi.uploadImageRUrl(handler, new File(filePath));
			}
		}
	}

	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		String cname = edit_circle_name.getText().toString();
		String cintroduce = edit_circle_introduce.getText().toString();

		// Checks stop at the first failure: name, then description, then an existing cover file.
		if (StringUtils.isEmpty(cname)) {
			ToastUtils.showShort("亲，需给圈子赐名噢");
			return;
		}
		if (StringUtils.isEmpty(cintroduce)) {
			ToastUtils.showShort("亲，圈子的CEO要负责填写圈子简介的");
			return;
		}
		if (circleSubmitEntity.image == null
				|| !circleSubmitEntity.image.exists()) {
			ToastUtils.showShort("亲，请上传一张圈子背景图吧");
			return;
		}

		circleSubmitEntity.name = cname;
		circleSubmitEntity.depict = cintroduce;
		if (hasUpload) {
			submitOrderInfo();
		} else {
			isSubmitInfo = true;
			progressDialog = new CenterProgressDialog(this);
			ServerApi.uploadImageRUrl(handler, circleSubmitEntity.image);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_circle_cover:// 选择圈子封面图
			PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
			photoSourceDialog.setOnItemClickListener(new CircleImageChooseListener(this, photoSourceDialog));
			break;
		default:
			break;
		}
	}

	final void submitOrderInfo() {
		// uploadProductEntity is never assigned in this class and starts null, so it must be set
		// before this runs, or this throws NullPointerException.
		circleSubmitEntity.logo = uploadProductEntity.url;
		circleSubmitEntity.thumbnail = uploadProductEntity.thumbnail;
		ServerApi.requestCircleCreate(handler, circleSubmitEntity);
	}
	
	@Override
	public void topLeftClick(View v) {
		super.topLeftClick(v);
		closeKeyboard(edit_circle_name);
	}
}
