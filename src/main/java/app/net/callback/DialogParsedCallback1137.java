package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.Response1137;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Closes the shared dialog on every outcome, then sends 1137 with the parsed Response1137 payload,
 * or 1138.
 */
class DialogParsedCallback1137 extends HttpCallback<String> {

    private final Handler handler;

    DialogParsedCallback1137(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        // The dismiss comes before the data check, so the dialog also closes when the body is
        // rejected.
        ApiHelper.dismissDialog();
        if (ApiHelper.getDataSuccess(handler,  responseInfo.result, 1137 + 1)) {
            Response1137 bean = ApiHelper.gson.fromJson(responseInfo.result, Response1137.class);
            MessageSender.sendMessage(handler, 1137, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ApiHelper.dismissDialog();
        MessageSender.sendMessage(handler, 1137 + 1);
    }


}
