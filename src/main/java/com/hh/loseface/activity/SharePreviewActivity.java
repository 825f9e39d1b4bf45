/*
 * Prepares a picture for publishing: onCreate takes its path from the "share_save_path" extra or
 * from an ACTION_SEND stream, then findView decodes a downsampled, upright preview and wires the
 * label grid and publish switch. Labels arrive as LabelChoosedEvent posts over EventBus and
 * replace choosedLabels, which the grid adapter shows. topRightClick checks the description and
 * labels, copies the picture once into StorageUtils.SAVE_DIR, fills imageMsgEntity from the shared
 * AppConstants.imageMsgEntity and then either uploads it (type "7") or hands it to
 * ShareContinueActivity. Views are bound only when a path was found, and later methods check for
 * that.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import event.EventMessages.LabelChoosedEvent;
import app.model.ImageMessage;
import app.util.ActivityUtils;
import app.util.FileNames;
import app.util.LoginManager;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ZipUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharePreviewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Filled by setImageMsgEntity before each use in topRightClick, so it carries the current
	 * description, labels and saved file name.
	 */
	ImageMessage imageMsgEntity = new ImageMessage();
	private ImageView iv_preview;
	GridView label_gridView;
	private CheckBox slip_button;
	TextView tv_addlabel_warn; // 添加标签warning
	private String photofile;
	
	/**
	 * Reused for both decodes in findView: first for bounds only, then for the real sampled
	 * decode.
	 */
	private BitmapFactory.Options options;
	private Bitmap shareBitmap;
	private int imageDegree;//图片旋转角度
	/**
	 * Base sample factor; findView multiplies it by 4 for the preview decode.
	 */
	private int inSampleSize = 4;//压缩系数
	private String resourceId;
	private String fileName;
	private File savedFile;// 保存图片的文件

	List<String> choosedLabels = new ArrayList<String>();

	private BaseAdapter labelAdapter = new LabelGridAdapter(this);

	/**
	 * Nothing in this class sets hasUploaded, so while it stays false each type "7" press uploads
	 * again; hasSaved limits the copy into the gallery folder to one per screen.
	 */
	boolean hasUploaded;
	private boolean hasSaved;// 是否已经保存

	private EditText edit_imagemark;// 图片描述
	private static final int textSize = 13;
	CenterProgressDialog progressDialog;
	Handler handler = new SharePreviewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_preview);
		initTitleBar(0, R.drawable.back_btn, 0, 0, R.string.publish);

		photofile = getIntent().getStringExtra("share_save_path");
		// Without the extra, only an ACTION_SEND intent carrying EXTRA_STREAM yields a path; text
		// shares and any exception while resolving the Uri leave photofile empty.
		if (StringUtils.isEmpty(photofile)) {

			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();

			if (Intent.ACTION_SEND.equals(intent.getAction())) {
				if (bundle.containsKey(Intent.EXTRA_STREAM)) {
					LoginManager.getinstance().loginSelf();
					try {
						Uri imageUri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
						photofile = PhotoUtils.getUriPath(this, imageUri);
						// The stored rotation is read only here; pictures passed by extra keep
						// imageDegree 0 and are never rotated in findView.
						imageDegree =PhotoUtils.readPictureDegree(photofile);
					} catch (Exception e) {
					}
				} else if (bundle.containsKey(Intent.EXTRA_TEXT)) {
					// 这里是分享文字
				}
			}

		}

		// With no path, no views are bound and EventBus is not registered; topRightClick then
		// returns at its null check and onDestroy skips unregistering.
		if (!StringUtils.isEmpty(photofile)) {
			findView();
			EventBus.getDefault().register(this);
		}

	}

	/**
	 * 查找view
	 */
	public void findView() {
		iv_preview = (ImageView) findViewById(R.id.iv_preview);
		label_gridView = (GridView) findViewById(R.id.label_gridView);
		slip_button = (CheckBox) findViewById(R.id.slip_button);
		edit_imagemark = (EditText) findViewById(R.id.edit_imagemark);
		tv_addlabel_warn=(TextView) findViewById(R.id.tv_addlabel_warn);

		options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile returns no bitmap and only fills
		// options.outWidth and outHeight, which computeSampleSize reads next.
		options.inJustDecodeBounds = true;

		shareBitmap = BitmapFactory.decodeFile(photofile, options);
		
		inSampleSize= PhotoUtils.computeSampleSize(options,AppConstants.mScreenWidth,AppConstants.mScreenWidth*AppConstants.mScreenHeight);
		// A rotated picture is rewritten to the upright file "share_open_image.jpg" and photofile
		// now points there, so the preview, the saved copy and the upload all use it; the factor
		// is reset to 1 after the helper has used it.
		if(imageDegree%360!=0)
		{
				photofile=PhotoUtils.rotaingFile2New(imageDegree,photofile,inSampleSize,"share_open_image.jpg");
		        inSampleSize=1;

		}
		    options.inJustDecodeBounds = false;
		    // The preview is decoded four times smaller than the computed factor, in RGB_565 at 2
		    // bytes per pixel. A computed factor of 2 becomes 8, giving 1/8 of width and height;
		    // BitmapFactory rounds a non-power of two down, so 3 becomes 12 and is used as 8.
		    options.inSampleSize = inSampleSize*4;		   
		    options.inPreferredConfig=Bitmap.Config.RGB_565;
		    shareBitmap = BitmapFactory.decodeFile(photofile,options);
			
		iv_preview.setImageBitmap(shareBitmap);
		iv_preview.setOnClickListener(this);

		slip_button.setOnCheckedChangeListener(new PublishCheckListener(this));

		// Types "5", "6" and "7" hide the publish switch layout.
		if (String.valueOf(5).equals(AppConstants.imageMsgEntity.type)
				|| String.valueOf(6).equals(AppConstants.imageMsgEntity.type)|| String.valueOf(7).equals(AppConstants.imageMsgEntity.type)) {
			findViewById(R.id.publish_layout).setVisibility(View.GONE);
		}

		label_gridView.setAdapter(labelAdapter);
	}
	
	
	////////////////标签选择相关
	/**
	 * 已选择的标签事件回调
	 * @param event
	 */
	public void onEventMainThread(LabelChoosedEvent event)
	{
		// Replaces rather than appends, so each event must carry the full current selection.
		choosedLabels.clear();
		choosedLabels.addAll(event.getChoosedLabels());

		labelAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_preview:
			Intent intent = null;
			closeKeyboard(edit_imagemark);
			intent = new Intent(SharePreviewActivity.this,	ImagePreviewActivity.class);
			intent.putExtra("productEntity", getLocalUrl(photofile));
			ActivityUtils.start(SharePreviewActivity.this, intent);
			break;
		}

	}

	/**
	 * 右按钮的点击事件。
	 */
	@Override
	public void topRightClick(View v) {
		
		super.topRightClick(v);
		// Null when onCreate found no picture path, so the button then does nothing.
		if (edit_imagemark == null) {
			return;
		}
		String descriptionText = edit_imagemark.getText().toString();

		// Called before the checks because the label check below reads imageMsgEntity.type, which
		// is copied here from AppConstants.imageMsgEntity.
		setImageMsgEntity(handler, descriptionText);
		if (StringUtils.isEmpty(descriptionText)) {
			ToastUtils.showShort("还没有输入任何描述哦");
			return;
		}

		// Type "7" may be published without labels; every other type needs at least one.
		if (choosedLabels.size() == 0&&!imageMsgEntity.type.equals(String.valueOf(7))) {
			ToastUtils.showShort("还没有添加任何标签哦");
			return;
		}

		closeKeyboard(edit_imagemark);

		if (!hasSaved) { // 保存图片
			fileName = FileNames.getFileName();
			savedFile = new File(StorageUtils.SAVE_DIR, fileName);

			ZipUtils.copyFile(photofile,
					savedFile.getAbsolutePath());

			// Asks the media scanner to index the copy so it appears among the device's pictures.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + savedFile)));

			ToastUtils.showShort("已经成功保存在/X秀/" + fileName);

			hasSaved = true;
			resourceId = fileName;

			// resourceId becomes the file name up to its first dot, e.g. "abc.jpg" gives "abc" and
			// "a.b.jpg" gives "a"; a name without a dot is used whole.
			if (resourceId.contains(".")) {
				String[] resourceIds = resourceId.split("\\.");
				if (resourceIds.length > 0) {
					resourceId = resourceIds[0];
				}
			}

			// Filled again because fileName and resourceId were only set just above, so the first
			// call left them out.
			setImageMsgEntity(handler, descriptionText);

			if (imageMsgEntity.type.equals(String.valueOf(7))) {
				uploadImage(handler,descriptionText);
			} else {
				Intent intent = new Intent(SharePreviewActivity.this,
						ShareContinueActivity.class);
				intent.putExtra("share_save_path", photofile);
				intent.putExtra("imageMsgEntity",imageMsgEntity);
				ActivityUtils.start(SharePreviewActivity.this, intent);
			}
			
			// Runs on the first press only, in both branches, after the upload or the next screen
			// has been started.
			ServerApi.requestShare(imageMsgEntity);

		}else {
			// Later presses do not copy again; they upload again for type "7" while hasUploaded is
			// false, otherwise reopen ShareContinueActivity with the same entity.
			if (!hasUploaded && imageMsgEntity.type.equals(String.valueOf(7))) {
				uploadImage(handler,descriptionText);
			} else {
				Intent intent = new Intent(SharePreviewActivity.this,
						ShareContinueActivity.class);
				intent.putExtra("share_save_path", photofile);
				intent.putExtra("imageMsgEntity",imageMsgEntity);
				ActivityUtils.start(SharePreviewActivity.this, intent);
			}

		
		}

	}

	/**
	 * 功能说明 设置ImageMsgEtity
	 */

	private void setImageMsgEntity(Handler handler,String descriptionText) {

		// Copies the editing state (type, ids, writings, theme, product, join) from
		// AppConstants.imageMsgEntity and adds this screen's description, file name, resource id
		// and labels joined by StringUtils.list2String; shareStyle "1", useType "2" and an empty
		// shareType are fixed.
		imageMsgEntity.hasUploaded = false;
		imageMsgEntity.fileName = fileName;
		imageMsgEntity.resourceId = resourceId;
		imageMsgEntity.type = AppConstants.imageMsgEntity.type;
		imageMsgEntity.expressIds = AppConstants.imageMsgEntity.expressIds;
		imageMsgEntity.chartletIds = AppConstants.imageMsgEntity.chartletIds;
		imageMsgEntity.yanWritings = AppConstants.imageMsgEntity.yanWritings;
		imageMsgEntity.writings = AppConstants.imageMsgEntity.writings;

		imageMsgEntity.shareStyle = String.valueOf(1);

		imageMsgEntity.description = descriptionText;
		imageMsgEntity.useType = String.valueOf(2);
		imageMsgEntity.shareType = "";
		imageMsgEntity.themeId = AppConstants.imageMsgEntity.themeId;

		imageMsgEntity.productId = AppConstants.imageMsgEntity.productId;
		imageMsgEntity.joinId = AppConstants.imageMsgEntity.joinId;

		imageMsgEntity.label = StringUtils.list2String(choosedLabels);

	}

	/**
	 * 上传图片
	 */
	private void uploadImage(final Handler shareHandler,String descriptionText) {
		if (imageMsgEntity != null) {

			// Only type "7" reaches an upload; types "5", "6" and all others do nothing here.
			if (imageMsgEntity.type.equals(String.valueOf(5))
					|| imageMsgEntity.type.equals(String.valueOf(6))) {

			} else {
				if(imageMsgEntity.type.equals(String.valueOf(7)))
				{
					imageMsgEntity.image = new File(photofile);
					// Without a login, UploadLoginCallback is given this screen and the handler;
					// with one, a progress dialog is created and uploadPsImage reports to the same
					// handler.
					if (!LoginManager.getinstance().hasLogin()) {
						LoginManager.getinstance().loginWithUi(SharePreviewActivity.this, new UploadLoginCallback(this,shareHandler));
					} else {
						progressDialog = new CenterProgressDialog(
								SharePreviewActivity.this, true);
						ServerApi.uploadPsImage(shareHandler, imageMsgEntity);
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Registration happens only when a path was found, hence the check.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (shareBitmap != null) {
			shareBitmap.recycle();
			shareBitmap = null;
		}
		
	}

}
