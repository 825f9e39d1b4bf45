/*
 * Handles a bounty-detail request. The raw body and the URL from ApiUrls.getPsProduct are logged,
 * and the body is checked by ServerApi.getDataSuccess. An accepted body is parsed into
 * BountyDetailResponse, whose response field goes to the Handler. A transport failure sends the
 * failure code directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.DebugLog;
import app.util.MessageSender;
import model.BountyDetailResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the bounty detail payload as message 1117. Message 1118 covers both a failed request and a
 * body that getDataSuccess rejects.
 */
class PsListCallback extends RequestCallBack<String> {
    /**
     * All messages from both overrides go here.
     */
    private final Handler handler;

    PsListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // These logs run before the data check, so bodies that are later rejected still appear in
        // the log.
        DebugLog.i("悬赏求p详情：" , responseInfo.result.toString());
        // The URL is read from ApiUrls only for this log line and is not used elsewhere in this
        // class.
        DebugLog.i("Url:>>" + ApiUrls.getPsProduct());
        // BountyDetailResponse is parsed only after the check passes, with 1118 as the failure
        // code.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_PSPRODUCTLIST_FAIL)) {
            BountyDetailResponse bean = ServerApi.gson.fromJson(responseInfo.result, BountyDetailResponse.class);


            // Only bean.response travels with the message.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PSPRODUCTLIST_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PSPRODUCTLIST_FAIL);
    }
}
