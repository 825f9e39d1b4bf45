/*
 * Handles a request whose outcome is ignored: it holds no Handler and both overrides are empty, so
 * nothing is parsed or sent.
 */
package app.net.callback;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 不实现任何操作的回调
 */
class MessageReadCallback extends RequestCallBack<String> {

    /**
     * Takes no Handler, since nothing is ever reported.
     */
    MessageReadCallback() {
        super();
    }

    /**
     * Both outcomes are dropped, so this request's result never reaches any handler.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

}
