/*
 * Handles a search request by validating the body with ServerApi.getDataSuccess, parsing it as
 * CircleListResponse and posting its response field. Because the model is shared with the list
 * callback, a handler receiving HANDLER_CIRCLE_SEARCH_SUCCESS gets the same payload type as a list
 * reply. Transport errors post HANDLER_CIRCLE_SEARCH_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CircleListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Parses with the CircleListResponse model but reports under its own codes: 1149 on success, 1150 on
 * failure or rejection.
 */
class CircleSearchCallback extends RequestCallBack<String> {

    /**
     * One handler per instance, fixed at construction.
     */
    private final Handler handler;

    CircleSearchCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_SEARCH_FAIL)) {
            // The model class is shared with CircleListCallback, so both responses must
            // fit that shape.
            CircleListResponse bean = ServerApi.gson.fromJson(responseInfo.result, CircleListResponse.class);
            // The search success code keeps search results apart from list results, even though
            // their payload types match.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_SEARCH_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The exception and message are not forwarded.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_SEARCH_FAIL);
    }


}
