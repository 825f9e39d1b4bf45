/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * DAYTASKLIST codes. NewTaskListCallback decodes the same TaskListResponse type, so only the
 * message code tells a receiver which list it got.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.TaskListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DayTaskListCallback extends RequestCallBack<String>
{
    private final Handler handler;

    DayTaskListCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // The body is decoded only if ServerApi.getDataSuccess accepts it. Otherwise nothing is
        // posted here.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_DAYTASKLIST_FAIL))
        {
            TaskListResponse data = ServerApi.gson.fromJson(httpResponse.result, TaskListResponse.class);
            // Just the response field is forwarded, not the whole decoded object.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DAYTASKLIST_SUCCESS, data.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code with no payload.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DAYTASKLIST_FAIL);
    }
}
