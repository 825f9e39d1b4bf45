/*
 * Handles the package resources request. The body is checked by ServerApi.getDataSuccess and, when
 * accepted, parsed into PackageDownloadResResponse with the shared ServerApi.gson; its response
 * field is then sent to the Handler.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PackageDownloadResResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed PackageDownloadResResponse payload as 1013 once getDataSuccess accepts the body.
 */
class PackageDownloadResCallback extends RequestCallBack<String> {

    /**
     * Target of the success message; set once.
     */
    private final Handler handler;

    PackageDownloadResCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1014 reaches the handler only through this data check, as its failure code.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_PACKAGE_RESOURCES_FAIL)) {
            PackageDownloadResResponse bean = ServerApi.gson.fromJson(responseInfo.result, PackageDownloadResResponse.class);
            // Only the response field is forwarded.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PACKAGE_RESOURCES_SUCCESS, bean.response);
        }
    }


    /**
     * Empty, so a transport failure leaves the handler with no message at all.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
