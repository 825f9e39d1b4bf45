/*
 * Supplies data to a Handler. A body accepted by ServerApi.getDataSuccess under
 * HANDLER_FEEDTYPE_FAIL is parsed into TemplateResponse, and its response field is posted as
 * HANDLER_FEEDTYPE_SUCCESS. A transport failure is ignored.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.TemplateResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class FbTypeCallback extends RequestCallBack<String> {
    /**
     * Handler bound once by the package-private constructor.
     */
    private final Handler handler;

    FbTypeCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_FEEDTYPE_FAIL)) {
            // A body that passes the check but does not fit TemplateResponse can still make
            // fromJson throw here.
            TemplateResponse result = ServerApi.gson.fromJson(responseInfo.result, TemplateResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_FEEDTYPE_SUCCESS, result.response);
        }
    }

    /**
     * Empty, so the handler gets no reply after a network error.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
