/*
 * Describes an available app version: force flag, version code, name, description, download link
 * and size.
 */
package app.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 是否强制更新
	 */
	public int isForce;

	public int versionCode;

	public String name;

	public String desc;

	public String downUrl;
	
	public String size;
}
