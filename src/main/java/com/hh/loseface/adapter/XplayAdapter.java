/*
 * Lists topic entries, each row a banner image with name, description and a participant line whose
 * wording depends on topicType. Unlike the other adapters here, it extends BaseAdapter directly.
 * It therefore gets its own LayoutInflater from the context, takes the shared ImageLoader instance
 * and builds its own image options on first use. Each bind attaches an XplayClickListener to the
 * whole row, which opens the screen for the same topicType.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.model.XplayEntity;

import java.util.List;

public class XplayAdapter extends BaseAdapter {

    /**
     * Package-visible so XplayClickListener can start activities with it.
     */
    Context mContext;
    private LayoutInflater mlLayoutInflater;
    private List<XplayEntity> xplayList;
    /**
     * Shared by every banner after the first bind, since the height depends only on screen width.
     */
    private RelativeLayout.LayoutParams bannerParms;
    private ImageLoader imageLoader;

    public XplayAdapter(Context mContext, List<XplayEntity> xplayList) {
        this.mContext = mContext;
        this.xplayList = xplayList;
        mlLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return xplayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final XplayEntity xplayEntity = xplayList.get(i);
        XplayViewHolder holder = null;
        // A null view means a new row is inflated and its holder built; otherwise the holder
        // stored in the tag is reused.
        if (view == null) {
            holder = new XplayViewHolder();
            view = mlLayoutInflater.inflate(R.layout.item_xplay, null);
            holder.xplay_info_layout = (LinearLayout) view.findViewById(R.id.xplay_info_layout);
            holder.iv_xplay_banner = (ImageView) view.findViewById(R.id.iv_xplay_banner);
            holder.tv_xplay_name = (TextView) view.findViewById(R.id.tv_xplay_name);
            holder.tv_user_count = (TextView) view.findViewById(R.id.tv_user_count);
            holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            view.setTag(holder);
        } else {
            holder = (XplayViewHolder) view.getTag();
        }
        // Sized from the first row's banner params as 270/714 of screen width. For example, 1080
        // px gives 270 * 1080 / 714 = 408 px with integer division.
        if (bannerParms == null) {
            bannerParms = (RelativeLayout.LayoutParams) holder.iv_xplay_banner.getLayoutParams();
            bannerParms.height = 270 * AppConstants.mScreenWidth / 714;
        }
        imageLoader.displayImage(xplayEntity.bannerUrl, holder.iv_xplay_banner, getHorOption());
        holder.tv_xplay_name.setText(xplayEntity.topicName);
        holder.tv_desc.setText(xplayEntity.remark);
        // The same LayoutParams object is set on every banner, so all banners share one height.
        holder.iv_xplay_banner.setLayoutParams(bannerParms);

        // Rebound on every call so a recycled row opens the topic it now shows.
        view.setOnClickListener(new XplayClickListener(this, xplayEntity));

        // Types 0, 1 and 2 match the branches in XplayClickListener, and each builds its wording
        // around operatorUsers; for any other type the count text is left as it is.
        switch(xplayEntity.topicType) {
            //参与人数
            case 0:
                holder.tv_user_count.setText(String.valueOf(xplayEntity.operatorUsers) + "人参与");
                break;
            //已服务人数
            case 1:
                holder.tv_user_count.setText("已服务" + xplayEntity.operatorUsers + "人");
                break;
            //入住大画家人数
            case 2:
                holder.tv_user_count.setText("入住大画家" + xplayEntity.operatorUsers + "位");
                break;
        }
        return view;
    }

    /**
     * Built once by getHorOption on first use and reused for every banner.
     */
    private DisplayImageOptions horOptions;

    /**
     * Sets placeholder and error drawables for loading, an empty URI and failure. Images are
     * cached on disk but not in memory, and decoded as RGB_565, which uses 2 bytes per pixel
     * instead of the 4 of ARGB_8888.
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

    /**
     * Caches the row's views so rebinding skips findViewById.
     */
    private class XplayViewHolder {
        LinearLayout xplay_info_layout;
        ImageView iv_xplay_banner;
        TextView tv_xplay_name;
        TextView tv_desc;
        TextView tv_user_count;
    }
}
