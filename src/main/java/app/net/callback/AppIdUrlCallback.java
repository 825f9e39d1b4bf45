/*
 * Resolves a URL for one application. The body is parsed only after ServerApi.getDataSuccess
 * accepts it with the APPCLICK fail code. The id given at construction is then paired with the
 * response field of the parsed AppResponse, and both reach the handler inside a new AppInfoEntity
 * under HANDLER_APPCLICK_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import app.model.AppInfoEntity;
import app.util.MessageSender;
import response.AppResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class AppIdUrlCallback extends RequestCallBack<String> {

    private final Handler handler;
    /**
     * Echoed back in the entity, since only the url is read from the reply.
     */
    private final int applicationId;

    AppIdUrlCallback(Handler handler, int applicationId) {
        this.handler = handler;
        this.applicationId = applicationId;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        final String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_APPCLICK_FAIL)) {
            AppResponse appResponse = ServerApi.gson
                    .fromJson(s, AppResponse.class);
            AppInfoEntity infoEntity = new AppInfoEntity();
            infoEntity.id = applicationId;
            infoEntity.url = appResponse.response;
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_APPCLICK_SUCCESS, infoEntity);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
