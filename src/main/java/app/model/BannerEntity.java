/*
 * Serializable banner record whose getters return the public fields unchanged, so callers may use
 * either form.
 */
package app.model;

import java.io.Serializable;

/**
 * 广告位. actionType picks what a click does; clickId and clickUrl are its target.
 */
public class BannerEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String type;
	public String picUrl;
	/**
	 * An int, so it stays 0 until it is set; the same holds for id and clickId.
	 */
	public int actionType;
	public int clickId;
	public String clickUrl;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getActionType() {
		return actionType;
	}

	public int getClickId() {
		return clickId;
	}

	public String getClickUrl() {
		return clickUrl;
	}
}
