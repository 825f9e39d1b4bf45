/*
 * Turns a commodity list reply into a Handler message carrying CommodityListResponse.response.
 * Order matters: getDataSuccess validates the body string first, and only then does the shared
 * ServerApi.gson parse it. A transport error short-circuits to HANDLER_COMMODITYLIST_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CommodityListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed CommodityListResponse payload as 1123. 1124 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class CommodityListCallback extends RequestCallBack<String> {

    /**
     * Bound once, so one instance always reports to the same handler.
     */
    private final Handler handler;

    CommodityListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1124 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_COMMODITYLIST_FAIL)) {
            // The parse reuses the same string the check saw; nothing is read twice from the
            // network.
            CommodityListResponse bean = ServerApi.gson.fromJson(responseInfo.result, CommodityListResponse.class);
            // Only the response field is posted.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_COMMODITYLIST_SUCCESS, bean.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The cause of the failure is not passed along.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_COMMODITYLIST_FAIL);
    }


}
