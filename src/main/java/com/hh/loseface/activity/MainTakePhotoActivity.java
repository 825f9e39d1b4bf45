/*
 * Offers three ways to pick a source image (camera, local album or theme photos) and hands the
 * result to the next screen. onClick records the chosen source in the shared
 * AppConstants.imageMsgEntity, clears the main guide flag and launches the camera, the picker or
 * ThemeChooseActivity. Camera and album results return through onActivityResult, which resolves a
 * file path and starts AlbumImgActivity with it under "album_image_path". The optional AppConfig
 * passed as "start_entity" drives the red-point badge and is handed on to the theme screen, and
 * destroying this screen asks AppManager to start MainHomeActivity.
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

import app.model.AppConfig;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.AppSettings;
import app.util.BitmapCache;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.io.File;

/**
 * 选择进入相册模式
 */
public class MainTakePhotoActivity extends BaseActivity implements
        View.OnClickListener {

    private View btn_cancel;

    private ImageView tv_theme;

    private ImageView iv_album;

    private ImageView iv_take_photo;

    /**
     * Path returned by PhotoUtils.takePhotoAndSave; onActivityResult falls back to it when the
     * camera result carries no Uri.
     */
    private String takePhoto;

    View red_point;

    /**
     * Optional config from the "start_entity" extra; when it is null the badge logic is skipped
     * and null is forwarded to the theme screen.
     */
    AppConfig startEntity;

    private Handler handler = new MainTakePhotoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        // -1 is MATCH_PARENT, so the window fills the screen in both dimensions.
        getWindow().setLayout(-1,-1);
        startEntity = (AppConfig) getIntent().getSerializableExtra("start_entity");
        initView();
        initData();
    }

    private void initView() {
        iv_album = (ImageView) findViewById(R.id.iv_album);
        iv_take_photo = (ImageView) findViewById(R.id.iv_take_photo);
        tv_theme = (ImageView) findViewById(R.id.tv_theme);
        red_point = findViewById(R.id.red_point);
        btn_cancel = findViewById(R.id.btn_cancel);
        iv_album.setOnClickListener(this);
        iv_take_photo.setOnClickListener(this);
        tv_theme.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initData(){
        if (startEntity != null) {
            // The badge shows when either incoming count exceeds the locally stored one; e.g.
            // stored themeNum 3 and entity themeNum 5 shows it, while equal counts hide it. Only
            // themeNum is written back in this class, so a higher classifyNum keeps the badge
            // showing.
            if (startEntity.classifyNum > AppSettings.getClassifyNum() || startEntity.themeNum > AppSettings.getThemeNum()) {
                red_point.setVisibility(View.VISIBLE);
            }else{
                red_point.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        BitmapCache.releaseAllMitmaoCache();
    }

    /**
     * 关闭按钮
     */
    public void finishAct(View v) {
        finish();
    }

    @Override
    public void topRightClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take_photo: // 拍照
                AppSettings.setGuideMain(false);
                // The source codes kept in the shared entity are 2 for camera, 1 for theme and 4
                // for album.
                AppConstants.imageMsgEntity.type = String.valueOf(2);
                takePhoto = PhotoUtils.takePhotoAndSave(this, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
                break;
            case R.id.tv_theme: // 主题照片
                AppSettings.setGuideMain(false);
                if (startEntity != null) {
                    // Storing the current themeNum marks the new themes as seen, so initData hides
                    // the badge next time unless classifyNum is still higher.
                    AppSettings.setThemeNum(startEntity.themeNum);
                }
                ThemeChooseActivity.themePhotofile = "";
                AppConstants.imageMsgEntity.type = String.valueOf(1);
                red_point.setVisibility(View.GONE);
                Intent intent = new Intent(this, ThemeChooseActivity.class);
                intent.putExtra("start_entity", startEntity);
                ActivityUtils.start(this, intent);
                break;
            case R.id.iv_album: // 本地相册
                AppSettings.setGuideMain(false);
                AppConstants.imageMsgEntity.type = String.valueOf(4);
                // Opens the picker only when more than 3000 ms have passed since mLastTime; inside
                // that window the tap only stamps mLastTime with the current time.
                if (System.currentTimeMillis() - mLastTime > 3000) {
                    PhotoUtils.choosePhoto(this, Constants.RequestCodes.ALBUM_REQUEST);
                } else {
                    mLastTime = System.currentTimeMillis();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
                String filepath = null;
                // With no returned Uri, the path saved in takePhoto when the camera was launched
                // is used.
                if (intent == null || intent.getData() == null) {
                    filepath = takePhoto;
                } else {
                    final Uri selectedImage = intent.getData();
                    if (selectedImage != null) {
                        filepath = PhotoUtils.getUriPath(this, selectedImage);
                    } else {
                        Bitmap bitmap = intent.getExtras().get("data") != null ? (Bitmap) intent.getExtras().get("data") : null;
                        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                        filepath = PhotoUtils.getUriPath(this, Uri.parse(uri));
                    }
                }
                // The next screen opens only for a non-empty path to an existing file, so a
                // capture that left no file does nothing.
                if (!StringUtils.isEmpty(filepath) && new File(filepath).exists()) {
                    Intent intentAlbum = new Intent(this, AlbumImgActivity.class);
                    intentAlbum.putExtra("album_image_path", filepath);
                    ActivityUtils.start(this, intentAlbum);
                }
                break;
            case Constants.RequestCodes.ALBUM_REQUEST:
                // The picked image's Uri is turned into a path and passed on without an existence
                // check.
                if (intent != null) {
                    String imgPath = PhotoUtils.getUriPath(this, intent.getData());
                    Intent intentImg = new Intent(this, AlbumImgActivity.class);
                    intentImg.putExtra("album_image_path", imgPath);
                    ActivityUtils.start(this, intentImg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, whether it comes from the cancel button, finishAct or the system.
        AppManager.getActivityManager().startActivity(this, MainHomeActivity.class);
        super.onDestroy();
    }
}
