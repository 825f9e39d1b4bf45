/*
 * Hands the UserCommentList reply to a ResponseListener instead of a handler: onSuccess checks the
 * body with the one-argument getDataSuccess, which takes no failure code, then parses
 * UserCommentListResponse for the listener, and onFailure passes the library's message text on.
 */
package app.net.callback;

import com.lidroid.xutils.exception.HttpException;

import bean.UserCommentListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 将解析后的结果交给监听器的回调
 */
class UserCommentListCallback extends RequestCallBack<String> {
    /**
     * May be null; both paths then do nothing visible.
     */
    private final ResponseListener listener;

    UserCommentListCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A body that getDataSuccess rejects reaches the listener through neither onSuccess nor
        // onFailure, so the listener hears nothing.
        if (ServerApi.getDataSuccess(responseInfo.result)) {
            UserCommentListResponse mBeResponse = ServerApi.gson.fromJson(responseInfo.result,
                    UserCommentListResponse.class);
            // The body is parsed even when no listener is set.
            if (listener != null) {
                listener.onSuccess(mBeResponse);
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        if (listener != null) {
            // Only msg reaches the listener; the HttpException is dropped.
            listener.onFailure(msg);
        }
    }

}
