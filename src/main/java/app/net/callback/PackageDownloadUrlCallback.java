/*
 * Handles the reply to a package download-url request. After ServerApi.getDataSuccess accepts the
 * body, the url from the parsed PackageUrlResponse is written into the PackageEntity given at
 * construction, and that same entity is posted to the handler. Transport failures send nothing.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.PackageUrlResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.model.PackageEntity;
import app.util.MessageSender;

/**
 * 下载url
 */
class PackageDownloadUrlCallback extends RequestCallBack<String> {
    private final Handler handler;
    /**
     * The entity is changed in place, so the receiver of the success message and any other holder
     * of this object both see the new downUrl.
     */
    private final PackageEntity packageEntity;

    PackageDownloadUrlCallback(Handler handler, PackageEntity packageEntity) {
        this.handler = handler;
        this.packageEntity = packageEntity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result,
                HandlerCodes.HANDLER_PACKAGE_URL_FAIL)) {
            PackageUrlResponse packageUrlResponse = ServerApi.gson.fromJson(
                    responseInfo.result, PackageUrlResponse.class);
            packageEntity.downUrl = packageUrlResponse.response;
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_PACKAGE_URL_SUCCESS, packageEntity);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
