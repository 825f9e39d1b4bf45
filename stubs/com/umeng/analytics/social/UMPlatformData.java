// Stands in for Umeng analytics (com.umeng.analytics.social.UMPlatformData): a shared-to platform and content id.
package com.umeng.analytics.social;

public class UMPlatformData {
	public enum UMedia {
		WEIXIN_FRIENDS, WEIXIN_CIRCLE, TENCENT_QQ, TENCENT_QZONE, SINA_WEIBO, TENCENT_WEIBO, RENREN
	}

	public enum GENDER {
		MALE, FEMALE
	}

	private final UMedia media;
	private final String usid;
	private GENDER gender;

	public UMPlatformData(UMedia media, String usid) {
		this.media = media;
		this.usid = usid;
	}

	public void setGender(GENDER gender) {
		this.gender = gender;
	}

	@Override
	public String toString() {
		return media + " " + usid + " " + gender;
	}
}
