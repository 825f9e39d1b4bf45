/*
 * Handles a request whose body only has to pass ServerApi.getDataSuccess. An accepted body sends a
 * bare success code to the Handler, and onFailure is empty, so a transport error sends nothing.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends 1119 with no payload once getDataSuccess accepts the body. The body itself is never
 * parsed.
 */
class SeekPsCallback extends RequestCallBack<String> {

    /**
     * Target of the success message; set once.
     */
    private final Handler handler;

    SeekPsCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1120 is handed to the data check as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_SEEKPS_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_SEEKPS_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
