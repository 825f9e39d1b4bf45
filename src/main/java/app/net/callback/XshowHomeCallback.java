/*
 * Logs the URL from ApiUrls.getXshowList and the raw body. An accepted body is then parsed into
 * XshowListResponse and its response field posted as HANDLER_XSHOWLIST_SUCCESS. A transport error
 * posts HANDLER_XSHOWLIST_FAIL, the same code passed to ServerApi.getDataSuccess.
 */
package app.net.callback;

import android.os.Handler;

import app.util.DebugLog;
import app.util.MessageSender;
import response.XshowListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class XshowHomeCallback extends RequestCallBack<String> {

    private final Handler handler;

    XshowHomeCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // The URL is fetched again for the log, not taken from the response.
        DebugLog.i("X秀首页图片列表:" + ApiUrls.getXshowList());
        DebugLog.i("X秀首页图片列表response:" + s.toString());

        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_XSHOWLIST_FAIL)) {
            XshowListResponse xshowListResponse = ServerApi.gson
                    .fromJson(s, XshowListResponse.class);
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_XSHOWLIST_SUCCESS, xshowListResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_XSHOWLIST_FAIL);
    }
}
