/*
 * Serializable work row with a thumbnail, three counts held as Strings, and a list of CommentInfo.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A work with the user's comments on it; the counts are text.
 */
public class UserComment implements Serializable {

	private static final long serialVersionUID = 1L;

	public String productId;
	public String thumbnail;
	/**
	 * Text counts must be parsed before they are compared or summed.
	 */
	public String praiseCount;
	public String searchCount;
	public String discussCount;
	public List<CommentInfo> list;

}
