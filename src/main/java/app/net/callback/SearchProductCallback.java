/*
 * Handles a product search. ServerApi.getDataSuccess checks the body, an accepted body is parsed
 * into SearchProductResponse with ServerApi.gson, and the response field is sent to the Handler as
 * HANDLER_PRODUCT_LIST_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SearchProductResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * SearchProductResponse 的回调
 */
class SearchProductCallback extends RequestCallBack<String> {

    /**
     * Target of the success message; assigned in the constructor.
     */
    private final Handler handler;

    SearchProductCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1058, is parsed, and its response field
        // goes out as 1057.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_PRODUCT_LIST_FAIL)) {
            // The same string that the check read is parsed here.
            SearchProductResponse searchProductResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SearchProductResponse.class);
            // Only the response field goes out; the wrapper object is dropped.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS, searchProductResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
