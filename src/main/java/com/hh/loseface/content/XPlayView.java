/*
 * Builds the app's home screen. The constructor inflates view_xplay and findView binds the menu
 * tiles, the "more" links, the lists and the banner areas, with every click routed through one
 * onClick switch. That switch either starts an activity, opens the camera or album picker, or
 * opens the game page. init sends the index requests (PS demand, coloured, circle, draw, and
 * banners for "play") to one shared XPlayViewHandler, then reskins the eight menu icons from
 * cached settings. Camera and album results return through onActivityResult, which passes the
 * image path to AlbumImgActivity; a pull-to-refresh clears hasInited and runs init again.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.AlbumImgActivity;
import com.hh.loseface.activity.CircleListActivity;
import com.hh.loseface.activity.PainterProductActivity;
import com.hh.loseface.activity.PersonalTailorActivity;
import com.hh.loseface.activity.PricePsActivity;
import com.hh.loseface.activity.ProductDetailActivity;
import com.hh.loseface.activity.PsProductActivity;
import com.hh.loseface.activity.SeekPsActivity;
import com.hh.loseface.activity.ThemeChooseActivity;
import com.hh.loseface.activity.WebViewActivity;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import app.model.BannerIndexEntity;
import app.model.ProductDetail;
import app.model.SettingItemEntity;
import app.model.XShowListEntity;
import app.net.callback.ServerApi;
import response.SettingIndexResp;
import app.util.ActivityUtils;
import app.util.ApkDownloader;
import app.util.AppSettings;
import app.util.Constants;
import app.util.PhotoUtils;
import app.util.StringUtils;
import app.util.SwipeRefreshHelper;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * app首页
 */
public class XPlayView extends BaseView implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * 菜单相关
     */
    private View take_photo_layout, theme_layout, album_layout, game_layout, circle_layout, ps_layout, custom_layout, painter_layout;

    /**
     * These lists sit inside the swipe-refresh container; findView turns off their focus.
     */
    ListView ps_listview, circle_listview, painter_listview;

    /**
     * 彩绘相关
     */
    LinearLayout color_draw_layout, color_draw_layout2, color_draw_dr_layout;

    SinglelineBottomView singlelineBottomView;
    BannerIndexEntity bannerIndexEntity;

    /**
     * Checked by init before it sends any request; onRefresh sets it back to false so that init
     * runs its whole body again.
     */
    boolean hasInited;
    RelativeLayout.LayoutParams imageLayoutParms;

    /**
     * 广告
     */
    BannerPagerView bannerPagerView;
    /**
     * 广告图片
     */
    ImageView iv_oneBanner, iv_twoBanner, iv_threeBanner;

    /**
     * 拍照保存的图片路径
     */
    private String takePhoto;

    /**
     * Every ServerApi request made by this view reports to this one handler, which is built with a
     * reference to the view.
     */
    private Handler handler = new XPlayViewHandler(this);

    /**
     * 查看更多点击区域
     */
    private View tv_ps_more, tv_caihui_more, tv_circle_more, tv_painter_more;
    /**
     * 点击效果和以上效果相同的层
     */
    FrameLayout layout_seek_painter_more, layout_seek_ps_more;

    LinearLayout layout_newest_ps;

    LinearLayout layout_newest_draw;
    LinearLayout layout_newest_draw_view;
    LinearLayout layout_desigen;
    LinearLayout layout_circle;
    LinearLayout layout_painter;

    /**
     * Pull-to-refresh container; this view is its listener, so a pull calls onRefresh.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    public XPlayView(Context context) {
        super(context);
        // The layout is inflated with attachToRoot true, so its children become children of this
        // view. findView must run after inflation, or every findViewById would return null.
        mLayoutInflater.inflate(R.layout.view_xplay, this, true);
        findView();
    }

    public XPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_xplay, this, true);
        findView();
    }

    private void findView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        /**
         * 菜单显示
         */
        ps_listview = (ListView) findViewById(R.id.ps_listview);
        circle_listview = (ListView) findViewById(R.id.circle_listview);
        painter_listview = (ListView) findViewById(R.id.painter_listview);
        take_photo_layout = findViewById(R.id.take_photo_layout);
        theme_layout = findViewById(R.id.theme_layout);
        album_layout = findViewById(R.id.album_layout);
        game_layout = findViewById(R.id.game_layout);
        circle_layout = findViewById(R.id.circle_layout);
        ps_layout = findViewById(R.id.ps_layout);
        custom_layout = findViewById(R.id.custom_layout);
        painter_layout = findViewById(R.id.painter_layout);
        /**
         * 彩图区域
         */
        color_draw_layout = (LinearLayout) findViewById(R.id.color_draw_layout);
        color_draw_layout2 = (LinearLayout) findViewById(R.id.color_draw_layout2);
        color_draw_dr_layout = (LinearLayout) findViewById(R.id.color_draw_dr_layout);

        bannerPagerView = (BannerPagerView) findViewById(R.id.bannerPagerView);
        singlelineBottomView = (SinglelineBottomView) findViewById(R.id.singlelineBottomView);
        iv_oneBanner = (ImageView) findViewById(R.id.iv_oneBanner);
        iv_twoBanner = (ImageView) findViewById(R.id.iv_twoBanner);
        iv_threeBanner = (ImageView) findViewById(R.id.iv_threeBanner);
        /**
         * 查看更多的地方
         */
        tv_ps_more = findViewById(R.id.tv_ps_more);
        tv_caihui_more = findViewById(R.id.tv_caihui_more);
        tv_circle_more = findViewById(R.id.tv_circle_more);
        tv_painter_more = findViewById(R.id.tv_painter_more);
        /**
         * 点击效果和以上效果相同的层
         */
        layout_seek_ps_more = (FrameLayout) findViewById(R.id.layout_seek_ps_more);
        layout_seek_painter_more = (FrameLayout) findViewById(R.id.layout_seek_painter_more);
        /**
         * 列表的容器
         */
        layout_newest_ps = (LinearLayout) findViewById(R.id.layout_newest_ps);
        layout_newest_draw = (LinearLayout) findViewById(R.id.layout_newest_draw);
        layout_newest_draw_view = (LinearLayout) findViewById(R.id.layout_newest_draw_view);
        layout_desigen = (LinearLayout) findViewById(R.id.layout_desigen);
        layout_circle = (LinearLayout) findViewById(R.id.layout_circle);
        layout_painter = (LinearLayout) findViewById(R.id.layout_painter);
        /**
         * 列表不获取焦点
         */
        ps_listview.setFocusable(false);
        circle_listview.setFocusable(false);
        painter_listview.setFocusable(false);
        /**
         * 入口的监听
         */
        layout_seek_painter_more.setOnClickListener(this);
        layout_seek_ps_more.setOnClickListener(this);
        take_photo_layout.setOnClickListener(this);
        theme_layout.setOnClickListener(this);
        album_layout.setOnClickListener(this);
        game_layout.setOnClickListener(this);
        circle_layout.setOnClickListener(this);
        ps_layout.setOnClickListener(this);
        custom_layout.setOnClickListener(this);
        painter_layout.setOnClickListener(this);
        /**
         * 查看更多的监听
         */
        tv_ps_more.setOnClickListener(this);
        tv_caihui_more.setOnClickListener(this);
        tv_circle_more.setOnClickListener(this);
        tv_painter_more.setOnClickListener(this);
    }

    public void init() {
        // Each request is independent and is handled by its own reply code in the handler, so the
        // order of these calls does not matter. initMenuIcon reads only cached settings and does
        // not wait for any reply.
        if (hasInited == false) {
            //填充数据
            refreshPs();
            ServerApi.requestColouredIndex(handler);
            ServerApi.requestCircleIndex(handler);
            ServerApi.requestDrawIndexNew(handler);
            // Banner request with group "play" and an empty second argument; XShowImageList calls
            // the same API with "show" and its tab type.
            ServerApi.requestBannerIndex(handler, "play", "");
            //初始化菜单
            initMenuIcon();
        }
    }

    /**
     * 刷新ps 需求数据
     */
    public void refreshPs() {
        // Kept separate from init so the PS demand block can be reloaded on its own; onRefresh
        // calls it again after init.
        ServerApi.requestDemandPIndex(handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Branches on the request code only, and resultCode is never read. A cancelled pick is
        // filtered out by the null-data and file-exists checks below.
        switch (requestCode) {
            case Constants.RequestCodes.ALBUM_REQUEST://相册
                if (resultData != null) {
                    // The content Uri from the picker is turned into a file path and passed to
                    // AlbumImgActivity as "album_image_path".
                    String albumPath = PhotoUtils.getUriPath(mContext, resultData.getData());
                    Intent intent = new Intent(mContext, AlbumImgActivity.class);
                    intent.putExtra("album_image_path", albumPath);
                    ActivityUtils.start(mContext, intent);
                }
                break;
            case Constants.RequestCodes.TAKE_PHOTO_REQUEST:// 拍照
                // The Uri in the returned intent is used first. When the intent has no data, the
                // path comes from takePhoto, which was stored when the camera was launched in
                // onClick.
                String cameraFilePath;
                if (resultData != null && resultData.getData() != null) {
                    Uri uri = resultData.getData();
                    if (uri != null) {
                        cameraFilePath = PhotoUtils.getUriPath(mContext, uri);
                    } else {
                        Uri newPhotoUrl = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                (Bitmap) resultData.getExtras().get("data"), null, null));
                        cameraFilePath = PhotoUtils.getUriPath(mContext, newPhotoUrl);
                    }
                } else {
                    cameraFilePath = takePhoto;
                }
                // The editor opens only when a path was found and that file exists, so a cancelled
                // capture that left no file does nothing.
                if (!StringUtils.isEmpty(cameraFilePath) && new File(cameraFilePath).exists()) {
                    Intent intent = new Intent(mContext, AlbumImgActivity.class);
                    intent.putExtra("album_image_path", cameraFilePath);
                    ActivityUtils.start(mContext, intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A product with a non-empty joinId always opens PsProductActivity, whatever its jumpType.
     * Otherwise jumpType decides: 0 opens the product detail with the whole group's product list,
     * 1 and 2 open WebViewActivity with jumpText as the URL and the type passed on, and 3 starts
     * an APK download from jumpText. Any other value does nothing.
     */
    final void colorDrawClick(ProductDetail productDetail, XShowListEntity xShowListEntity) {
        if (StringUtils.isEmpty(productDetail.joinId)) {
            if (productDetail.jumpType == 0) {
                //直接进入商品详情页面
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("xShowType", "6");
                intent.putExtra("productEntity", productDetail);
                // Intent extras need a Serializable, so this cast depends on the list object that
                // holds productList being serializable at runtime.
                intent.putExtra("productList", (Serializable) xShowListEntity.productList);
                ActivityUtils.start(mContext, intent);
            } else if (productDetail.jumpType == 1) {
                //直接进入WebViewActivity
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("urlData", productDetail.jumpText);
                intent.putExtra("jumpType", 1);
                ActivityUtils.start(mContext, intent);
            } else if (productDetail.jumpType == 2) {
                //直接进入WebViewActivity
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("urlData", productDetail.jumpText);
                intent.putExtra("jumpType", 2);
                ActivityUtils.start(mContext, intent);
            } else if (productDetail.jumpType == 3) {
                // The "start download" toast appears before downApk is called, so it shows even
                // when downApk then throws an IOException, which is only printed.
                try {
                    ToastUtils.showShort("开始下载");
                    ApkDownloader.getInstance().downApk(productDetail.jumpText, mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //定制商品
            Intent intent = new Intent(mContext, PsProductActivity.class);
            intent.putExtra("joinId", productDetail.joinId);
            ActivityUtils.start(mContext, intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The image loader's memory cache is cleared on every click, including clicks that only
        // start an activity.
        imageLoader.clearMemoryCache();
        switch (v.getId()) {
            case R.id.take_photo_layout://拍照
                // The photo entry points turn off the main guide and set a type on the shared
                // AppConstants.imageMsgEntity: 2 for camera, 1 for themed photo, 4 for album.
                AppSettings.setGuideMain(false);
                AppConstants.imageMsgEntity.type = String.valueOf(2);
                // The returned path is kept so that onActivityResult can find the photo when the
                // camera result carries no data Uri.
                takePhoto = PhotoUtils.takePhotoAndSave(mContext, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
                break;
            case R.id.theme_layout:// 有主题的拍照
                AppSettings.setGuideMain(false);
                //每次点击时清空主题拍照图片的路径
                ThemeChooseActivity.themePhotofile = "";
                AppConstants.imageMsgEntity.type = String.valueOf(1);
                ActivityUtils.start(mContext, ThemeChooseActivity.class);
                break;
            case R.id.album_layout:// 相册
                AppSettings.setGuideMain(false);
                AppConstants.imageMsgEntity.type = String.valueOf(4);
                // The picker opens only when more than 3000 ms have passed since mLastTime. Inside
                // that window the click only stores the current time. For example, if mLastTime
                // was 1000 ms ago, nothing opens and mLastTime moves to now.
                if (System.currentTimeMillis() - mLastTime > 3 * 1000) {
                    PhotoUtils.choosePhoto((Activity) mContext, Constants.RequestCodes.ALBUM_REQUEST);
                } else {
                    mLastTime = System.currentTimeMillis();
                }
                break;
            case R.id.game_layout:// 游戏
                // The game URL comes from app settings. An empty value shows a placeholder toast
                // instead of opening WebViewActivity with jumpType 2.
                String gameUrl = AppSettings.getGameUrl();
                if (!StringUtils.isEmpty(gameUrl)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "玩游戏");
                    intent.putExtra("urlData", gameUrl);
                    intent.putExtra("jumpType", 2);
                    ActivityUtils.start(mContext, intent);
                } else {
                    ToastUtils.showShort("玩命开发中");
                }
                break;
            case R.id.ps_layout:// 找私照
                ActivityUtils.start(mContext, SeekPsActivity.class);
                break;
            case R.id.custom_layout: // 彩绘定制
                ActivityUtils.start(mContext, PersonalTailorActivity.class);
                break;
            case R.id.circle_layout:// 圈子
                ActivityUtils.start(mContext, CircleListActivity.class);
                break;
            case R.id.painter_layout:// 画家
                ActivityUtils.start(mContext, PainterProductActivity.class);
                break;
            // The "more" links and the overlapping seek FrameLayouts lead to the same screens as
            // their matching menu tiles.
            case R.id.tv_ps_more:
                ActivityUtils.start(mContext, PricePsActivity.class);
                break;
            case R.id.layout_seek_ps_more:
                ActivityUtils.start(mContext, PricePsActivity.class);
                break;
            case R.id.tv_caihui_more:
                ActivityUtils.start(mContext, PersonalTailorActivity.class);
                break;
            case R.id.tv_circle_more:
                ActivityUtils.start(mContext, CircleListActivity.class);
                break;
            case R.id.tv_painter_more:
                ActivityUtils.start(mContext, PainterProductActivity.class);
                break;
            case R.id.layout_seek_painter_more:
                ActivityUtils.start(mContext, PainterProductActivity.class);
                break;
        }
    }

    private void initMenuIcon() {
        // Parses the cached setting-index JSON. If the string is empty, parsing throws, the list
        // is null, or the list does not hold exactly 8 entries, the method returns and the layout
        // keeps its default icons.
        String settingIndex = AppSettings.getSettingindex();
        if (!StringUtils.isEmpty(settingIndex)) {
            SettingIndexResp settingIndexResp = null;
            List<SettingItemEntity> resps = null;
            try {
                settingIndexResp = new Gson().fromJson(settingIndex, SettingIndexResp.class);
                resps = settingIndexResp.getSettingResp().getAnlist();
                if (resps == null) {
                    return;
                }
                if (resps.size() != 8) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            ImageView iv_take_photo = (ImageView) findViewById(R.id.iv_take_photo);
            ImageView iv_theme = (ImageView) findViewById(R.id.iv_theme);
            ImageView iv_album = (ImageView) findViewById(R.id.iv_album);
            ImageView iv_game = (ImageView) findViewById(R.id.iv_game);

            ImageView iv_ps = (ImageView) findViewById(R.id.iv_ps);
            ImageView iv_custom = (ImageView) findViewById(R.id.iv_custom);
            ImageView iv_circle = (ImageView) findViewById(R.id.iv_circle);
            ImageView iv_painter = (ImageView) findViewById(R.id.iv_painter);

            TextView tv_play_game = (TextView) findViewById(R.id.tv_play_game);

            // Entries map to the tiles in reverse order: 7 take photo, 6 theme, 5 album, 4 game, 3
            // PS, 2 custom, 1 circle, 0 painter. Entry 4 also supplies the game label from its
            // Chinese parameter name.
            imageLoader.displayImage(resps.get(7).getParamValue(), iv_take_photo, getEmptyOption());
            imageLoader.displayImage(resps.get(6).getParamValue(), iv_theme, getEmptyOption());
            imageLoader.displayImage(resps.get(5).getParamValue(), iv_album, getEmptyOption());
            imageLoader.displayImage(resps.get(4).getParamValue(), iv_game, getEmptyOption());
            tv_play_game.setText(resps.get(4).getCnParamName());
            imageLoader.displayImage(resps.get(3).getParamValue(), iv_ps, getEmptyOption());
            imageLoader.displayImage(resps.get(2).getParamValue(), iv_custom, getEmptyOption());
            imageLoader.displayImage(resps.get(1).getParamValue(), iv_circle, getEmptyOption());
            imageLoader.displayImage(resps.get(0).getParamValue(), iv_painter, getEmptyOption());
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the flag makes init send every index request again and reload the menu icons.
        hasInited = false;
        init();
        refreshPs();
    }
}
