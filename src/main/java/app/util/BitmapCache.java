/*
 * Keeps decoded bitmaps in one process-wide LRU cache under the keys bg, fg and pic, and decodes
 * from a file path when a bitmap is missing. Decoding takes two passes: a bounds-only read fills
 * the shared options, PhotoUtils.computeSampleSize picks a factor from the screen width and the
 * screen pixel count, and a second read decodes at that factor. A lookup that misses decodes the
 * file but does not cache the result, so callers must store it with addBitmapToMemoryCache;
 * releaseAllMitmaoCache recycles and removes the three known keys.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.hh.loseface.AppConstants;

public class BitmapCache {

    private static LruCache<String, Bitmap> mMemoryCache = null;
    /**
     * The maximum heap size in kilobytes, passed as the LruCache capacity.
     */
    private static int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    /**
     * Both decode paths share this field, and each decode overwrites it.
     */
    private static BitmapFactory.Options options = null;

    static {
        mMemoryCache = new LruCache<String, Bitmap>(maxMemory);
    }

    public interface CacheKeys {
        String bg = "bg";
        String fg = "fg";
        String pic = "pic";
    }

    public static void addBitmapToMemoryCache(String key, Bitmap bitmap,
                                              String path) { // 向缓冲中添加一个条目
        // With a bitmap given, it is cached as is; otherwise it is decoded from path first.
        if (bitmap == null) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile only fills in the image size and allocates
            // no pixels.
            BitmapFactory.decodeFile(path, options);
            int inSampleSize = PhotoUtils.computeSampleSize(options,
                    AppConstants.mScreenWidth, AppConstants.mScreenWidth
                            * AppConstants.mScreenHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // LruCache rejects null values, so when bitmap is null, path must decode successfully.
        mMemoryCache.put(key, bitmap);
    }

    public static Bitmap getBitmapFromMemCache(String key, String path) {// 从缓冲中取出一个条目
        Bitmap bitmap = null;
        // A recycled bitmap counts as a miss, since its pixels can no longer be drawn.
        if (mMemoryCache.get(key) == null || mMemoryCache.get(key).isRecycled()) {
            // Without a path nothing can be decoded, so the stored value is returned as is,
            // whether null or recycled.
            if (path == null) {
                return mMemoryCache.get(key);
            }
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int inSampleSize = PhotoUtils.computeSampleSize(options,
                    AppConstants.mScreenWidth, AppConstants.mScreenWidth
                            * AppConstants.mScreenHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
        } else {
            bitmap = mMemoryCache.get(key);
        }
        return bitmap;
    }

    private static void releaseBitmapMemoryCache(String keyName) {
        // The null path turns the getter into a pure lookup that never decodes.
        if (getBitmapFromMemCache(keyName, null) != null) {
            getBitmapFromMemCache(keyName, null).recycle();
            mMemoryCache.remove(keyName);
        }
    }

    public static void releaseAllMitmaoCache() {
        releaseBitmapMemoryCache(CacheKeys.bg);
        releaseBitmapMemoryCache(CacheKeys.fg);
        releaseBitmapMemoryCache(CacheKeys.pic);
    }

}
