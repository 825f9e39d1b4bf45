package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.ProductType;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;
import com.hh.loseface.widget.SuccessDialog;

import java.util.List;

/**
 * Applies server replies for ProductRequireActivity on the handler's thread: a product-type list
 * refills the content-type grid and is cached, submit success opens a SuccessDialog and submit
 * failure shows an error toast.
 */
class ProductRequireHandler extends Handler {
    final ProductRequireActivity activity;

    ProductRequireHandler(ProductRequireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PRODUCTTYPE_SUCCESS:
                List<ProductType> dataList = (List<ProductType>) msg.obj;
                activity.contentTypeList.clear();
                activity.contentTypeList.addAll(dataList);
                activity.contentTypeAdapter.notifyDataSetChanged();
                if (dataList != null && dataList.size() > 0) {
                    // Caches the list under its first item's parentId, the key
                    // ProductTypeClickListener looks up by type id, so each type is fetched once;
                    // an empty list is not cached.
                    activity.contentTypeMap.put(dataList.get(0).parentId, dataList);
                }
                break;
            case HandlerCodes.HANDLER_SUBMITDRAW_SUCCESS:
                new SuccessDialog(activity);
                break;
            case HandlerCodes.HANDLER_SUBMITDRAW_FAIL:
                ToastUtils.showShortError("提交需求失败", msg);
                break;
        }
    }
}
