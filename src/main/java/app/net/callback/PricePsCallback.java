package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PricePsResponse;
import response.HttpResponse2;
import callback.HttpCallback;

class PricePsCallback extends HttpCallback<String>
{
    private final Handler handler;

    PricePsCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> httpResponse)
    {
        if (ApiHelper.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_PRICEPS_FAIL))
        {
            PricePsResponse data = ApiHelper.gson.fromJson(httpResponse.result, PricePsResponse.class);
            // Only accountBuyId is forwarded, not the whole response. The JSON must contain a
            // response object, or this dereference throws.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PRICEPS_SUCCESS, data.response.accountBuyId);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // The exception and message are dropped; only the fail code is sent.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PRICEPS_FAIL);
    }
}
