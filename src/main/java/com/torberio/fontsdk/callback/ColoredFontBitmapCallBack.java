package com.torberio.fontsdk.callback;

import android.graphics.Bitmap;

/**
 * 获取彩色字体Bitmap回调接口
 * 
 * 
 */
public interface ColoredFontBitmapCallBack {

	/**
	 * 回调接口(成功时使用)
	 */
	public void onSuccess(Bitmap bitmap);

	/**
	 * 回调接口(失败时使用)
	 * 
	 * @param message
	 *            描述失败原因的信息
	 */
	public void onFailure(String message);
}
