package com.hh.loseface.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.ThumbnailCallBack;

/**
 * 下载缩略图的回调
 * */
class FontThumbnailCallback implements ThumbnailCallBack {

	private final Font fd;
	private final TextView tvName;
	final FontListAdapter adapter;

	FontThumbnailCallback(FontListAdapter adapter, Font font,
			TextView textView) {
		this.adapter = adapter;
		fd = font;
		tvName = textView;
	}

	public void onFailed(String fontKey, String errorMsg) {
	}

	/**
	 * setTypeface reads the thumbnail from its local path, so the typeface passed here is not
	 * used. If the file is still missing, another request is made. A row that was rebound to
	 * another font meanwhile is left as it is.
	 */
	public void onSuccessed(String fontKey, Typeface typeface) {
		if (fd.getFontKey().equals(tvName.getTag())) {
			adapter.setTypeface(fd, tvName, false);
		}
	}
}
