package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.ProductType;
import app.util.ToastUtils;
import com.hh.loseface.widget.SuccessDialog;

import java.util.List;

/**
 * Applies server replies for the product requirement screen; the message code picks which reply is
 * handled.
 */
class ProductRequireHandler extends Handler {
    final ProductRequireActivity activity;

    ProductRequireHandler(ProductRequireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                List<ProductType> dataList = (List<ProductType>) msg.obj;
                activity.contentTypeList.clear();
                activity.contentTypeList.addAll(dataList);
                activity.contentTypeAdapter.notifyDataSetChanged();
                // The list is cached under its first item's parentId, so a later tap on that type
                // reuses it without a request. An empty reply is never cached.
                if (dataList != null && dataList.size() > 0) {
                    activity.contentTypeMap.put(dataList.get(0).parentId, dataList);
                }
                break;
            case 1113:
                new SuccessDialog(activity);
                break;
            case 1114:
                ToastUtils.showShortError("提交需求失败", msg);
                break;
        }
    }
}
