/*
 * Edits an existing circle passed in the "circleEntity" extra: the name is shown read-only, the
 * description can change and a new cover can be chosen. initdata copies the name, id and
 * description into circleSubmitEntity and loads the current logo into the preview. A new cover is
 * handled as on the create screen: preview, store, clear hasUpload, upload at once. On submit, it
 * sends requestCircleEdit directly when there is no new cover, uses the upload result when
 * hasUpload is set, or re-uploads with isSubmitInfo set. The right title button opens a dissolve
 * dialog instead.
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
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.DissolveCircleDialog;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;

import app.model.CircleEntity;
import app.model.CircleInfo;
import app.model.ImageLink;
import app.net.callback.ServerApi;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.File;

/**
 * @ClassName: CircleEditActivity
 *  编辑圈子信息
 */
public class CircleEditActivity extends BaseActivity implements
		View.OnClickListener {

	private View circle_cover_layout;// 图片布局，高为屏宽的40/72
	private ImageView iv_circle_cover;
	private TextView edit_circle_name;
	private EditText edit_circle_introduce;
	private View btn_submit;

	String takePhoto;
	private BitmapFactory.Options options;

	CenterProgressDialog progressDialog;

	ImageLink uploadProductEntity;
	CircleInfo circleSubmitEntity = new CircleInfo();
	boolean hasUpload = false;
	boolean isSubmitInfo = false;
	// 要编辑的圈子
	CircleEntity circleEntity;
	Handler handler = new CircleEditHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_circle);

		initTitleBar(R.string.create_circle, R.drawable.back_btn, 0,
				0, R.string.dismiss);

		circleEntity = (CircleEntity) getIntent().getSerializableExtra(
				"circleEntity");

		circle_cover_layout = findViewById(R.id.circle_cover_layout);
		iv_circle_cover = (ImageView) findViewById(R.id.iv_circle_cover);
		btn_submit = findViewById(R.id.btn_submit);
		edit_circle_name = (TextView) findViewById(R.id.edit_circle_name);
		edit_circle_introduce = (EditText) findViewById(R.id.edit_circle_introduce);

		circle_cover_layout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				AppConstants.mScreenWidth * 40 / 72));

		btn_submit.setOnClickListener(this);
		iv_circle_cover.setOnClickListener(this);

		initdata();
	}

	/**
	 * Logo and thumbnail are not copied here; circleSubmitEntity gets them only in
	 * submitCircleInfo, from an upload result.
	 */
	private void initdata() {
		circleSubmitEntity.name = circleEntity.name;
		circleSubmitEntity.circleId = circleEntity.id;
		circleSubmitEntity.depict = circleEntity.depict;
		edit_circle_name.setText(circleEntity.name);
		edit_circle_introduce.setText(circleEntity.depict);
		imageLoader.displayImage(circleEntity.logo, iv_circle_cover,
				getEmptyBgOption());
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
				// With no returned data or URI, fall back to the camera path kept in takePhoto.
				filePath = takePhoto;
			}
			break;
		}

		// Nothing changes when no file was picked or it no longer exists, so a later submit still
		// sends only the text fields.
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath, options);

				// Same sizing as on the create screen: for width 720 the arguments are 360 and
				// 360*720/2 = 129600. The integer order matters, since width 721 gives 129780, not
				// 360*360.
				int selevel = PhotoUtils.computeSampleSize(options,
						AppConstants.mScreenWidth / 2, AppConstants.mScreenWidth / 2
								* AppConstants.mScreenWidth / 2);
				options.inSampleSize = selevel;
				options.inJustDecodeBounds = false;
				Bitmap bm = BitmapFactory.decodeFile(filePath, options);
				iv_circle_cover.setImageBitmap(bm);

				RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						AppConstants.mScreenWidth * 40 / 72);
				iv_circle_cover.setLayoutParams(rp);

				// 保存图片
				circleSubmitEntity.image = new File(filePath);
				// A newly chosen cover makes any earlier upload result stale, so submit must wait
				// for the upload or redo it.
				hasUpload = false;

				// 上传
				ServerApi.uploadImageRUrl(handler, new File(filePath));
			}
		}
	}

	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		DissolveCircleDialog dissolveDialog = new DissolveCircleDialog(this,
				circleEntity.name);
		// Whether the circle is dissolved is decided in CircleDismissListener, which gets this
		// activity and the dialog.
		dissolveDialog.setOnCheckedListener(new CircleDismissListener(this, dissolveDialog));
	}

	@Override
	public void onClick(View v) {
		String cintroduce;
		switch (v.getId()) {
		case R.id.btn_submit:
			cintroduce = edit_circle_introduce.getText().toString();
			if (StringUtils.isEmpty(cintroduce)) {
				ToastUtils.showShort("请输入圈子说明");
				return;
			}
			// Only the description is taken from input; name and id stay as copied in initdata.
			circleSubmitEntity.depict = cintroduce;

			// 直接提交内容
			if (hasUpload) {
				submitCircleInfo();
			} else {
				// With no new cover, the edit is sent with the text fields alone, skipping any
				// upload.
				if (circleSubmitEntity.image == null || !circleSubmitEntity.image.exists()) {
					ServerApi.requestCircleEdit(handler, circleSubmitEntity);
					return;
				}
				if (circleSubmitEntity.image == null || !circleSubmitEntity.image.exists()) {
					return;
				}
				// Marks that this submit waits for the upload to finish.
				isSubmitInfo = true;
				progressDialog = new CenterProgressDialog(this, true);
				ServerApi.uploadImageRUrl(handler, circleSubmitEntity.image);
			}
			break;
		case R.id.iv_circle_cover:// 选择圈子封面图
			PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
			photoSourceDialog.setOnItemClickListener(new CircleEditImageChooseListener(this,photoSourceDialog));
			break;
		default:
			break;
		}
	}

	/**
	 * uploadProductEntity is never assigned in this class and starts null, so it must be set
	 * before this runs, or this throws NullPointerException.
	 */
	final void submitCircleInfo() {
		circleSubmitEntity.logo = uploadProductEntity.url;
		circleSubmitEntity.thumbnail = uploadProductEntity.thumbnail;
		ServerApi.requestCircleEdit(handler, circleSubmitEntity);
	}
	
	@Override
	public void topLeftClick(View v) {
		super.topLeftClick(v);
		 closeKeyboard(edit_circle_introduce);
	}
}
