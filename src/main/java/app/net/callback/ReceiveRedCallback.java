/*
 * Handles a request whose result is ignored: it holds no Handler and both overrides are empty, so
 * no message is ever sent.
 */
package app.net.callback;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class ReceiveRedCallback extends RequestCallBack<String> {
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
