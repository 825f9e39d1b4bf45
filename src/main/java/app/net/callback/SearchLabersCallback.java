/*
 * Handles a label search. The body is checked by ServerApi.getDataSuccess and, when accepted,
 * parsed with ServerApi.gson into SearchLabersResponse; its response field is sent to the Handler
 * as HANDLER_SEARCHLABER_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SearchLabersResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * SearchLabersResponse的回调
 */
class SearchLabersCallback extends RequestCallBack<String> {

    /**
     * Receives the success message; set once.
     */
    private final Handler handler;

    SearchLabersCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1101, is parsed, and its response field
        // goes out as 1100.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_SEARCHLABER_FAIL)) {
            // This runs only after the check, so a rejected body never reaches Gson.
            SearchLabersResponse searchLabersResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SearchLabersResponse.class);
            // The payload is only the response field.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_SEARCHLABER_SUCCESS, searchLabersResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
