/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * CIRCLEINDEX codes. On success it forwards part of the decoded reply.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CircleIndexResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CircleIndexCallback extends RequestCallBack<String>
{
    private final Handler handler;

    CircleIndexCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // The body is decoded only after ServerApi.getDataSuccess accepts it. On rejection this
        // callback posts nothing itself.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_CIRCLEINDEX_FAIL))
        {
            CircleIndexResponse data = ServerApi.gson.fromJson(httpResponse.result, CircleIndexResponse.class);
            // Only the response field of the decoded CircleIndexResponse is sent, not the wrapper.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLEINDEX_SUCCESS, data.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code with no payload and drop the exception.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLEINDEX_FAIL);
    }
}
