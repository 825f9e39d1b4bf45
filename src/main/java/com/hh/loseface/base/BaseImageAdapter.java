package com.hh.loseface.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.rongc.dmx.R;

import cq.c_2;
import cq.d_2;

/**
 * Adapter base that holds the context, the inflater and the d_2.getInstance() result. It also
 * holds c_2 option sets that subclasses request.
 */
public abstract  class BaseImageAdapter extends BaseAdapter {
    public Context mContext;
    public d_2 imageLoader;
    public LayoutInflater mLayoutInflater;
    
    
    private c_2 normalOptions;//普通展示图
    private c_2 middleOptions;
    private c_2 largeOptions;//大图显示
    private c_2 emptyOptions;
    private c_2 horOptions;
    
    
    public BaseImageAdapter(Context context) {
        super();
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = d_2.getInstance();
    }
    
    /**
     * Each option set is built on first call and then reused by this adapter. All sets turn memory
     * caching off, keep disk caching on and use RGB_565. They differ only in their drawables.
     */
    protected c_2 getNormalOption() {
    	if (normalOptions == null) {
			// RGB_565 takes 2 bytes per pixel and has no alpha, so a 1000x1000 bitmap needs about
			// 2 MB instead of about 4 MB with ARGB_8888.
			normalOptions = new c_2.a_2()
			.showImageOnLoading(R.drawable.normal_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.normal_image_error)
			.showImageOnFail(R.drawable.normal_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	
    	return normalOptions;
    }
    
    protected c_2 getMiddleOption() {
    	if (middleOptions == null) {
    		middleOptions = new c_2.a_2()
			.showImageOnLoading(R.drawable.xshow_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.middle_image_error)
			.showImageOnFail(R.drawable.middle_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return middleOptions;
    }
    
    protected c_2 getLargeOption() {
    	if (largeOptions == null) {
    		largeOptions = new c_2.a_2()
			.showImageOnLoading(R.drawable.large_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.large_image_error)
			.showImageOnFail(R.drawable.large_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return largeOptions;
    }
    
    /**
     * Uses the same cover drawable for the loading, empty-URI and failed states.
     */
    protected c_2 getEmptyOption() {
    	if (emptyOptions == null) {
    		emptyOptions = new c_2.a_2()
			.showImageOnLoading(R.drawable.user_home_cover) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.user_home_cover)
			.showImageOnFail(R.drawable.user_home_cover).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return emptyOptions;
    }
    
    protected c_2 getHorOption() {
    	if (horOptions == null) {
    		horOptions = new c_2.a_2()
			.showImageOnLoading(R.drawable.hor_image_loading) // DisplayImageOptions相关设置
			.showImageForEmptyUri(R.drawable.hor_image_error)
			.showImageOnFail(R.drawable.hor_image_error).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
    	return horOptions;
    }
}
