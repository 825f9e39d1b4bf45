package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.Response1067;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Sends the parsed Response1067 payload as 1067 once getDataSuccess accepts the body.
 */
class ParsedResponseCallback1067 extends HttpCallback<String> {

    private final Handler handler;

    ParsedResponseCallback1067(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        // 1068 reaches the handler only through this data check, as its failure code.
        if (ApiHelper.getDataSuccess(handler, responseInfo.result, 1067 + 1)) {
            Response1067 bean = ApiHelper.gson.fromJson(responseInfo.result, Response1067.class);
            MessageSender.sendMessage(handler, 1067, bean.response);
        }
    }


    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
