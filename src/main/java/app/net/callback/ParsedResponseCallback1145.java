package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.Response1145;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Sends the parsed Response1145 payload as 1145. 1146 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class ParsedResponseCallback1145 extends HttpCallback<String> {

    private final Handler handler;

    ParsedResponseCallback1145(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        // Parsing waits for the data check, which is given 1146 as its failure code.
        if (ApiHelper.getDataSuccess(handler,  responseInfo.result, 1145 + 1)) {
            Response1145 bean = ApiHelper.gson.fromJson(responseInfo.result, Response1145.class);
            MessageSender.sendMessage(handler, 1145, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1145 + 1);
    }


}
