/*
 * Turns the outcome of one xUtils string request into a message for the given Handler, using the
 * NEWTASKLIST codes. It decodes the same TaskListResponse type as DayTaskListCallback, so the
 * message code is what separates the two lists.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.TaskListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class NewTaskListCallback extends RequestCallBack<String>
{
    private final Handler handler;

    NewTaskListCallback(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
        // The body is decoded only after ServerApi.getDataSuccess accepts it. On rejection this
        // callback posts nothing itself.
        if (ServerApi.getDataSuccess(handler, httpResponse.result, HandlerCodes.HANDLER_NEWTASKLIST_FAIL))
        {
            TaskListResponse data = ServerApi.gson.fromJson(httpResponse.result, TaskListResponse.class);
            // Only the response field is forwarded.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_NEWTASKLIST_SUCCESS, data.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
        // Transport errors post the fail code with no payload.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_NEWTASKLIST_FAIL);
    }
}
