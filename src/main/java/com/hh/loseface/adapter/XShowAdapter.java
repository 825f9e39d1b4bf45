/*
 * Builds each row of a feed from one XShowListEntity: an optional full-width banner, an optional
 * strip of expert profiles, and a line of product thumbnails. getView resets the recycled row,
 * then fills each section. It creates click listeners that keep this adapter for its context, its
 * xShowType and the flattened product list from getProductList. Banner and thumbnail sizes are
 * computed once from AppConstants.mScreenWidth and shared by all rows. showNum and setXShowType
 * affect only rows bound after the call.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import app.model.ProductDetail;
import app.model.XShowListEntity;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class XShowAdapter extends BaseImageAdapter {

    private List<XShowListEntity> xShowListEntities;
    /**
     * Computed on first use and then shared by every banner view, since the height depends only on
     * screen width.
     */
    private LinearLayout.LayoutParams bannerParms;
    /**
     * Likewise for product thumbnails: one LayoutParams instance is set on every thumbnail.
     */
    private RelativeLayout.LayoutParams imageLayoutParms;
    /**
     * One-way switch: showNum sets it and nothing here clears it.
     */
    private boolean showNum;
    /**
     * Package-visible so XShowProductClickListener can pass it on and use it to decide whether to
     * attach the tapped product.
     */
    String xShowType;

    public XShowAdapter(Context mContext, List<XShowListEntity> xShowListEntities) {
        super(mContext);
        this.xShowListEntities = xShowListEntities;
    }

    public void showNum() {
        this.showNum = true;
    }

    public void setXShowType(String xShowType) {
        this.xShowType = xShowType;
    }

    /**
     * Caches the row's section containers; the items inside them are rebuilt on every bind.
     */
    private class XShowViewHolder {
        ImageView iv_banner;
        LinearLayout expert_layout;
        LinearLayout expert_linear_layout;
        LinearLayout xshow_single_item_layout;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final XShowListEntity xShowListEntity = xShowListEntities.get(i);
        XShowViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_xshow_line, null);
            holder = new XShowViewHolder();
            holder.iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
            holder.expert_layout = (LinearLayout) view.findViewById(R.id.expert_layout);
            holder.expert_linear_layout = (LinearLayout) view.findViewById(R.id.expert_linear_layout);
            holder.xshow_single_item_layout = (LinearLayout) view.findViewById(R.id.xshow_single_item_layout);
            view.setTag(holder);
        } else {
            holder = (XShowViewHolder) view.getTag();
        }
        // Clears what a recycled row showed before; each section is shown again only if this
        // entity has data for it.
        holder.expert_linear_layout.removeAllViews();
        holder.expert_layout.setVisibility(View.GONE);
        holder.iv_banner.setVisibility(View.GONE);

        if (xShowListEntity.banObject != null) {
            // Taken from the first banner's own params and resized to 22% of screen width. For
            // example, 1080 px gives 22 * 1080 / 100 = 237 px with integer division.
            if(bannerParms == null){
                bannerParms = (LinearLayout.LayoutParams) holder.iv_banner.getLayoutParams();
                bannerParms.height = 22 * AppConstants.mScreenWidth / 100;
            }
            holder.iv_banner.setVisibility(View.VISIBLE);
            holder.iv_banner.setLayoutParams(bannerParms);
            imageLoader.displayImage(xShowListEntity.banObject.getPicUrl(), holder.iv_banner, getHorOption());
            // A new listener is made per bind, so the click uses this row's banner rather than the
            // one the recycled view showed before.
            holder.iv_banner.setOnClickListener(new XShowBannerClickListener(this, xShowListEntity));
        }

        if (xShowListEntity.drObject != null && xShowListEntity.drObject.size() > 0) {
            holder.expert_layout.setVisibility(View.VISIBLE);
            for (int j = 0; xShowListEntity.drObject != null && j < xShowListEntity.drObject.size(); j++) {
                View expert_item_hor = mLayoutInflater.inflate(R.layout.item_expert_hor, null);
                ImageView iv_expert_portrait = (ImageView) expert_item_hor.findViewById(R.id.iv_expert_portrait);
                TextView tv_main_title = (TextView) expert_item_hor.findViewById(R.id.tv_user);
                TextView tv_user_funs = (TextView) expert_item_hor.findViewById(R.id.tv_user_funs);
                imageLoader.displayImage(xShowListEntity.drObject.get(j).headImageUrl, iv_expert_portrait, getNormalOption());
                tv_main_title.setText(xShowListEntity.drObject.get(j).nickName);
                tv_user_funs.setText(xShowListEntity.drObject.get(j).fansCount);

                // Zero width with weight 1 gives each expert an equal share of the strip, e.g.
                // three experts take a third each.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                expert_item_hor.setLayoutParams(lp);
                holder.expert_linear_layout.addView(expert_item_hor);
                // The tag carries the expert to ExpertClickListener, which reads it back as a
                // UserBrief.
                expert_item_hor.setTag(xShowListEntity.drObject.get(j));
                expert_item_hor.setOnClickListener(new ExpertClickListener(this));
            }
        }

        // Thumbnails are inflated fresh on every bind, so the container is emptied first to keep
        // old items from stacking up.
        holder.xshow_single_item_layout.removeAllViews();
        for (int j = 0; j < xShowListEntity.productList.size(); j++) {
            final ProductDetail productEntity = xShowListEntity.productList.get(j);
            View productItem = mLayoutInflater.inflate(R.layout.item_xshow_image, null);
            ImageView iv_xshow_image = (ImageView) productItem.findViewById(R.id.iv_xshow_image);
            TextView tv_praise = (TextView) productItem.findViewById(R.id.tv_praise);
            TextView tv_search = (TextView) productItem.findViewById(R.id.tv_search);
            TextView tv_discuss = (TextView) productItem.findViewById(R.id.tv_discuss);
            TextView tv_hot_num = (TextView) productItem.findViewById(R.id.tv_hot_num);

            if(imageLayoutParms==null){
                imageLayoutParms = (RelativeLayout.LayoutParams) iv_xshow_image.getLayoutParams();
                // A third of screen width wide and 4/9 of it tall, a 3:4 ratio. For example, 1080
                // px gives 360 x 480.
                imageLayoutParms.width = AppConstants.mScreenWidth/3;
                imageLayoutParms.height =4*AppConstants.mScreenWidth/9;
            }
            iv_xshow_image.setLayoutParams(imageLayoutParms);

            imageLoader.displayImage(productEntity.thumbnail, iv_xshow_image, getMiddleOption());
            tv_praise.setText(StringUtils.setBigNumConver(productEntity.praiseCount));
            tv_search.setText(StringUtils.setBigNumConver(productEntity.searchCount));
            // Math.abs shows the magnitude, so "-5" is shown as 5; the string must parse as an
            // int.
            int count = Math.abs(Integer.parseInt(productEntity.discussCount));
            tv_discuss.setText(String.valueOf(count));
            if (showNum) {
                tv_hot_num.setVisibility(View.VISIBLE);
                // The rank assumes three products per row: row i = 2 with product j = 1 gives 2 *
                // 3 + 1 + 1 = 8, shown as "8.".
                tv_hot_num.setText(String.valueOf((i * 3 + j + 1)) + ".");
            } else {
                tv_hot_num.setVisibility(View.GONE);
            }

            holder.xshow_single_item_layout.addView(productItem);
            iv_xshow_image.setOnClickListener(new XShowProductClickListener(this, productEntity));

            // Products with a joinId hide the discuss icon and count. XShowProductClickListener
            // also sends them to PsProductActivity instead of following their jumpType.
            if (StringUtils.isEmpty(productEntity.joinId)) {
                productItem.findViewById(R.id.iv_discuss).setVisibility(View.VISIBLE);
                tv_discuss.setVisibility(View.VISIBLE);
            } else {
                productItem.findViewById(R.id.iv_discuss).setVisibility(View.GONE);
                tv_discuss.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        return xShowListEntities.size();
    }

    /**
     * Flattens the products of all rows, in row order, into a new ArrayList, skipping null rows
     * and rows without a product list. It returns an empty list when the adapter's list is null.
     * XShowProductClickListener casts the result to Serializable, which holds because the result
     * is always an ArrayList.
     */
    final List<ProductDetail> getProductList() {
        List<ProductDetail> xShowEntities = new ArrayList<ProductDetail>();
        for (int i = 0; xShowListEntities != null && i < xShowListEntities.size(); i++) {
            if (xShowListEntities.get(i) == null || xShowListEntities.get(i).productList == null) {
                continue;
            }
            xShowEntities.addAll(xShowListEntities.get(i).productList);
        }
        return xShowEntities;
    }
}
