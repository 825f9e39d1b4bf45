package app.net.callback;

import app.util.DbRepository;
import http.HttpResponse2;
import callback.HttpCallback;
import com.lidroid.xutils.exception.HttpException;

class ImageMsgDeleteCallback extends HttpCallback<String> {

    private final String resourceId;

    ImageMsgDeleteCallback(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public void onSuccess(HttpResponse2<String> r) {
        // Local image messages are deleted on any HTTP success, without checking the body.
        DbRepository.deleteImageMsgs(resourceId);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
