/*
 * Wraps a caller's ImageLoadingListener and passes start, failure and cancellation straight
 * through, guarding each against a null delegate. On completion it checks whether the URI now has
 * a disk cache file. If it does, the caller is told of success. Otherwise, when the retry flag is
 * set, the memory-cached bitmap for the URL is evicted and the same display is issued again with
 * the flag cleared, so each original request gets at most one retry.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;

class RetryingLoadingListener implements ImageLoadingListener {

    private final ImageLoadingListener imageLoadingListener;
    private final boolean retryWithClearMemoryCache;
    private final String url;
    private final ImageView imageView;
    private final DisplayImageOptions options;
    private final ImageLoadingProgressListener progressListener;

    RetryingLoadingListener(ImageLoadingListener imageLoadingListener, boolean retryWithClearMemoryCache, String url,ImageView imageView, DisplayImageOptions options,ImageLoadingProgressListener progressListener) {
        this.imageLoadingListener = imageLoadingListener;
        this.retryWithClearMemoryCache = retryWithClearMemoryCache;
		this.url = url;
		this.imageView = imageView;
		this.options = options;
		this.progressListener = progressListener;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (imageLoadingListener != null) {
            imageLoadingListener.onLoadingStarted(imageUri, view);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (imageLoadingListener != null) {
            imageLoadingListener.onLoadingFailed(imageUri, view, failReason);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	// This is null when no disk file exists, for example under options without cacheOnDisk or
    	// when a memory-cached bitmap outlived its file, and that sends control to the retry
    	// branch.
    	File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());
        if (file != null && file.exists()) {
            if (imageLoadingListener != null) {
                imageLoadingListener.onLoadingComplete(imageUri, view, loadedImage);
            }
        } else if(retryWithClearMemoryCache) {
        	// Eviction uses the stored url so the reload cannot be served from memory again. The
        	// caller's onLoadingComplete is skipped for this attempt, and if the retried load also
        	// finds no file, the flag is false and the caller receives no completion callback.
        	MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
        	ImageLoaderHelper.displayImage(imageView, url, options, imageLoadingListener, progressListener, false);
        } 
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (imageLoadingListener != null) {
            imageLoadingListener.onLoadingCancelled(imageUri, view);
        }
    }
}
