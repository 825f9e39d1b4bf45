package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.TopicPage;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;
import com.hh.loseface.adapter.PsImagePreviewAdapter;

/**
 * Loads paged product results into PsImagePreviewActivity: it merges each page into psProductList
 * and urlList, rebuilds the pager adapter and restores the current page; failure only closes the
 * progress dialog and shows a toast.
 */
class PsImagePreviewHandler extends Handler {
    final PsImagePreviewActivity activity;

    PsImagePreviewHandler(PsImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PSPRODUCTLIST_SUCCESS:
                activity.progressDialog.dismiss();
                TopicPage psInfo = (TopicPage) msg.obj;
                // An empty urlList marks the first load: the reply's list and topObj replace the
                // fields; on later loads only the new items are appended.
                if (activity.urlList.isEmpty()) {
                    activity.psProductList = psInfo.list;
                    activity.psSrcEntity = psInfo.topObj;
                } else {
                    activity.psProductList.addAll(psInfo.list);
                }

                // urlList index 0 holds the source image url, followed by one url per product, so
                // pager position p maps to psProductList entry p - 1.
                if (activity.urlList.isEmpty()) {
                    activity.urlList.add(activity.psSrcEntity.url);
                }
                for (int i = 0; i < psInfo.list.size(); i++) {
                    activity.urlList.add(psInfo.list.get(i).url);
                }
                // A new adapter is set on every page, then the pager jumps back to currentPosition
                // without animation.
                activity.pager.setAdapter(new PsImagePreviewAdapter(activity, activity.urlList));
                activity.initDetail(activity.psSrcEntity);
                activity.tv_num.setText("1/" + activity.totlePage);
                activity.pager.setCount(activity.urlList.size());
                activity.pager.setCurrentItem(activity.currentPosition, false);
                break;
            case HandlerCodes.HANDLER_PSPRODUCTLIST_FAIL:
                activity.progressDialog.dismiss();
                ToastUtils.showShort("数据加载失败");
                break;

        }
    }

}
