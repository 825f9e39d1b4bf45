/*
 * Loads a case list and hands it to a Handler. The raw body must pass getDataSuccess with the fail
 * code before Gson parses it into CaseListResponse. Only the response list is then posted under
 * the success code.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.CaseListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * CaseListResponse的回调
 */
class CaseListCallback extends RequestCallBack<String> {

    /**
     * Final, so the target Handler cannot change after construction.
     */
    private final Handler handler;

    CaseListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1103, is parsed, and its response field
        // goes out as 1102.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_CASELIST_FAIL)) {
            // Because parsing follows the check, a rejected body is never parsed.
            CaseListResponse caseListResponse = ServerApi.gson.fromJson(
                    responseInfo.result, CaseListResponse.class);
            // The payload is the response list, or null when the body lacks that field.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_CASELIST_SUCCESS, caseListResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
