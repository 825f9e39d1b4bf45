/*
 * Processes a package-list request. The body string is validated by ServerApi.getDataSuccess and
 * parsed with ServerApi.gson into PackageListResponse, and the response field is handed to the
 * Handler as the success message. The success message is the only one this class sends itself.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.PackageListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * PackageListResponse的回调
 */
class PackageListCallback extends RequestCallBack<String> {

    /**
     * Holds the Handler that the success message goes to.
     */
    private final Handler handler;

    PackageListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1010, is parsed, and its response field
        // goes out as 1009.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_PACKAGE_LIST_FAIL)) {
            // Because parsing comes after the check, a rejected body is never handed to Gson.
            PackageListResponse packageListResponse = ServerApi.gson.fromJson(
                    responseInfo.result, PackageListResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_PACKAGE_LIST_SUCCESS, packageListResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
