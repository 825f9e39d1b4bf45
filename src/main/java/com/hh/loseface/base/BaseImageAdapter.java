/*
 * Gives adapters a shared context, inflater and image loader, plus five display-option sets that
 * differ only in their loading, empty-URI and failure drawables. Each getter builds its set on the
 * first call and returns that same object afterwards, so an adapter holds at most one instance of
 * each set. Every set skips the memory cache, caches on disk and decodes as RGB_565, which uses
 * half the bytes per pixel of ARGB_8888.
 */
package com.hh.loseface.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.rongc.dmx.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Adapter base that holds the context, the inflater and the ImageLoader.getInstance() result. It also
 * holds DisplayImageOptions option sets that subclasses request.
 */
public abstract  class BaseImageAdapter extends BaseAdapter {
    public Context mContext;
    public ImageLoader imageLoader;
    public LayoutInflater mLayoutInflater;
    
    
    /**
     * Each option field stays null until its getter first runs.
     */
    private DisplayImageOptions normalOptions;//普通展示图
    private DisplayImageOptions middleOptions;
    private DisplayImageOptions largeOptions;//大图显示
    private DisplayImageOptions emptyOptions;
    private DisplayImageOptions horOptions;
    
    
    public BaseImageAdapter(Context context) {
        super();
        this.mContext = context;
        // The inflater comes from the context passed in, so a null context fails here.
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Universal Image Loader's process-wide singleton, shared with every other adapter rather
        // than created per instance.
        imageLoader = ImageLoader.getInstance();
    }
    
    protected DisplayImageOptions getNormalOption() {
    	// The null check makes the build happen once, so later calls return the cached set instead
    	// of building a new one each time.
    	if (normalOptions == null) {
			normalOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.normal_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.normal_image_error)
			.showImageOnFail(R.drawable.normal_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	
    	return normalOptions;
    }
    
    protected DisplayImageOptions getMiddleOption() {
    	if (middleOptions == null) {
    		middleOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.xshow_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.middle_image_error)
			.showImageOnFail(R.drawable.middle_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return middleOptions;
    }
    
    protected DisplayImageOptions getLargeOption() {
    	if (largeOptions == null) {
    		largeOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.large_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.large_image_error)
			.showImageOnFail(R.drawable.large_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return largeOptions;
    }
    
    /**
     * One cover drawable is used for the loading, empty-URI and failure states, so the view looks
     * the same until a real image arrives.
     */
    protected DisplayImageOptions getEmptyOption() {
    	if (emptyOptions == null) {
    		emptyOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_home_cover) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.user_home_cover)
			.showImageOnFail(R.drawable.user_home_cover).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return emptyOptions;
    }
    
    protected DisplayImageOptions getHorOption() {
    	if (horOptions == null) {
    		horOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.hor_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.hor_image_error)
			.showImageOnFail(R.drawable.hor_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return horOptions;
    }
}
