/*
 * Serializable circle record whose follow state is stored as an int and read through a boolean
 * view.
 */
package app.model;

import java.io.Serializable;

/**
 * 兴趣圈. isFollow is 1 when the user follows it.
 */
public class CircleEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String userId;
	public String name;
	public String depict;
	public String logo;
	public String thumbnail;
	public String latestImage;
	public String imageNum;
	public String userNum;
	public int isFollow;

	/**
	 * Only 1 counts as followed; 0, 2 or any other value reads false.
	 */
	public boolean isFollow() {
		return isFollow == 1;
	}

	/**
	 * Writes only 1 or 0, so a value set this way always round-trips through isFollow().
	 */
	public void setFollow(boolean follow) {
		isFollow = follow ? 1 : 0;
	}
}
