/*
 * Applies the replies of several home screen requests to XPlayView. Banner replies fill the top
 * pager, three single banners and the bottom text line. The colored-draw reply builds two rows of
 * product thumbnails and up to four expert portraits. The demand, circle and painter replies each
 * set a new list adapter and show their sections when data came back. Apart from the top banner
 * pager, sections are only ever made visible here. Most replies set hasInited, while the demand
 * replies end the swipe refresh instead.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.BannerIndexEntity;
import app.model.ProductDetail;
import app.model.XShowListEntity;
import app.util.BannerManager;
import app.net.callback.HandlerCodes;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.CircleXplayAdapter;
import com.hh.loseface.adapter.ProductXplayAdapter;
import com.hh.loseface.adapter.PsXplayAdapter;
import com.rongc.dmx.R;

import java.util.List;

class XPlayViewHandler extends Handler {
  final XPlayView outer;

  XPlayViewHandler(XPlayView view) {
    super();
    outer = view;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case HandlerCodes.HANDLER_BANNERINDEX_SUCCESS:
        //首页banner
        outer.bannerIndexEntity = (BannerIndexEntity) msg.obj;
        // A missing or empty top list hides the pager. An empty list leaves the three single
        // banners and the bottom line unchanged.
        if (outer.bannerIndexEntity.getTopBanner() != null && outer.bannerIndexEntity
            .getTopBanner().size()>0) {
          outer.bannerPagerView.initData(outer.bannerIndexEntity.getTopBanner());
        } else {
          outer.bannerPagerView.setVisibility(View.GONE);
        }

        if (outer.bannerIndexEntity.getOneBanner() != null && outer.bannerIndexEntity
            .getOneBanner().size() > 0) {
          // Only the first entry of each single banner list is shown, at small size.
          BannerManager.getInstance()
              .initBanner(outer.iv_oneBanner, outer.bannerIndexEntity.getOneBanner().get(0),
                  BannerManager.ImageSize.smallSize);
        }

        if (outer.bannerIndexEntity.getTwoBanner() != null && outer.bannerIndexEntity
            .getTwoBanner().size() > 0) {
          BannerManager.getInstance()
              .initBanner(outer.iv_twoBanner, outer.bannerIndexEntity.getTwoBanner().get(0),
                  BannerManager.ImageSize.smallSize);
        }

        if (outer.bannerIndexEntity.getThreeBanner() != null && outer.bannerIndexEntity
            .getThreeBanner().size() > 0) {
          BannerManager.getInstance()
              .initBanner(outer.iv_threeBanner, outer.bannerIndexEntity.getThreeBanner().get(0),
                  BannerManager.ImageSize.smallSize);
        }

        if (outer.bannerIndexEntity.getBottomWord() != null && outer.bannerIndexEntity
            .getBottomWord().size() > 0) {
          outer.singlelineBottomView.initData(outer.bannerIndexEntity.getBottomWord());
        }
        outer.hasInited = true;
        break;
      case HandlerCodes.HANDLER_COLOUREDINDEX_SUCCESS:
        // productList and drList are read without a null check, so both must be present in the
        // reply.
        XShowListEntity xShowListEntity= (XShowListEntity) msg.obj;
        if(xShowListEntity.productList.size()>0){
          outer.layout_newest_draw.setVisibility(View.VISIBLE);
          outer.layout_newest_draw_view.setVisibility(View.VISIBLE);
        }
        if (xShowListEntity.drList.size()>0) {
          outer.layout_desigen.setVisibility(View.VISIBLE);
        }
        // The rows are rebuilt even when both lists are empty, which just clears them.
        initColorDrawIndex(xShowListEntity);
        outer.hasInited=true;
        break;
      case HandlerCodes.HANDLER_DEMANDPINDEX_SUCCESS:
        List psList= (List) msg.obj;
        // The adapter is replaced on every reply, so the section shows only the latest list.
        outer.ps_listview.setAdapter(new PsXplayAdapter(outer.mContext,psList));
        if(psList.size()>0){
          outer.layout_seek_ps_more.setVisibility(View.VISIBLE);
          outer.layout_newest_ps.setVisibility(View.VISIBLE);
        }
        // Both success and failure of the demand request end the swipe refresh indicator; no other
        // reply here touches it.
        outer.mSwipeRefreshLayout.setRefreshing(false);
        break;
      case HandlerCodes.HANDLER_DEMANDPINDEX_FAIL:
        outer.mSwipeRefreshLayout.setRefreshing(false);
        break;
      case HandlerCodes.HANDLER_CIRCLEINDEX_SUCCESS:
        List circleList= (List) msg.obj;
        outer.circle_listview.setAdapter(new CircleXplayAdapter(outer.mContext,circleList));
        if(circleList.size()>0){
          outer.layout_circle.setVisibility(View.VISIBLE);
        }
        outer.hasInited=true;
        break;
      case HandlerCodes.HANDLER_DRAWINDEXNEW_SUCCESS:
        List painterList= (List) msg.obj;
        outer.painter_listview.setAdapter(new ProductXplayAdapter(outer.mContext,painterList));
        if(painterList.size()>0){
          outer.layout_seek_painter_more.setVisibility(View.VISIBLE);
          outer.layout_painter.setVisibility(View.VISIBLE);
        }
        outer.hasInited=true;
        break;
    }
  }

  /**
   * The first three products go into color_draw_layout and the rest into color_draw_layout2.
   * Both rows are cleared first, as color_draw_dr_layout is.
   */
  private void initColorDrawIndex(XShowListEntity xShowListEntity) {
    // Clearing both rows first keeps repeated replies from stacking thumbnails.
    outer.color_draw_layout.removeAllViews();
    outer.color_draw_layout2.removeAllViews();
    for (int i = 0; i < xShowListEntity.productList.size(); i++) {
      final ProductDetail productEntity = xShowListEntity.productList.get(i);
      View view = outer.mLayoutInflater.inflate(R.layout.item_xplay_image, null);
      ImageView xshow_image = (ImageView) view.findViewById(R.id.iv_xshow_image);
      // The layout params are taken once from the first inflated image and then shared by every
      // thumbnail, including those of later replies.
      if(outer.imageLayoutParms==null) {
        outer.imageLayoutParms =
            (RelativeLayout.LayoutParams) xshow_image.getLayoutParams();
        // Each thumbnail is a third of the screen wide with a 3:4 width to height ratio. On a 1080
        // pixel wide screen that is 360 by 480.
        outer.imageLayoutParms.width = AppConstants.mScreenWidth / 3;
        outer.imageLayoutParms.height = AppConstants.mScreenWidth * 4 / 9;
      }
      xshow_image.setLayoutParams(outer.imageLayoutParms);
      outer.imageLoader.displayImage(productEntity.thumbnail, xshow_image, outer.getMiddleOption());
      // Items 0 to 2 fill the first row and all later items go to the second, with no limit on its
      // length.
      if (i < 3) {
        outer.color_draw_layout.addView(view);
      } else {
        outer.color_draw_layout2.addView(view);
      }
      xshow_image.setOnClickListener(new XPlayColorDrawClickListener(this, productEntity,
          xShowListEntity));
    }

    outer.color_draw_dr_layout.removeAllViews();
    // At most four experts are shown, whatever the size of drList.
    int drCount = xShowListEntity.drList.size() > 4 ? 4 : xShowListEntity.drList.size();
    for (int i=0;i<drCount;i++) {
      if (xShowListEntity.drList != null) {
        View view= outer.mLayoutInflater.inflate(R.layout.item_expert_hor_xplay, null);
        ImageView iv_portrait = (ImageView) view.findViewById(R.id.iv_expert_portrait);
        TextView tv_username = (TextView) view.findViewById(R.id.tv_user);
        outer.imageLoader.displayImage(xShowListEntity.drList.get(i).headImageUrl, iv_portrait, outer.getEmptyOption());
        tv_username.setText(xShowListEntity.drList.get(i).nickName);
        // Width 0 with weight 1 gives each expert an equal share of the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        view.setLayoutParams(lp);
        outer.color_draw_dr_layout.addView(view);
        //添加分割线
        if (i!=drCount-1) {
          ImageView line_ver = new ImageView(outer.mContext);
          LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT,AppConstants.dip2px(100));
          line_ver.setLayoutParams(paramsLine);
          line_ver.setImageResource(R.drawable.ver_line_dr);
          outer.color_draw_dr_layout.addView(line_ver);
        }
        // The tag carries the expert entry that XPlayUserClickListener reads back as a UserBrief.
        view.setTag(xShowListEntity.drList.get(i));

        view.setOnClickListener(new XPlayUserClickListener(this));
      }
    }
  }
}
