/*
 * Lazily created singleton that displays banner images and opens the rules-help page. initBanner
 * sizes an ImageView to the full screen width, loads the banner picture through Universal Image
 * Loader with one shared options object, and attaches a BannerClickListener. skipToHelp reads the
 * stored settings JSON, looks up a URL by type and opens WebViewActivity.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.WebViewActivity;
import com.rongc.dmx.R;

import app.model.BannerEntity;
import response.SettingIndexResp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BannerManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static BannerManager bannerManager;
    private ImageLoader imageLoader;
    private DisplayImageOptions emptyOptions;

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        if (bannerManager == null) {
            bannerManager = new BannerManager();
        }
        return bannerManager;
    }

    public void initBanner(ImageView imageView, final BannerEntity bannerEntity, ImageSize imageSize) {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }

        // A null banner or empty picture URL does nothing, so the view keeps its size, image and
        // any earlier click listener.
        if (bannerEntity != null && !StringUtils.isEmpty(bannerEntity.getPicUrl())) {
            if (imageSize == ImageSize.largeSize) {
                imageView.getLayoutParams().width = AppConstants.mScreenWidth;
                // Integer math gives 30% of screen width: a 1080-pixel screen gives 1080*30/100 =
                // 324. smallSize gives 1080*22/100 = 237, with 237.6 truncated.
                imageView.getLayoutParams().height = AppConstants.mScreenWidth * 30 / 100;
            } else if (imageSize == ImageSize.smallSize) {
                imageView.getLayoutParams().width = AppConstants.mScreenWidth;
                imageView.getLayoutParams().height = AppConstants.mScreenWidth * 22 / 100;
            }
            imageLoader.displayImage(bannerEntity.getPicUrl(), imageView, getEmptyOption());
            imageView.setOnClickListener(new BannerClickListener(this, bannerEntity));
        }

    }

    /**
     * 跳转到规则帮助页面
     */
    public void skipToHelp(Context context, String type) {
        String settingindexstr = AppSettings.getSettingindex();
        // An empty stored settings string opens nothing.
        if (!StringUtils.isEmpty(settingindexstr)) {
            Gson gson = new Gson();
            SettingIndexResp resp = gson.fromJson(settingindexstr, SettingIndexResp.class);
            String url = resp.getSettingResp().getUrlByType(type);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "规则帮助");
            // String.valueOf turns a null URL into the text "null" rather than passing null.
            intent.putExtra("urlData", String.valueOf(url));
            intent.putExtra("jumpType", 2);
            ActivityUtils.start(context, intent);

        }
    }

    private DisplayImageOptions getEmptyOption() {
        // Built once and shared by every banner. It uses the same drawable for loading, an empty
        // URI and failure, caches on disk but not in memory, and decodes RGB_565 bitmaps.
        if (emptyOptions == null) {
            emptyOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.empty_bg)
                    .showImageForEmptyUri(R.drawable.empty_bg)
                    .showImageOnFail(R.drawable.empty_bg).cacheInMemory(false)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return emptyOptions;
    }


    public static enum ImageSize {
        largeSize, smallSize;
    }


}
