/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * CONFIRMP codes. Success carries no payload, so the body is checked but never decoded.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ConfirmPCallback extends RequestCallBack<String>
{
    private final Handler handler;

    ConfirmPCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // A body rejected by ServerApi.getDataSuccess leads to no post from this callback. The
        // fail code goes only to that check.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_CONFIRMP_FAIL))
        {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CONFIRMP_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code and drop the exception.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CONFIRMP_FAIL);
    }
}
