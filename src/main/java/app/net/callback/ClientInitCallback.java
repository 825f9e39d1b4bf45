/*
 * Handles the server's reply to the client start-up request. Once ServerApi.getDataSuccess accepts
 * the body, it is parsed with the shared Gson into a ClientInitResponse, and the response object
 * is posted to the handler. Its values are then copied into AppSettings and ClientInfo, and two
 * follow-up requests are fired through ServerApi, so those requests run only after a successful
 * start-up reply. Transport failures are ignored.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.ClientInitResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.share.ClientInfo;
import app.util.AppSettings;
import app.util.MessageSender;
import app.util.StringUtils;

/**
 * ClientInitResponse的回调
 */
class ClientInitCallback extends RequestCallBack<String> {

    /**
     * Handler that receives the start success message; it is also given to getDataSuccess together
     * with the start-fail code.
     */
    private final Handler handler;

    ClientInitCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_START_FAIL)) {
            ClientInitResponse clientInitResponse = ServerApi.gson.fromJson(
                    responseInfo.result, ClientInitResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_START_SUCCESS, clientInitResponse.response);
            AppSettings
                    .setClientId(clientInitResponse.response.clientId);
            // ClientID is read back from AppSettings rather than taken straight from the response,
            // so it holds the stored value, converted to a String.
            ClientInfo.ClientID = String.valueOf(AppSettings
                    .getClientId());
            // Each optional text setting is overwritten only when the reply carries a non-empty
            // value, so a value saved earlier survives an empty field.
            if (!StringUtils.isEmpty(clientInitResponse.response.shareUrl))
                AppSettings
                        .setShareUrl(clientInitResponse.response.shareUrl);
            if (!StringUtils.isEmpty(clientInitResponse.response.shareContent))
                AppSettings
                        .setShareContent(clientInitResponse.response.shareContent);
            if (!StringUtils.isEmpty(clientInitResponse.response.videoUrl))
                AppSettings
                        .setVedio(clientInitResponse.response.videoUrl);
            if (!StringUtils.isEmpty(clientInitResponse.response.zContent))
                AppSettings
                        .setZContent(clientInitResponse.response.zContent);
            if (!StringUtils.isEmpty(clientInitResponse.response.feebackContent))
                AppSettings.setFeebackContent(clientInitResponse.response.feebackContent);
            // A share count of zero leaves the stored count unchanged.
            if (clientInitResponse.response.shareNum != 0) {
                AppSettings.setShareNum(clientInitResponse.response.shareNum);
            }
            // A flag of "1" turns the splash ad setting on and "2" turns it off; any other
            // non-empty flag changes nothing.
            if (!StringUtils.isEmpty(clientInitResponse.response.flag)) {
                if ("1".equals(clientInitResponse.response.flag)) {
                    AppSettings.setAdSpalish(true);
                } else if ("2".equals(clientInitResponse.response.flag)) {
                    AppSettings.setAdSpalish(false);
                }
            }
            // Both follow-up requests are issued only on success, after the settings above are
            // saved.
            ServerApi.requestGameurl();
            ServerApi.requestSettingIndex();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
