/*
 * After ServerApi.getDataSuccess accepts the body with HANDLER_DISCUSS_MORELIST_FAIL, gson maps it
 * onto PageResponse. Its response field then goes to the handler as
 * HANDLER_DISCUSS_MORELIST_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.PageResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class PageListCallback extends RequestCallBack<String> {

    private final Handler handler;

    PageListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_DISCUSS_MORELIST_FAIL)) {

            PageResponse response = ServerApi.gson
                    .fromJson(s, PageResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DISCUSS_MORELIST_SUCCESS, response.response);
        }
    }

    /**
     * Transport errors are dropped without a message.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
