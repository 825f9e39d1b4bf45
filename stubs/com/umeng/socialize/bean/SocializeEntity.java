// Stands in for Umeng social 4.x (com.umeng.socialize.bean.SocializeEntity): what a service posted last.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

public class SocializeEntity {
	public final String descriptor;
	public String shareContent;
	public UMediaObject shareMedia;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
