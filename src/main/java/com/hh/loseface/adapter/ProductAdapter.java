/*
 * Binds product summaries to rows of item_painter_product. Each row shows a thumbnail banner sized
 * from the screen width, the author's avatar, name, description, a type label tinted with the
 * product's colour, and three counters. Rows are recycled through a holder stored as the view tag,
 * and every field is rebound on each getView call. Thumbnails use a lazily built option set that
 * skips the memory cache, while avatars use options that cache in memory. Each bind attaches new
 * listeners: the avatar opens the author's page and the whole row opens the product detail.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ProductDetail;
import app.util.StringUtils;
import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

    /**
     * Package-private so the click listeners can start activities from this context.
     */
    Context mContext;
    //成员变量
    private LayoutInflater mlLayoutInflater;

    private List<ProductDetail> productList;

    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    private DisplayImageOptions horOptions;

    public ProductAdapter(Context context, List<ProductDetail> list) {
        super();

        mContext = context;
        productList = list;
        //加载布局管理器
        mlLayoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        //异步加载配置
        imageLoader = ImageLoader.getInstance();
        // Avatar options: cached in memory and on disk, and decoded as RGB_565 at two bytes per
        // pixel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xshow_image_loading)
                .showImageForEmptyUri(R.drawable.middle_image_error)
                .showImageOnFail(R.drawable.middle_image_error)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        // Row count tracks the caller's list, which is held by reference.
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; getView reads productList directly.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ProductDetail product = productList.get(index);

        ProductViewHolder holder = null;
        // Inflate and look up views only when no row is offered for reuse; otherwise reuse the
        // holder from the tag.
        if (view == null) {
            view = mlLayoutInflater.inflate(R.layout.item_painter_product, null);

            holder = new ProductViewHolder();
            holder.iv_product_banner = (ImageView) view.findViewById(R.id.iv_product_banner);
            holder.iv_expert_portrait = (ImageView) view.findViewById(R.id.iv_expert_portrait);
            holder.tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            holder.tv_product_type = (TextView) view.findViewById(R.id.tv_product_type);
            holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);

            holder.tv_praise = (TextView) view.findViewById(R.id.tv_praise);
            holder.tv_search = (TextView) view.findViewById(R.id.tv_search);
            holder.tv_discuss = (TextView) view.findViewById(R.id.tv_discuss);

            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }

        //加载产品缩略图

        imageLoader.displayImage(product.thumbnail, holder.iv_product_banner, getHorOption());

        //加载头像信息
        imageLoader.displayImage(product.headImageUrl, holder.iv_expert_portrait, options);
        holder.tv_product_name.setText(product.productName);
        holder.tv_desc.setText(product.description);

        // Banner height is 55% of the screen width, using integer division. For example, a width
        // of 1080 gives 59400/100 = 594 px, and 1081 gives 59455/100, which truncates to 594.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppConstants.mScreenWidth * 55 / 100);
        holder.iv_product_banner.setLayoutParams(layoutParams);
        holder.tv_praise.setText(StringUtils.getNum(product.praiseCount));
        holder.tv_search.setText(StringUtils.getNum(product.searchCount));
        holder.tv_discuss.setText(StringUtils.getNum(product.discussCount));

        // Color.parseColor throws IllegalArgumentException when getColor returns text that is
        // neither a #RRGGBB or #AARRGGBB value nor a colour name it knows, and the bind for that
        // row then fails.
        holder.tv_product_type.setText(product.getTypeName());
        //获取分类颜色
        holder.tv_product_type.setBackgroundColor(Color.parseColor(product.getColor()));

        // New listeners on every bind, so a recycled row acts on the product it now shows.
        holder.iv_expert_portrait.setOnClickListener(new ProductAuthorClickListener(this, product));
        view.setOnClickListener(new ProductItemClickListener(this, product));
        return view;
    }

    /**
     * Cached child views of one row, stored as the row's tag.
     */
    private class ProductViewHolder {
        ImageView iv_product_banner;

        ImageView iv_expert_portrait;

        TextView tv_product_name;

        TextView tv_product_type;

        TextView tv_desc;

        TextView tv_praise;

        TextView tv_search;

        TextView tv_discuss;
    }

    /**
     * Built on the first call and reused afterwards. It differs from options in its hor_
     * placeholders and in leaving the memory cache off, so banners come from disk or network each
     * time instead of being held in memory.
     */
    protected DisplayImageOptions getHorOption() {
        if (horOptions == null) {
            horOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.hor_image_loading)
                    .showImageForEmptyUri(R.drawable.hor_image_error)
                    .showImageOnFail(R.drawable.hor_image_error)
                    .cacheInMemory(false)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return horOptions;
    }
}
