/*
 * Serializable submission form for a comment.
 */
package app.model;

import java.io.Serializable;

/**
 * 提交评论. type as in DiscussEntity; mrIds is the emoji resource id, imageUrl the uploaded picture.
 */
public class DiscussSubmitEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public String content;
	public String imageUrl;
	public String mrIds;

	/**
	 * Returns the int as text, so type 2 gives "2".
	 */
	public String getType() {
		return String.valueOf(type);
	}
}
