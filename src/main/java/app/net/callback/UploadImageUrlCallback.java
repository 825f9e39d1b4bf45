/*
 * Reports an image upload to a handler: onLoading turns byte counts into a whole percentage while
 * the request runs, onSuccess parses the accepted body into UploadImageUrlResponse, and onFailure
 * posts HANDLER_UPLOADIMAGE_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.UploadImageUrlResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Uses the same codes as UploadPsImageCallback, but here 1077 carries the parsed UploadImageUrlResponse
 * payload. Progress arrives as 1079 and failure as 1078.
 */
class UploadImageUrlCallback extends RequestCallBack<String> {

    private final Handler handler;

    UploadImageUrlCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_UPLOADIMAGE_FAIL)) {
            UploadImageUrlResponse bean = ServerApi.gson.fromJson(responseInfo.result, UploadImageUrlResponse.class);
            // The payload is the response field, null if the body lacks it.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS, bean.response);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        // Percentage in long arithmetic before narrowing. For example, 300 of 1200 bytes gives
        // 30000 / 1200 = 25.
        int pos = total > 0 ? (int) (100 * current / total) : 0;
        // pos is an int, so the arg1 overload of MessageSender is picked: the percentage lands in
        // msg.arg1 and obj stays null. A total of 0 or less reports 0 rather than dividing by
        // zero.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS, pos);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_FAIL);
    }


}
