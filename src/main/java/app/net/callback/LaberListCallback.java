/*
 * Turns a label-list reply into a message for the given Handler, using the LABERLIST success code
 * with the decoded response field. When the request itself fails, no message is posted.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.LaberListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LaberListCallback extends RequestCallBack<String>
{
    private final Handler handler;

    LaberListCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // The body is decoded only if ServerApi.getDataSuccess accepts it. The fail code is handed
        // to that check and sent nowhere else in this class.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_LABERLIST_FAIL))
        {
            LaberListResponse data = ServerApi.gson.fromJson(httpResponse.result, LaberListResponse.class);
            // Only the response field of the LaberListResponse is forwarded.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_LABERLIST_SUCCESS, data.response);
        }
    }

    /**
     * Transport failures end here without any message, so the receiver hears nothing from this
     * callback when the request itself fails.
     */
    @Override
    public void onFailure(HttpException e, String message)
    {
    }
}
