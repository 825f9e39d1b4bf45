/*
 * Reports an upload request to the handler. onLoading posts percentages as
 * HANDLER_UPLOADIMAGE_PROGRESS. An accepted body clears the local image messages for the resource
 * id and then posts success. A transport error posts HANDLER_UPLOADIMAGE_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import app.util.DbRepository;
import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class ImageMsgDeleteProgressCallback extends RequestCallBack<String> {

    private final Handler handler;
    private final String resourceId;

    ImageMsgDeleteProgressCallback(Handler handler, String resourceId) {
        this.handler = handler;
        this.resourceId = resourceId;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_UPLOADIMAGE_FAIL)) {
            // Local rows are dropped before the success message, so the handler never sees success
            // while they still exist.
            DbRepository.deleteImageMsgs(resourceId);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, whereas 512 / 2048 * 100 would give 0.
        int value = (int) (current * 100 / total);
        MessageSender
                .sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS, value);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_FAIL);
    }
}
