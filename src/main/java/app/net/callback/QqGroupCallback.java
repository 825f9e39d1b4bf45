/*
 * Reports to a ResponseListener instead of a Handler. A body accepted by the one-argument
 * ServerApi.getDataSuccess is parsed into QqGroupResponse and passed to onSuccess. A rejected body
 * and a transport error both call onFailure with null.
 */
package app.net.callback;

import app.util.DebugLog;
import response.QqGroupResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class QqGroupCallback extends RequestCallBack<String> {

    /**
     * May be null; each use is guarded, so a missing listener just discards the result.
     */
    private final ResponseListener listener;

    QqGroupCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        DebugLog.i("QQ群号码:" + s.toString());
        if (ServerApi.getDataSuccess(s)) {
            QqGroupResponse qqGroupResponse = ServerApi.gson
                    .fromJson(s, QqGroupResponse.class);
            if (listener != null) {
                listener.onSuccess(qqGroupResponse);
            }
        } else {
            if (listener != null) {
                listener.onFailure(null);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (listener != null) {
            listener.onFailure(null);
        }
    }
}
