/*
 * Deletes the locally stored image messages for one resource id as soon as any reply arrives,
 * without checking the body. A failed request leaves them in place.
 */
package app.net.callback;

import app.util.DbRepository;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class ImageMsgDeleteCallback extends RequestCallBack<String> {

    private final String resourceId;

    ImageMsgDeleteCallback(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        DbRepository.deleteImageMsgs(resourceId);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
