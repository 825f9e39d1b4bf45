/*
 * Handles a rank-list request. ServerApi.dismissDialog runs first on both paths. A body accepted
 * by ServerApi.getDataSuccess is then parsed into RankListResponse, and its response field goes to
 * the Handler.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.RankListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Closes the shared dialog on every outcome, then sends 1137 with the parsed RankListResponse payload,
 * or 1138.
 */
class RankListCallback extends RequestCallBack<String> {

    /**
     * Receives both the success and the failure messages.
     */
    private final Handler handler;

    RankListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The dismiss comes before the data check, so the dialog also closes when the body is
        // rejected.
        ServerApi.dismissDialog();
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_RANKLIST_FAIL)) {
            RankListResponse bean = ServerApi.gson.fromJson(responseInfo.result, RankListResponse.class);
            // Only the response field is forwarded.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_RANKLIST_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The dialog is dismissed before the failure message is posted to the handler.
        ServerApi.dismissDialog();
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_RANKLIST_FAIL);
    }


}
