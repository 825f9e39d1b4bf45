/*
 * Reports an upload to a handler without parsing the reply: onLoading turns the byte counts into a
 * whole percentage, onSuccess posts a bare success once getDataSuccess accepts the body, and
 * onFailure posts the fail code. The codes are the same as UploadImageUrlCallback's, so the
 * handler cannot tell the two apart by code.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Reports progress as message 1079 carrying a whole percentage, then sends 1077 on success or 1078
 * on failure. No payload is parsed.
 */
class UploadPsImageCallback extends RequestCallBack<String> {

    private final Handler handler;

    UploadPsImageCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_UPLOADIMAGE_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        // Multiplying before dividing keeps the precision in long arithmetic. For example, 500 of
        // 2000 bytes gives 50000 / 2000 = 25.
        if (total == 0) {
            // A zero total sends no progress at all, where UploadImageUrlCallback sends 0.
            return;
        }
        int pos = (int) (100 * current / total);
        // The int pos selects the arg1 overload, so the value is in msg.arg1.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS, pos);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPLOADIMAGE_FAIL);
    }


}
