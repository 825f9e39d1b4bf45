/*
 * Shows a photo over a cached theme background, lets the user adjust it, and saves the composed
 * preview as a new image for the photo editor. onCreate reads the photo path, the theme item and a
 * sample size from the intent, then findView loads the background and reads the photo's size, and
 * setListener wires the buttons and the seek bar. Layout sizing, seek-bar changes and server
 * replies go to listener and handler classes that are given this activity. Several fields are
 * package-visible, where those classes can reach them.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.model.ThemeItem;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.AppSettings;
import app.util.BitmapCache;
import app.util.BitmapColorAdjuster;
import app.util.DbRepository;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.TouchImageView;
import com.rongc.dmx.R;

public class ThemePhotoEditActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_preview;
    FrameLayout preview_layout;
    TouchImageView touchImageView;
    BitmapFactory.Options options;
    String photofile;

    ThemeItem themeEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_photo_edit);
        // The camera path wins. The album path is read only when the camera path is null or empty.
        photofile = getIntent().getStringExtra("take_photo_path");
        if (StringUtils.isEmpty(photofile)) {
            photofile = getIntent().getStringExtra("album_image_path");
        }
        themeEntity = (ThemeItem) getIntent().getSerializableExtra("theme_entity");
        // Comparing from the literal side means a null isLove gives the not-liked icon instead of
        // throwing.
        if ("1".equals(themeEntity.isLove)) {
            initTitleBar(0, R.drawable.back_btn, R.drawable.like_click, 0, 0);
        } else {
            initTitleBar(0, R.drawable.back_btn, R.drawable.like_normal, 0, 0);
        }
        // The background is found by the theme image URL in the image loader's disk cache. Its
        // absolute path is then used, with "bg", as the memory-cache key in findView.
        bgThemePath = imageLoader.getDiskCache().get(themeEntity.imageUrl).getAbsolutePath();
        // With the default of 1, the background is not downsampled.
        themeBgInSampleSize = getIntent().getIntExtra("themeBgInSampleSize", 1);
        findView();
        setListener();
    }

    private LinearLayout previewParent;
    private ImageView iv_choose_theme;
    private ImageView iv_guide_handle_image;
    private ImageView iv_ok;

    private SeekBar seekBar;

    private void findView() {

        previewParent = (LinearLayout) findViewById(R.id.preview_parent_layout);
        preview_layout = (FrameLayout) findViewById(R.id.preview_layout);
        iv_preview = (ImageView) findViewById(R.id.iv_preview);

        iv_choose_theme = (ImageView) findViewById(R.id.iv_choose_theme);
        iv_guide_handle_image = (ImageView) findViewById(R.id.iv_guide_handle_image);
        iv_ok = (ImageView) findViewById(R.id.iv_ok);

        touchImageView = (TouchImageView) findViewById(R.id.touchImageView);

        seekBar = (SeekBar) findViewById(R.id.seekBar);

        options = new BitmapFactory.Options();
        options.inSampleSize = themeBgInSampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The background comes from the memory cache under the key "bg" plus its path, not from a
        // fresh decode of the file.
        themeBgBitmap = BitmapCache.getBitmapFromMemCache("bg",bgThemePath);
        iv_preview.setImageBitmap(themeBgBitmap);
        // The face rectangle is measured on the background once, when the screen is built.
        themeRect = PhotoUtils.getFaceRect(themeBgBitmap);


        // This options object replaces the one above. With inJustDecodeBounds set, decodeFile
        // returns null and only fills options.outWidth and outHeight with the photo's full size,
        // so themeBitmap holds no pixels after this line.
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        themeBitmap = BitmapFactory.decodeFile(photofile, options);

        getPreviewlayoutWH(previewParent, new ThemePhotoEditSizeListener(this));
        DbRepository.getThemeListByCid(themeEntity.classifyId);
        // The guide overlay shows only while the saved guide flag is true. Each button in onClick
        // hides it and clears the flag.
        if (AppSettings.getGuideTheme()) {
            iv_guide_handle_image.setImageResource(R.drawable.guide_handle_image);
            iv_guide_handle_image.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        iv_choose_theme.setOnClickListener(this);
        iv_guide_handle_image.setOnClickListener(this);
        iv_ok.setOnClickListener(this);

        // The progress is set before the listener is attached below, so the starting value of 50
        // does not reach the listener.
        seekBar.setProgress(50);
        seekBar.setSelected(true);

        seekBar.setOnSeekBarChangeListener(new ThemePhotoEditSeekBarListener(this));
    }


    Handler handler = new ThemePhotoEditHandler(this);


    @Override
    public void topRightClick(View view) {
        // A theme already marked as liked sends no request.
        if ("1".equals(themeEntity.isLove))
            return;
        ServerApi.requestThemeLike(handler, themeEntity.id);//未登录用户可以不需要登录进行[喜欢]
    }

    private String bgThemePath;
    int[] themeRect;
    Bitmap themeBitmap;
    Bitmap themeBgBitmap;
    Bitmap tmpBitmap;
    private int themeBgInSampleSize;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_theme:
                iv_guide_handle_image.setVisibility(View.GONE);
                AppSettings.setGuideTheme(false);
                // The photo path is handed over through a static field. This screen and
                // ThemePhotoChoosedActivity are then both closed.
                ThemeChooseActivity.themePhotofile = photofile;
                finish();
                AppManager.getActivityManager().finishActivity(ThemePhotoChoosedActivity.class);
                break;
            case R.id.iv_guide_handle_image:
                iv_guide_handle_image.setVisibility(View.GONE);
                AppSettings.setGuideTheme(false);
                break;
            case R.id.iv_ok:
                iv_guide_handle_image.setVisibility(View.GONE);
                AppSettings.setGuideTheme(false);
                // The preview layout is written to a file named savethemebg.jpg. The path passed
                // on below is built from the same name under StorageUtils.DIR_RESOURCE, so the two
                // must match.
                PhotoUtils.saveView2File(preview_layout, "savethemebg.jpg");
                Intent intent2 = new Intent(this, EditPhotoActivity.class);
                intent2.putExtra("edit_prepare_path", StorageUtils.DIR_RESOURCE + "savethemebg.jpg");
                ActivityUtils.start(this, intent2);
                // themeBitmap is cached under "bg" with the saved file's path as its key. This is
                // the same key shape findView reads the background with.
                BitmapCache.addBitmapToMemoryCache("bg", themeBitmap, StorageUtils.DIR_RESOURCE + "savethemebg.jpg");
                break;

            default:
                break;
        }
    }

    /**
     * These adjustment values start at zero, and nothing in this class changes them.
     */
    float nSigma = 0f;
    float nBrightness = 0f;
    float nContrast = 0f;

    BitmapColorAdjuster imageProcessUtil = new BitmapColorAdjuster();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        themeBitmap.recycle();
        tmpBitmap.recycle();
        themeBitmap = null;
        tmpBitmap = null;

        // The adjuster's pixels are cleared after both bitmaps are recycled.
        if (imageProcessUtil != null) {
            imageProcessUtil.clearPixels();
        }

    }
}
