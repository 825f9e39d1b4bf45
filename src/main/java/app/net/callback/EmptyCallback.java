package app.net.callback;

import com.lidroid.xutils.exception.HttpException;

import response.HttpResponse2;
import callback.HttpCallback;

/**
 * Discards both outcomes; nothing is ever posted to any handler.
 */
class EmptyCallback extends HttpCallback<String>
{
    @Override
    public void onSuccess(HttpResponse2<String> httpResponse)
    {
    }

    @Override
    public void onFailure(HttpException e, String message)
    {
    }
}
