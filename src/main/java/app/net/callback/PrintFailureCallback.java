package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * Sends 1075 when getDataSuccess, given 1076, accepts the body.
 */
class PrintFailureCallback extends RequestCallBack<String> {

    private final Handler handler;

    PrintFailureCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1076)) {
            MessageSender.sendMessage(handler, 1075);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On transport failure the text is printed, and the handler receives 1076.
        System.out.println(msg);
        MessageSender.sendMessage(handler, 1076);
    }

}
