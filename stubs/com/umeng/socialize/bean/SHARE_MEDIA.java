// Stands in for Umeng social 4.x (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Only the platforms used here are listed, while Umeng's enum also has others such as DOUBAN
	 * and EMAIL.
	 */
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, SMS, RENREN, TENCENT
}
