/*
 * Parses a search-product body into SearchProductResponse and posts its response field under
 * HANDLER_PRODUCT_LIST_SUCCESS. Because onFailure uses HANDLER_UPDATESTATUS_FAIL while the data
 * check is given HANDLER_PRODUCT_LIST_FAIL, a handler has to listen for both codes to see every
 * failure of this request.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SearchProductResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * SearchProductResponse 的回调, 请求失败时也发送消息
 */
class DrawIndexCallback extends RequestCallBack<String> {

    /**
     * Receives the list payload and the transport failure code.
     */
    private final Handler handler;

    DrawIndexCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // Success is handled as in SearchProductCallback: an accepted body goes out as 1057, and
        // getDataSuccess is given 1058.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_PRODUCT_LIST_FAIL)) {
            // Parsing uses the shared ServerApi.gson on the same string the check read.
            SearchProductResponse searchProductResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SearchProductResponse.class);
            // Only the response field is posted; the wrapper object is discarded.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS, searchProductResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is reported as 1110, not as 1058.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATESTATUS_FAIL);
    }

}
