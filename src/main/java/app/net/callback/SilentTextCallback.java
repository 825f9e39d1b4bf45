/*
 * Both callbacks have empty bodies: neither a returned string nor a transport error leads to any
 * message or stored value.
 */
package app.net.callback;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class SilentTextCallback extends RequestCallBack<String> {

    @Override
    public void onSuccess(ResponseInfo<String> r) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
