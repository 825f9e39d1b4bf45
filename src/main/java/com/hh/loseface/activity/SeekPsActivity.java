/*
 * Lets a user post a paid retouch request: pick or shoot a photo, write requirements, choose a
 * preset or typed reward, then submit. Picking a photo in onActivityResult shows a downscaled
 * preview and starts uploading it at once through ServerApi, with replies going to the shared
 * SeekPsHandler. onClick validates the form, and confirmPricePs either submits the order or
 * uploads again first, depending on hasUpload. seekPsEntity collects the image file, price and
 * description across these steps, and the outcome arrives as an EventBus OrderStateEvent, so the
 * activity registers in initView and unregisters in onDestroy.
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
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.TagViewGroup;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.hh.loseface.widget.CenterProgressDialog;
import com.hh.loseface.widget.RewardDialog;
import com.rongc.dmx.R;

import app.model.PublishRequest;
import app.model.UserAssets;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.BannerManager;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import de.greenrobot.event.EventBus;
import event.EventMessages;
import event.EventPoster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要PS（悬赏）
 */
public class SeekPsActivity extends BaseActivity implements View.OnClickListener{

    private EditText edittext;
    private ImageView iv_upload_image;
    private Button btn_confim;
    private TagViewGroup mTagGropView;
    private BitmapFactory.Options options;
    /**
     * Request body built up over the screen's lifetime: the image is set when a photo is picked,
     * and the price and description are filled just before submission.
     */
    PublishRequest seekPsEntity = new PublishRequest();
    int prices[] = {3, 5, 10, 15};
    int payType = -1;//支付方式
    String takePhoto;
    UserAssets queryBalanceEntity;
    CenterProgressDialog progressDialog;
    String accountBuyId;
    String totlePrice;
    int index;
    /**
     * Set when a submit is requested before the image upload has finished; nothing in this class
     * resets it.
     */
    boolean isSubmitInfo = false;
    EditText edit_price;
    RadioGroup radioGroup;
    ProgressBar progressBar;
    /**
     * Tag labels handed to mTagGropView; the group is hidden right after, so they are not on
     * screen by default.
     */
    List<String> listTagView = new ArrayList<String>();
    private int psType;
    /**
     * True once the current image is uploaded; reset to false each time a new image is picked, so
     * confirmPricePs uploads before submitting.
     */
    boolean hasUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_ps);
        initTitleBar(R.string.seek_ps_info, R.drawable.back_btn, 0, 0, R.string.help);
        initView();
        initData();
    }

    private void initView(){
        edittext = (EditText)findViewById(R.id.edittext);
        iv_upload_image = (ImageView)findViewById(R.id.iv_upload_image);
        btn_confim = (Button)findViewById(R.id.btn_confim);
        edit_price = (EditText)findViewById(R.id.edit_price);
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);

        mTagGropView = (TagViewGroup)findViewById(R.id.tagViewGroup);

        iv_upload_image.setOnClickListener(this);
        btn_confim.setOnClickListener(this);
        // Pairs with the unregister in onDestroy; onEventMainThread receives order results only
        // while registered.
        EventBus.getDefault().register(this);
        listTagView.add("唯美");
        listTagView.add("萌");
        listTagView.add("换背景");
        listTagView.add("漫画");
        listTagView.add("搞怪");
        listTagView.add("明星");
        mTagGropView.setTagsWithParams(listTagView);
        mTagGropView.setVisibility(View.GONE);
    }

    private void initData(){
        // Every RadioGroup child except the last gets its position as a tag and a price click
        // listener. The last position is the custom amount typed in edit_price, which onClick
        // reads when index equals it. With four children, tags 0, 1 and 2 go to the presets.
        for (int i=0; i<radioGroup.getChildCount()-1; i++)
        {
            radioGroup.getChildAt(i).setTag(i);
            radioGroup.getChildAt(i).setOnClickListener(new PriceOptionClickListener(this));
        }
        edit_price.setOnFocusChangeListener(new PriceFocusChangeListener(this));
    }

    @Override
    public void topRightClick(View view) {
        super.topRightClick(view);
        BannerManager.getInstance().skipToHelp(SeekPsActivity.this,"help1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = null;
        Uri uri = null;
        switch (requestCode) {
            case Constants.RequestCodes.ALBUM_REQUEST:
                if (data != null) {
                    uri = data.getData();
                    imagePath = PhotoUtils.getUriPath(SeekPsActivity.this, uri);
                }
                break;
            case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
                // A returned content URI is resolved to a file path; with no URI but RESULT_OK,
                // the path prepared beforehand in takePhoto is used.
                if (null != data && null != data.getData()) {
                    uri = data.getData();
                    if (uri != null) {
                        imagePath = PhotoUtils.getUriPath(SeekPsActivity.this, uri);
                    } else {
                        // 获取返回结果
                        Bitmap bitmap = (Bitmap)data.getExtras().get("data");
                        uri =  Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                        imagePath = PhotoUtils.getUriPath(SeekPsActivity.this, uri);
                    }
                } else if (resultCode == RESULT_OK) {
                    imagePath = takePhoto;
                }
                break;
        }

        // An empty path means nothing was picked or the picker was cancelled, so the current image
        // and upload state stay as they were.
        if (!StringUtils.isEmpty(imagePath)) {
            Bitmap myBitmap = null;
            options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so computeSampleSize can pick a reduction
            // before any pixels are decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // The side limit is a quarter of mScreenWidth, and the pixel limit is evaluated left
            // to right as ((w / 4) * w) / 4; with w = 1080 these are 270 and 72900.
            int scale = PhotoUtils.computeSampleSize(options,  AppConstants.mScreenWidth / 4, AppConstants.mScreenWidth / 4 * AppConstants.mScreenWidth / 4);
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            myBitmap = BitmapFactory.decodeFile(imagePath, options);
            if (myBitmap != null) {
                iv_upload_image.setImageBitmap(myBitmap);
            }
            // The full-size file, not the preview bitmap, is what gets uploaded and later
            // submitted.
            seekPsEntity.image = new File(imagePath);
            hasUpload = false;
            showProgress(true);
           ServerApi.uploadImageRUrl(handler, seekPsEntity.image);
        }
    }

    /**
     * Shown with progress 0 when an upload starts; hidden with progress 100 otherwise.
     */
    final void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
        }
    }

    /**
     * One handler instance receives the replies to every ServerApi call in this activity, both
     * uploads and the order submission.
     */
    Handler handler = new SeekPsHandler(this);

    /**
     * 订单消息
     * @param orderStateEvent
     */
    public void onEventMainThread(EventMessages.OrderStateEvent orderStateEvent) {
        // Success needs both isSuccess() and the success state; fail and cancel show their toast
        // whatever the flag says, and progress changes nothing. A pending progress dialog is
        // dismissed first in every case.
        boolean result = orderStateEvent.isSuccess();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Constants.ResultState resultState = orderStateEvent.getState();
        if (result && resultState == Constants.ResultState.success) {
            ToastUtils.showShort("发布成功");
            EventPoster.postRefreshHome(true);
            // After success the screen closes, the home list is asked to refresh, and
            // UserPricePsActivity opens.
            finish();
            ActivityUtils.start(SeekPsActivity.this, UserPricePsActivity.class);

        } else if (resultState == Constants.ResultState.fail){
            ToastUtils.showShort("发布失败");
        } else if(resultState == Constants.ResultState.cancel) {
            ToastUtils.showShort("取消发布");
        } else if (resultState == Constants.ResultState.progress) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_image:
                PhotoSourceDialog bottomDialog = new PhotoSourceDialog(this);
                bottomDialog.setOnItemClickListener(new ImageChooseListener(this, bottomDialog));
                break;
            case R.id.btn_confim:
                // Checks run in order: requirement text, then an image file that still exists on
                // disk, then the amount. The first failure shows a toast and stops.
                if (StringUtils.isEmpty(edittext.getText().toString())) {
                    ToastUtils.showShort("请填写基本要求哦~");
                    return;
                }
                if (seekPsEntity.image == null || !seekPsEntity.image.exists()) {
                    ToastUtils.showShort("还没选择图片哦");
                    return;
                }
                // Only the custom option reads the typed amount. For a preset, totlePrice keeps
                // the value assigned elsewhere, and if none was set the empty check below stops
                // the submit.
                if (index == (radioGroup.getChildCount() -1)) {
                    totlePrice = edit_price.getText().toString();
                }
                if (StringUtils.isEmpty(totlePrice)) {
                    ToastUtils.showShort("请选择或填写悬赏金额");
                    return;
                }
                // isMoney runs before parseFloat, so the parse only sees strings it accepted.
                if (!StringUtils.isMoney(totlePrice)) {
                    ToastUtils.showShort("请选择正确的金额，小数点后最多两位");
                    return;
                }
                // A zero amount such as "0" or "0.00" does not submit; it opens RewardDialog with
                // PsPriceWarnListener and leaves the decision to that dialog.
                if (Float.parseFloat(totlePrice) == 0) {
                    RewardDialog rewardDialog = new RewardDialog(this);
                    rewardDialog.setOnCheckedListener(new PsPriceWarnListener(this, rewardDialog));
                    return;
                }
                confirmPricePs();
              break;
        }
    }

    final void confirmPricePs() {
        // With the image already uploaded the order is sent at once; otherwise a progress dialog
        // opens, isSubmitInfo is set and the upload starts again.
        if (hasUpload) {
            submitOrderInfo();
        } else {
            isSubmitInfo = true;
            try {
                progressDialog = new CenterProgressDialog(SeekPsActivity.this, true);
            } catch (Exception e) {}
            ServerApi.uploadImageRUrl(handler, seekPsEntity.image);
        }
    }

    /**
     * 下订单
     */
    final void submitOrderInfo() {
        // Price and description are copied at send time, so the values in the fields at this
        // moment are the ones submitted.
        seekPsEntity.price = totlePrice;
        seekPsEntity.description = edittext.getText().toString();
        ServerApi.requestPricePSubmit(handler, seekPsEntity);
        progressDialog = new CenterProgressDialog(this, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void topLeftClick(View view) {
        super.topLeftClick(view);
        // Hides the soft keyboard opened for the requirement field after the base class handles
        // the back button.
        closeKeyboard(edittext);
    }
}
