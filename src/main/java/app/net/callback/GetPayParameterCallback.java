/*
 * Turns the outcome of a pay-parameter request into a message for the given Handler, using the
 * GETPAYPARAMETER codes. The pay type given at construction decides whether the success message
 * carries a payload.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PayParameterResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class GetPayParameterCallback extends RequestCallBack<String>
{
    private final Handler handler;
    /**
     * This value is fixed per request and is read only in onSuccess to pick the success branch.
     */
    private final int    payType;

    GetPayParameterCallback(Handler handler, int payType)
    {
        this.handler = handler;
        this.payType = payType;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // Neither branch runs unless ServerApi.getDataSuccess accepts the body. On rejection this
        // callback posts nothing itself.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_GETPAYPARAMETER_FAIL))
        {
            // pay types 0 and 3 report success without a payload
            if (payType == 0 || payType == 3)
            {
                MessageSender.sendMessage(handler, HandlerCodes.HANDLER_GETPAYPARAMETER_SUCCESS);
            }
            else
            {
                // This branch covers any pay type other than 0 and 3. For example, payType 1
                // decodes a PayParameterResponse and sends its response field. Both branches send
                // the same success code, so a receiver must know which pay type it asked for
                // before expecting a payload.
                PayParameterResponse data = ServerApi.gson.fromJson(httpResponse.result, PayParameterResponse.class);
                MessageSender.sendMessage(handler, HandlerCodes.HANDLER_GETPAYPARAMETER_SUCCESS, data.response);
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code whatever the pay type.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_GETPAYPARAMETER_FAIL);
    }
}
