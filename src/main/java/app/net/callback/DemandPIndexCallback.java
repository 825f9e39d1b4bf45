/*
 * Parses an accepted body as AddListResponse and posts its response field under
 * HANDLER_DEMANDPINDEX_SUCCESS. A transport failure posts HANDLER_DEMANDPINDEX_FAIL, the same code
 * the data check is given. Parsing never runs unless ServerApi.getDataSuccess returns true.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.AddListResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class DemandPIndexCallback extends RequestCallBack<String> {
    /**
     * Final handler, fixed by the package-private constructor.
     */
    private final Handler handler;

    DemandPIndexCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_DEMANDPINDEX_FAIL)) {
            AddListResponse result = ServerApi.gson.fromJson(responseInfo.result, AddListResponse.class);
            // The handler gets result.response, not the AddListResponse itself.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DEMANDPINDEX_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The error and message are ignored.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DEMANDPINDEX_FAIL);
    }
}
