/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * PRICEPS codes. On success it sends one field of the decoded reply rather than the whole
 * response.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PricePsResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PricePsCallback extends RequestCallBack<String>
{
    private final Handler handler;

    PricePsCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // Decoding happens only when ServerApi.getDataSuccess accepts the body. Otherwise this
        // callback posts nothing.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_PRICEPS_FAIL))
        {
            PricePsResponse data = ServerApi.gson.fromJson(httpResponse.result, PricePsResponse.class);
            // The payload is the accountBuyId read from the decoded PricePsResponse's response
            // object, so receivers get that value alone.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PRICEPS_SUCCESS, data.response.accountBuyId);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code and drop the exception.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PRICEPS_FAIL);
    }
}
