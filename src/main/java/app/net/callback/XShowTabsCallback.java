/*
 * Turns the XShowTabs reply into handler messages: a body accepted by getDataSuccess under
 * HANDLER_XSHOWTAB_LIST_FAIL is parsed into XShowTabsResponse and its response field posted under
 * HANDLER_XSHOWTAB_LIST_SUCCESS, and a transport failure posts HANDLER_XSHOWTAB_LIST_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import app.model.XShowTabsResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

class XShowTabsCallback extends RequestCallBack<String> {

    /**
     * Null makes every send a no-op.
     */
    private final Handler handler;

    XShowTabsCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {
        String data = stringHttpResponse.result;
        if (ServerApi.getDataSuccess(handler, data, HandlerCodes.HANDLER_XSHOWTAB_LIST_FAIL)) {
            XShowTabsResponse result = ServerApi.gson.fromJson(data, XShowTabsResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_XSHOWTAB_LIST_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The exception and its text are dropped; only the code reaches the screen.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_XSHOWTAB_LIST_FAIL);
    }
}
