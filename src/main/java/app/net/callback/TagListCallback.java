/*
 * After ServerApi.getDataSuccess accepts the body under HANDLER_FANSLIST_FAIL, gson parses it into
 * TagListResponse and its response field is posted as HANDLER_FANSLIST_SUCCESS. A rejected body is
 * not parsed.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.TagListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class TagListCallback extends RequestCallBack<String> {

    private final Handler handler;

    TagListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_FANSLIST_FAIL)) {
            TagListResponse tagListResponse = ServerApi.gson
                    .fromJson(s, TagListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_FANSLIST_SUCCESS, tagListResponse.response);
        }
    }

    /**
     * Transport failures produce no handler message.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
