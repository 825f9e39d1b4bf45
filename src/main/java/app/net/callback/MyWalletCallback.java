/*
 * Checks a wallet request body with ServerApi.getDataSuccess, parses an accepted body into
 * MyWalletResponse and sends its response field as HANDLER_MY_WALLET_SUCCESS. onFailure is empty,
 * so a transport failure produces no message.
 */
package app.net.callback;

import android.os.Handler;

import app.model.MyWalletResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

class MyWalletCallback extends RequestCallBack<String> {

    private final Handler handler;

    MyWalletCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {
        // The body string is read once and used for both the check and the parse.
        String data = stringHttpResponse.result;
        if (ServerApi.getDataSuccess(handler, data, HandlerCodes.HANDLER_MY_WALLET_FAIL)) {
            MyWalletResponse result = ServerApi.gson.fromJson(data, MyWalletResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_MY_WALLET_SUCCESS, result.response);
        }
    }


    @Override
    public void onFailure(HttpException e, String s) {

    }
}
