/*
 * Handles a product-type request. ServerApi.getDataSuccess decides whether the body is usable,
 * ServerApi.gson parses an accepted body into ProductTypeResponse, and its response field is sent
 * to the Handler as HANDLER_PRODUCTTYPE_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.ProductTypeResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * ProductTypeResponse 的回调
 */
class ProductTypeCallback extends RequestCallBack<String> {

    /**
     * Target of the success message; assigned once.
     */
    private final Handler handler;

    ProductTypeCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1112, is parsed, and its response field
        // goes out as 1111.
        if (ServerApi.getDataSuccess(handler, responseInfo.result,
                HandlerCodes.HANDLER_PRODUCTTYPE_FAIL)) {
            // Gson sees the body only after the check returns true.
            ProductTypeResponse productTypeResponse = ServerApi.gson.fromJson(
                    responseInfo.result, ProductTypeResponse.class);
            // The payload is the response field, not the whole ProductTypeResponse.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_PRODUCTTYPE_SUCCESS, productTypeResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
