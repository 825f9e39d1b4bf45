/*
 * Camera screen for a chosen theme. onCreate sets up the CameraContainer, hands it the handler
 * that gets the capture results, and gives the base class a size listener for the preview layout.
 * The capture button asks the container to save a picture as themetakephoto.jpg, and the camera is
 * released when the activity is destroyed.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.ThemeItem;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.camera.CameraContainer;
import com.rongc.dmx.R;

public class ThemeTakePhotoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_take_photo;
    FrameLayout preview_layout;
    private CameraContainer cameraContainer;

    ThemeItem themeEntity;


    /**
     * This is created with the activity, so it already exists when onCreate passes it to the
     * camera container.
     */
    Handler handler = new ThemeTakePhotoHandler(this);

    private LinearLayout previewParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_take_photo);
        initTitleBar(0, R.drawable.back_btn, 0, 0, 0);
        themeEntity = (ThemeItem) getIntent().getSerializableExtra("theme_entity");

        previewParent = (LinearLayout) findViewById(R.id.preview_parent_layout);
        preview_layout = (FrameLayout) findViewById(R.id.preview_layout);


        iv_take_photo = (ImageView) findViewById(R.id.iv_take_photo);

        cameraContainer = (CameraContainer) findViewById(R.id.cameraContainer);
        cameraContainer.setDefaultCamera(true);
        iv_take_photo.setOnClickListener(this);
        // Capture results from the container come back through this handler.
        cameraContainer.setHandle(handler);
        getPreviewlayoutWH(previewParent, new ThemeTakePhotoSizeListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void topRightClick(View view) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take_photo:
                // Each press saves to the same file name, so a newer shot replaces the earlier one
                // of that name.
                cameraContainer.takePicture("themetakephoto.jpg");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released here, so a closed screen does not keep holding it.
        cameraContainer.releaseCamera();
    }
}
