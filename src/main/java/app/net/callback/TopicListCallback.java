/*
 * Turns the TopicList reply into handler messages: getDataSuccess screens the raw body under
 * HANDLER_TOPICLIST_FAIL, an accepted body is parsed by ServerApi.gson into TopicListResponse, and
 * a transport failure posts HANDLER_TOPICLIST_FAIL itself, so the screen hears back on that path
 * as well.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.TopicListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * TopicListResponse的回调
 */
class TopicListCallback extends RequestCallBack<String> {

    /**
     * Owner of the replies; null makes every send a no-op.
     */
    private final Handler handler;

    TopicListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An accepted body is parsed and its response field is sent as 1107.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_TOPICLIST_FAIL)) {
            // A body lacking the response field sends a null payload.
            TopicListResponse topicListResponse = ServerApi.gson.fromJson(responseInfo.result,
                    TopicListResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_TOPICLIST_SUCCESS, topicListResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is reported as 1108, the same code given to getDataSuccess.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_TOPICLIST_FAIL);
    }

}
