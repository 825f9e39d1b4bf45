/*
 * Handles the reply to the advert-list request on the main thread and writes the result straight
 * into the fields of the owning AdSinglelineView. An empty or null list hides the view. Otherwise
 * the view shows the first banner's title and logo. If more than one banner arrived, an
 * AdRotateTask is posted after 3000 ms to cycle through them, and a click listener that holds this
 * handler is installed on the single-line layout.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import app.model.Banner;
import app.net.callback.HandlerCodes;

class AdSinglelineViewHandler extends Handler {


    /**
     * Owning view; the handler reads and writes its package-visible fields (adList, advertEntity,
     * text, icon, layout, image options) directly.
     */
    final AdSinglelineView adSinglelineView;

    AdSinglelineViewHandler(AdSinglelineView adSinglelineView) {
        super();
        this.adSinglelineView = adSinglelineView;
    }

    @Override
    public void handleMessage(Message msg) {
        /**
         * 返回的消息
         */
        switch (msg.what) {
            /**
             * 处理广告逻辑
             */
            case HandlerCodes.HANDLER_ADVERT_LIST_SUCCESS:
                adSinglelineView.adList = ((List<Banner>) msg.obj);

                // A null reply and an empty list are treated alike: the view is set to GONE, and
                // no text, rotation or click listener is set up.
                if (adSinglelineView.adList == null || adSinglelineView.adList.size() <= 0) {
                    adSinglelineView.setVisibility(View.GONE);
                    return;
                }

                adSinglelineView.setVisibility(View.VISIBLE);
                adSinglelineView.advertEntity = adSinglelineView.adList.get(0);
                /**
                 * 显示第一条广告的标题和图标
                 */
                adSinglelineView.tv_ad_content.setText(adSinglelineView.advertEntity.title);
                adSinglelineView.imageLoader.displayImage(adSinglelineView.advertEntity.logo, adSinglelineView.icon_ad_type, adSinglelineView.options);

                // With exactly one banner no task is posted, so the first entry stays on screen.
                // The list size is captured now and passed to AdRotateTask as its rotation bound;
                // for example, 3 banners gives a length of 3.
                if (adSinglelineView.adList.size() > 1) {
                    int length = adSinglelineView.adList.size();
                    /**
                     * 数据源之中的个数大于1个,才循环遍历显示
                     */
                    adSinglelineView.ad_singleline_layout.postDelayed(new AdRotateTask(this, length), 3000);
                }
                // The listener is installed on every successful reply with at least one banner,
                // replacing any listener from an earlier reply.
                adSinglelineView.ad_singleline_layout.setOnClickListener(new AdSinglelineViewClickListener(this));
                break;
            default:
                break;
        }
    }
}
