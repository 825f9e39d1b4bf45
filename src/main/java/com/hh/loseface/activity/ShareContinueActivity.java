/*
 * After an image is saved, this screen uploads it, shows publish progress and hosts share options.
 * onCreate takes the saved path and an ImageMessage from the Intent. initData uploads at once when
 * logged in, or for entity type "6" even when logged out, and otherwise shows the login dialog.
 * Server replies go to ShareContinueHandler, while hasUploaded and hasPublish decide whether the
 * publish button uploads again, requests release or does nothing. showPublicState keeps the
 * button, progress bar and status text in step, and does nothing for type "6".
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.EmojiGridDialog;
import com.hh.loseface.widget.LevelClearDialog;
import com.hh.loseface.widget.NeedLoginDialog;
import com.hh.loseface.widget.ShareContentView;
import com.rongc.dmx.R;

import app.model.ImageMessage;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.DbRepository;
import app.util.LoginManager;
import app.util.AppSettings;
import app.util.MarketUtils;
import app.util.MessageSender;
import app.util.StringUtils;

import java.io.File;

/**
 * 分享页面（处理上传图片状态）
 */
public class ShareContinueActivity extends BaseActivity implements View.OnClickListener{

    private Button btn_again;
    String photofile;
    private TextView tv_public_state;
    private Button btn_publish;
    ProgressBar upload_progressBar;

    RelativeLayout.LayoutParams imageParams;

    /**
     * Publishing state read by the publish button; neither flag is changed in this class.
     */
    boolean hasPublish = false;
    boolean hasUploaded = false;

    private Button praise_xshow;
    ImageMessage imageMsgEntity;
    ImageView iv_preview;
    BitmapFactory.Options options;
    private ShareContentView shareContentView;
    LevelClearDialog shareFeedbackDialog;
    EmojiGridDialog busnessEmojiGridDialog;
    private boolean dialogShow;
    NeedLoginDialog shareLoginDialog;
    /**加载的页面图*/
    Bitmap shareBitmap;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_continue);
		initTitleBar(0, 0, R.drawable.home_title, 0, 0);
        photofile = getIntent().getStringExtra("share_save_path");
        imageMsgEntity = (ImageMessage)getIntent().getSerializableExtra("imageMsgEntity");
        findView();
        initData();
}

    public void findView() {
        upload_progressBar = (ProgressBar)findViewById(R.id.upload_progressBar);
        btn_publish = (Button)findViewById(R.id.tv_publish);
        btn_again = (Button) findViewById(R.id.btn_again);
        praise_xshow = (Button)findViewById(R.id.praise_xshow);
        tv_public_state = (TextView)findViewById(R.id.tv_public_state);
        iv_preview = (ImageView)findViewById(R.id.iv_preview);
        shareContentView = (ShareContentView)findViewById(R.id.shareContentView);
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills options. The
        // dimensions come from outHeight and outWidth, and shareBitmap stays null from this call.
        shareBitmap = BitmapFactory.decodeFile(photofile, options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        // Posts message 3 to the same handler the uploads use.
        MessageSender.sendMessage(handler, 3);
        btn_publish.setOnClickListener(this);
        btn_again.setOnClickListener(this);
        praise_xshow.setOnClickListener(this);
    }


    private void initData() {
        shareContentView.init(new File(photofile), imageMsgEntity, false);
        shareContentView.setShareSuccessListener(new ShareSuccessListener(this));
        // Type "6" uploads without a login and without a status line; other types need a login. A
        // logged-in user sees "发布中" with the progress bar at 0.
        if (!LoginManager.getinstance().hasLogin()) {
            if (imageMsgEntity.type.equals(String.valueOf(6))) {
                uploadImage(handler);
            } else {
                showLoginDialog();
            }
        } else {
        uploadImage(handler);
        showPublicState(false, true, "发布中", 0);
        }
    }

    @Override
    public void topRightClick(View view) {
        super.topRightClick(view);
        // AppManager is asked to finish all activities with MainHomeActivity as the argument, then
        // MainHomeActivity is started through AppManager.
        AppManager.getActivityManager().finishAllActivity(MainHomeActivity.class);
        AppManager.getActivityManager().startActivity(this, MainHomeActivity.class);
    }

    Handler handler = new ShareContinueHandler(this);


	/**
	 * 上传图片
	 *
	 */
    private void uploadImage(Handler handler) {
        // A null entity sends nothing. Both branches upload the same fields and file; only non-"6"
        // types are first stored through DbRepository.
        if (imageMsgEntity != null) {
            if (imageMsgEntity.type.equals(String.valueOf(6))) {
                ServerApi.uploadImage(handler, imageMsgEntity.resourceId, imageMsgEntity.label, imageMsgEntity.description, new File(photofile));
            } else {
                //把图片记录存入数据库
                DbRepository.saveImageMsgs(imageMsgEntity);
                ServerApi.uploadImage(handler, imageMsgEntity.resourceId, imageMsgEntity.label, imageMsgEntity.description, new File(photofile));
            }
        }
    }

    /**
     * 显示登陆页面
     */
    private void showLoginDialog() {
        // The dialog is created once and reused. Listeners are set again on each call, and the
        // state line switches to the not-logged-in failure text.
        if (shareLoginDialog == null) {
            shareLoginDialog = new NeedLoginDialog(this);
        }
        shareLoginDialog.show();
        shareLoginDialog.setOnclickListener(new ShareLoginListener(this));
        showPublicState(false, false, "发布失败,未登录！", 0);
        shareLoginDialog.setOnDismissListener(new ShareLoginDismissListener(this));
    }

    /**
     * 显示发布状态
     * @param showButton
     * @param showUpload
     * @param text
     * @param progress
     */
    final void showPublicState(boolean showButton, boolean showUpload, String text, int progress) {
        // For type "6" none of the publish widgets are touched.
        if (!imageMsgEntity.type.equals(String.valueOf(6))) {
            if (showButton) {
                btn_publish.setVisibility(View.VISIBLE);
            } else {
                btn_publish.setVisibility(View.INVISIBLE);
            }
            if (showUpload) {
                upload_progressBar.setVisibility(View.VISIBLE);
                upload_progressBar.setProgress(progress);
            } else {
                upload_progressBar.setVisibility(View.INVISIBLE);
                upload_progressBar.setProgress(0);
            }
            if (StringUtils.isEmpty(text)) {
                tv_public_state.setVisibility(View.INVISIBLE);
                tv_public_state.setText("");
            } else {
                tv_public_state.setVisibility(View.VISIBLE);
                tv_public_state.setText(text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish://发布
                // A logged-in user can publish only while hasPublish is false. If the upload
                // already succeeded, the release request carries the publish type and resourceId;
                // otherwise the image is uploaded again. Logged-out users get the login dialog.
                if (LoginManager.getinstance().hasLogin()) {
                    if (!hasPublish) {
                        if (hasUploaded) {
                            ServerApi.requestRelease(handler, imageMsgEntity.getPublishType(), imageMsgEntity.resourceId);
                        } else {
                            ServerApi.uploadImage(handler, imageMsgEntity.resourceId, imageMsgEntity.label, imageMsgEntity.description, new File(photofile));
                        }
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.btn_again:
                // Same path as the back button: AppManager is called with MainHomeActivity, then
                // the camera screen opens.
                AppManager.getActivityManager().finishAllActivity(MainHomeActivity.class);
                ActivityUtils.start(this, MainTakePhotoActivity.class);
                break;
            case R.id.praise_xshow:
                MarketUtils.openAppMarket(this);
                // Stores the comment flag as true right after opening the market.
                AppSettings.setComment(true);
                break;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // On return, a feedback dialog that was shown is dismissed once AppSettings reports that
        // feedback was given.
        if (dialogShow) {
            if (AppSettings.hasFeedBack()) {
                if (shareFeedbackDialog != null) {
                    shareFeedbackDialog.dismiss();
                }
            }
        }

    }

    //	返回处理
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        // The base handling runs first, then the same navigation as the "again" button.
        AppManager.getActivityManager().finishAllActivity(MainHomeActivity.class);
        ActivityUtils.start(this, MainTakePhotoActivity.class);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap only if one was set; setting it to null after recycle prevents a second
        // recycle.
        if (shareBitmap != null)
        {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }
}
