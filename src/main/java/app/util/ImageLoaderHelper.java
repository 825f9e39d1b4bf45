/*
 * Wraps the Universal Image Loader singleton behind static helpers. initImageLoader must run once
 * with the global configuration before any loading call. Each load method then takes a
 * DisplayImageOptions built fresh by one of the option factories, which differ in placeholder
 * resources and bitmap config, and hands the url, target view and options to the shared loader.
 * The displayImage pair attaches a RetryingLoadingListener, which may call back into the
 * package-private overload to reload once.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.rongc.dmx.R;

public class ImageLoaderHelper {
	private static ImageLoader mImageLoader;
	
	public static void initImageLoader(Context context) {
		// Three loader threads run at one below normal priority and serve requests first in, first
		// out. Only one decoded size per image is kept in memory, in a 2 MB LRU cache, and disk
		// files are named by the MD5 of the URI within a 50 MB disk cache.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 1)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(10 * 1024 * 1024)
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024).build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Caches the library singleton in a static field on first use; this does not call init, so
	 * initImageLoader must have run first.
	 */
	public static ImageLoader getInstance() {
		if (mImageLoader == null) {
			mImageLoader = ImageLoader.getInstance();
		}

		return mImageLoader;
	}

	public static void loadImage(String url, ImageView targetView) {
		getInstance().displayImage(url, targetView, getOptionImage());
	}

	public static void loadImage(String url,
			DisplayImageOptions options, ImageLoadingListener listener) {
		// Loads without a target view, so the bitmap reaches the caller only through the listener.
		getInstance().loadImage(url, options, listener);
	}

	public static void loadCallBackAndDefault(String url, ImageView targetView,
			int defRes, ImageLoadingListener imageListener) {
		getInstance().displayImage(url, targetView, getOptionByResId(defRes),
				imageListener);

	}

	public static void loadAvatar(String url, ImageView targetView) {
		getInstance().displayImage(url, targetView, getOptionAvatar());
	}

	public static void loadAvatar(String url, ImageView targetView,
			ImageLoadingListener imageListener) {
		getInstance().displayImage(url, targetView, getOptionAvatar(),
				imageListener);
	}

	public static void loadWithDefault(String url, ImageView targetView,
			int defRes) {
		getInstance().displayImage(url, targetView, getOptionByResId(defRes));
	}

	/**
	 * Uses the shared small default drawable for loading, an empty URI and failure alike.
	 */
	public static void loadWithDefault(String url, ImageView targetView) {
		getInstance().displayImage(url, targetView,
				getOptionByResId(R.drawable.default_small_img));
	}

	/**
	 * 使用RGB_565格式加载图片
	 */
	public static void loadConfig565(String url, ImageView targetView,
			int defRes) {
		getInstance().displayImage(url, targetView, getRGB565OptionByResId(defRes));
	}

	/**
	 * DisplayImageOptions for circle
	 */
	public static DisplayImageOptions getOptionAvatar() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_circle_img)
				.showImageForEmptyUri(R.drawable.default_circle_img)
				.showImageOnFail(R.drawable.default_circle_img)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * DisplayImageOptions for image
	 */
	public static DisplayImageOptions getOptionImage() {
		// Uses colour resources rather than drawables: one colour while loading or for an empty
		// URI, another on failure.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.loading_img)
				.showImageForEmptyUri(R.color.loading_img)
				.showImageOnFail(R.color.error_img).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/**
	 * DisplayImageOptions for image
	 */
	public static DisplayImageOptions getOptionByResId(int defRes) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(defRes).showImageForEmptyUri(defRes)
				.showImageOnFail(defRes).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/**
	 * 使用RGB_565格式能够减少一半的内存
	 */
	public static DisplayImageOptions getRGB565Option() {
		// RGB_565 stores two bytes per pixel against four for ARGB_8888 and drops alpha; this
		// variant sets no placeholders.
		return new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/**
	 * 使用RGB_565格式能够减少一半的内存
	 */
	public static DisplayImageOptions getRGB565OptionByResId(int defRes) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(defRes).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(defRes).showImageOnFail(defRes)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * 使用RGB_565格式能够减少一半的内存
	 */
	public static DisplayImageOptions getRGB565Option(int defRes) {
		// Unlike getRGB565OptionByResId, this shows nothing while loading; defRes appears only for
		// an empty URI or on failure.
		return new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(defRes)
				.showImageOnFail(defRes).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/**
	 * Checks only the URL suffix, case-sensitively, so "a.GIF" or "a.gif?x=1" returns false; null
	 * or empty also returns false.
	 */
	public static boolean isThisPictureGif(String image_url) {
		if (TextUtils.isEmpty(image_url)) {
			return false;
		} else {
			return image_url.endsWith(".gif");
		}
	}

	public static void displayImage(ImageView imageView, String url,
			DisplayImageOptions options,
			ImageLoadingListener listener,
			ImageLoadingProgressListener progress) {
		// The public entry point always enables the single retry.
		displayImage(imageView, url, options, listener, progress, true);
	}

	/**
	 * If the loaded image is not in the disk cache, it is removed from the
	 * memory cache and loaded once more when retryWithClearMemoryCache is set.
	 */
	static void displayImage(ImageView imageView, String url,
			DisplayImageOptions options,
			ImageLoadingListener listener,
			ImageLoadingProgressListener progress,
			boolean retryWithClearMemoryCache) {
		// Uses ImageLoader.getInstance directly rather than the cached field; the wrapper listener
		// carries every argument needed to repeat this same call.
		ImageLoader.getInstance().displayImage(
				url,
				imageView,
				options,
				new RetryingLoadingListener(listener,
						retryWithClearMemoryCache, url, imageView, options,
						progress), progress);
	}
}
