/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * DRAWINDEXNEW codes. On success it forwards part of the decoded reply.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.DrawIndexResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DrawIndexNewCallback extends RequestCallBack<String>
{
    private final Handler handler;

    DrawIndexNewCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // Decoding happens only after ServerApi.getDataSuccess accepts the body. On rejection this
        // callback itself posts nothing.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_DRAWINDEXNEW_FAIL))
        {
            DrawIndexResponse data = ServerApi.gson.fromJson(httpResponse.result, DrawIndexResponse.class);
            // Only the response field of the DrawIndexResponse is sent.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DRAWINDEXNEW_SUCCESS, data.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code and drop the exception and message.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DRAWINDEXNEW_FAIL);
    }
}
