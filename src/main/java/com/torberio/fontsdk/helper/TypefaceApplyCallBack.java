/*
 * Applies a loaded typeface to the owner's textView, but only if the view still shows the text
 * this request was made for. Otherwise it asks the owner to refresh, and failures are ignored.
 */
package com.torberio.fontsdk.helper;

import android.graphics.Typeface;

import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.callback.CloudFontCallBack;

class TypefaceApplyCallBack implements CloudFontCallBack{

	private String fontName;
	
	final FontDownloadManager owner;
	
	TypefaceApplyCallBack(final FontDownloadManager main, final String fontName) {
		this.owner = main;
		this.fontName = fontName;
	}
	
	@Override
	public void onFailure(FailureInfo failureInfo) {
		
	}

	@Override
	public void onSuccess(String name, Typeface typeface) {
		String current = owner.textView.getText().toString();
		// A stale result for text no longer shown would otherwise overwrite the current typeface.
		if (this.fontName.equals(current)) {
			owner.textView.setTypeface(typeface);
		}else{
			owner.refreshTypeface();
		}
	}

}
