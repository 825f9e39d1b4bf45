/*
 * Converts a commodity detail reply into a Handler message. The HTTP library calls onSuccess with
 * the body string, ServerApi.getDataSuccess decides whether to continue, then ServerApi.gson
 * builds a CommodityDetailResponse whose response field is posted. onFailure posts the failure
 * code without inspecting anything.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CommodityDetailResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed CommodityDetailResponse payload as 1129. 1130 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class CommodityDetailCallback extends RequestCallBack<String> {

    /**
     * Final handler; every message from this instance goes here.
     */
    private final Handler handler;

    CommodityDetailCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1130 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_COMMODITYDETAIL_FAIL)) {
            // A body that passes the check but does not fit CommodityDetailResponse can still make
            // fromJson throw at this point.
            CommodityDetailResponse bean = ServerApi.gson.fromJson(responseInfo.result, CommodityDetailResponse.class);
            // The handler gets bean.response; other fields of the parsed object go nowhere.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_COMMODITYDETAIL_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport error details are discarded.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_COMMODITYDETAIL_FAIL);
    }


}
