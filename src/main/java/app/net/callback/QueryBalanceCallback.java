/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * QUERYBALANCE codes. On success it forwards the response field of the decoded reply.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.QueryBalanceResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class QueryBalanceCallback extends RequestCallBack<String>
{
    private final Handler handler;

    QueryBalanceCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // The body is decoded only after ServerApi.getDataSuccess accepts it. On rejection this
        // callback itself sends nothing.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_QUERYBALANCE_FAIL))
        {
            QueryBalanceResponse data = ServerApi.gson.fromJson(httpResponse.result, QueryBalanceResponse.class);
            // The QueryBalanceResponse wrapper is dropped and only its response field is sent.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_QUERYBALANCE_SUCCESS, data.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code with no payload, dropping the exception and message.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_QUERYBALANCE_FAIL);
    }
}
