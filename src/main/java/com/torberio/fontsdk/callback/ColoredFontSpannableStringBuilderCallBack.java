package com.torberio.fontsdk.callback;

import android.text.SpannableStringBuilder;

/**
 * 获取彩色字体SpannableStringBuilder回调接口
 * 
 * 
 */
public interface ColoredFontSpannableStringBuilderCallBack {

	/**
	 * 回调接口(成功时使用)
	 */
	public void onSuccess(SpannableStringBuilder builder);

	/**
	 * 回调接口(失败时使用)
	 * 
	 * @param errorMessage
	 *            描述失败原因的信息
	 */
	public void onFailure(String errorMessage);
}
