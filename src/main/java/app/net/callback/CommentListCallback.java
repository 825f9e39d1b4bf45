/*
 * Fetches comment data for a Handler. The raw body is validated by ServerApi.getDataSuccess,
 * parsed into DetailInfoResponse, and its response field is posted as HANDLER_COMMENTLIST_SUCCESS.
 * Nothing is parsed or posted unless the check returns true.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DetailInfoResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1069 with the parsed detail info once getDataSuccess accepts the body under 1070.
 * Transport failures post nothing.
 */
class CommentListCallback extends RequestCallBack<String> {

    /**
     * The only receiver of this callback's messages.
     */
    private final Handler handler;

    CommentListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        // The body is read once into s; the check and the parse both use this string.
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_COMMENTLIST_FAIL)) {
            DetailInfoResponse detailInfoResponse = ServerApi.gson
                    .fromJson(s, DetailInfoResponse.class);
            // The payload is the response field, not the whole DetailInfoResponse.
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_COMMENTLIST_SUCCESS, detailInfoResponse.response);
        }
    }

    /**
     * The empty body means a request that never completes produces no message at all.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
