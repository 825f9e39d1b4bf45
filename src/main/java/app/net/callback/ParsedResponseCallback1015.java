package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.Response1015;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Sends the parsed Response1015 payload as 1015 once getDataSuccess accepts the body.
 */
class ParsedResponseCallback1015 extends HttpCallback<String> {

    private final Handler handler;

    ParsedResponseCallback1015(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        // 1016 reaches the handler only through this data check, as its failure code.
        if (ApiHelper.getDataSuccess(handler, responseInfo.result, 1015 + 1)) {
            Response1015 bean = ApiHelper.gson.fromJson(responseInfo.result, Response1015.class);
            MessageSender.sendMessage(handler, 1015, bean.response);
        }
    }


    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
