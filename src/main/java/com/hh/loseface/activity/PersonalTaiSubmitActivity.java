/*
 * Collects a custom-order form with one picture and sends it to the server in two steps: upload
 * the image, then submit the order. onActivityResult turns an album or camera result into a file
 * path, shows a scaled preview, stores the file in personalCustomEntity and starts the upload at
 * once. onClick validates the form and copies the fields into the same PublishRequest. It then
 * either submits directly when hasUpload is true, or sets isSubmitInfo and uploads the image again
 * first. Both server calls report to the shared handler, and submitOrderInfo needs
 * uploadProductEntity to hold an upload result before it runs.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.ImageLink;
import app.model.PublishRequest;
import app.net.callback.ServerApi;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;

import java.io.File;

/*
* 个性定制 提交订单
* */
public class PersonalTaiSubmitActivity extends BaseActivity implements
		View.OnClickListener {
	
	private ImageView iv_upload_image;
	private EditText edit_demand, edit_contact,  edit_name, 
	edit_address,edit_contact_qq,edit_phone_type;
	private Button btn_submit;
	/**
	 * Single request object that accumulates the chosen file, the form values and the uploaded url
	 * and thumbnail; submitOrderInfo sends it.
	 */
	private PublishRequest personalCustomEntity = new PublishRequest();
	private LinearLayout mLayoutPhoneType;
	private String type;
	private BitmapFactory.Options options;
	ImageLink uploadProductEntity;
	String takePhoto;
	/**
	 * Cleared whenever a new picture is picked; only while it is true does the submit button skip
	 * uploading the image.
	 */
	boolean hasUpload = false;
	/**
	 * Set when the submit button had to start the upload itself, as opposed to an upload started
	 * by picking a picture.
	 */
	boolean isSubmitInfo = false;
	private boolean isPhoneType = false;
	TextView mTvQQGroupNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_tai_submit);
		initTitleBar(R.string.custom_image, R.drawable.back_btn, 0, 0, 0);
		type = getIntent().getStringExtra("type");
		// The phone-model field is shown and required only for type "11".
		isPhoneType = type.equals("11");
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		iv_upload_image = (ImageView) findViewById(R.id.iv_upload_image);
		edit_demand = (EditText) findViewById(R.id.edit_demand);
		edit_contact = (EditText) findViewById(R.id.edit_contact);
		edit_contact_qq = (EditText) findViewById(R.id.edit_contact_qq);
		edit_address =(EditText) findViewById(R.id.edit_address);
		edit_name = (EditText)findViewById(R.id.edit_name);
		edit_phone_type = (EditText)findViewById(R.id.edit_phone_type);
		mLayoutPhoneType = (LinearLayout) findViewById(R.id.layout_phone_type);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		mTvQQGroupNum = (TextView) findViewById(R.id.textView5);
		iv_upload_image.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		setView();

	}
	
	private void setView() {
		mLayoutPhoneType.setVisibility(isPhoneType ? View.VISIBLE : View.GONE);
		getQQGroup();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String realPath = null;
		switch (requestCode) {

		case 0:
			break;
		case Constants.RequestCodes.ALBUM_REQUEST:
			if (data != null) {
				Uri uri = data.getData();
				realPath = PhotoUtils.getUriPath(this, uri);
			}
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
			// Without a returned URI, the camera result is read from the path kept in takePhoto.
			if (data == null || data.getData() == null) {
				realPath = takePhoto;
			} else {
				Uri uri = data.getData();
				if (uri != null) {
					realPath = PhotoUtils.getUriPath(this, uri);
				} else {
					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					realPath = PhotoUtils.getUriPath(this,
							Uri.parse(MediaStore.Images.Media.insertImage(
									getContentResolver(), bitmap, null, null)));
				}
			}
			break;
		}
		
		// Case 0, unknown request codes, an album result without data and an unresolved path all
		// end here with nothing changed.
		if (StringUtils.isEmpty(realPath))
			return;

		File file = new File(realPath);
		if (file.exists()) {
			// Get the dimensions of the bitmap
			options = new BitmapFactory.Options();
			// The first pass reads only the image dimensions into options without allocating
			// pixels, so the sample size can be chosen before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(realPath, options);
			int p = 4;
			// The limits are a quarter of the screen width and that side squared. The expression
			// evaluates left to right, so a 1080 px screen gives 270 and 1080/4*1080/4 = 72900 =
			// 270×270.
			int sampleSize = PhotoUtils.computeSampleSize(options,
					AppConstants.mScreenWidth / p, AppConstants.mScreenWidth / p
							* AppConstants.mScreenWidth / p);
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(realPath, options);
			iv_upload_image.setImageBitmap(bitmap);
			personalCustomEntity.image = (new File(realPath));
			// A new picture makes any earlier upload result stale, so the flag is cleared before
			// the new upload starts.
			hasUpload = false;
			showProgress(true);
			ServerApi.uploadImageRUrl(handler, file);

		}
	}
	CenterProgressDialog progressDialog;
	ProgressBar progressBar;

	/**
	 * Shows the bar reset to 0, or hides it set to 100; the bar is looked up in onCreate, so this
	 * cannot run before that.
	 */
	final void showProgress(boolean isshow) {
		if (isshow) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(0);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			progressBar.setProgress(100);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_upload_image:
			PhotoSourceDialog dialog = new PhotoSourceDialog(this);
			dialog.setOnItemClickListener(new PersonalTaiSubmitImageChooseListener(this, dialog));
			break;
		case R.id.btn_submit:
			String demand = edit_demand.getText().toString();
			String contact = edit_contact.getText().toString();
			String contact_qq = edit_contact_qq.getText().toString();
			String address = edit_address.getText().toString();
			String name = edit_name.getText().toString();
			String phoneType = edit_phone_type.getText().toString();
			String msg = null;
			// Checks run in this order and only the first failing one is shown: requirement text,
			// a valid cellphone number, QQ, phone model when required, receiver name, address.
			if (StringUtils.isEmpty(demand)) {
				msg = "请输入要求";
			} else if (!StringUtils.isCellphone(contact)) {
				msg = "请输入正确的手机号码";
			} else if (StringUtils.isEmpty(contact_qq)) {
				msg = "请输入您的QQ号码";
			} else if (isPhoneType && StringUtils.isEmpty(phoneType)) {
				msg = "请输入手机型号";
			} else if (StringUtils.isEmpty(name)) {
				msg = "请输入收货人姓名";
			} else if (StringUtils.isEmpty(address)) {
				msg = "请输入收货地址";
			}
			if (msg != null) {
				ToastUtils.showShort(msg);
				return;
			}

			// The picked file must still exist on disk at submit time, not just have been chosen
			// earlier.
			if (null == personalCustomEntity.image
					|| !personalCustomEntity.image.exists()) {
				ToastUtils.showShort("请选择一张原图");
				return;
			}
			personalCustomEntity.type = type;
			personalCustomEntity.contact = contact;
			personalCustomEntity.qqContact = contact_qq;
			personalCustomEntity.description = demand;
			// phoneType is copied even when its field is hidden, in which case it is whatever the
			// hidden EditText holds.
			personalCustomEntity.phoneShell = phoneType;
			personalCustomEntity.receiveAddress = address;
			personalCustomEntity.receivePerson = name;
			// When the picture's upload has already completed, the order goes straight out;
			// otherwise the file is uploaded again and isSubmitInfo records that this upload came
			// from the submit button.
			if (hasUpload) {
				submitOrderInfo();
			} else {
				isSubmitInfo = true;
				progressDialog = new CenterProgressDialog(this);
				ServerApi.uploadImageRUrl(handler, personalCustomEntity.image);
			}
			break;
		default:
			break;
		}
	}

	final void submitOrderInfo() {
		// Copies the uploaded image's url and thumbnail into the request, so uploadProductEntity
		// must already be set or this throws a NullPointerException.
		personalCustomEntity.url = uploadProductEntity.url;
		personalCustomEntity.thumbnail = uploadProductEntity.thumbnail;
		ServerApi.requestColouredDSubmit(handler, personalCustomEntity);
		
	}


	/**
	 * Receives the results of the image uploads and the order submit; every ServerApi call here
	 * except the QQ group request reports to it.
	 */
	private Handler handler = new PersonalTaiSubmitHandler(this);
	
	/**
	 * Fetched once from setView during onCreate, through a callback object rather than the
	 * handler.
	 */
	private void getQQGroup() {
		ServerApi.requesQqGroup(new PersonalTaiSubmitQqCallback(this));
	}
}
