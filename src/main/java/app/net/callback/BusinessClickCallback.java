/*
 * Callback with empty handlers, so the reply to this request, success or failure, is ignored and
 * nothing is posted.
 */
package app.net.callback;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.exception.HttpException;

 class BusinessClickCallback extends RequestCallBack<String> {
    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {

    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
