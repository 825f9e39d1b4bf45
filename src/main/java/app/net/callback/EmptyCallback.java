/*
 * A request callback that ignores both outcomes. It holds no handler, and neither a reply nor a
 * failure produces any message.
 */
package app.net.callback;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmptyCallback extends RequestCallBack<String>
{
    @Override
    public void onSuccess(ResponseInfo<String> httpResponse)
    {
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
    }
}
