/*
 * Serializable comment row.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评论. type 0 is text, 1 an emoji image (content is its url), 2 a picture (thumbnail and
 * imageUrl). praises and replys are counts in text; list holds the replies.
 */
public class DiscussEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String discussId;
	public String discussUserId;
	public String nickName;
	public String headImageUrl;
	/**
	 * An int, so an unset type reads 0, the text case.
	 */
	public int type;
	public String content;
	public String thumbnail;
	public String imageUrl;
	public String createdWhen;
	/**
	 * Counts are Strings, so parse praises and replys before doing arithmetic on them.
	 */
	public String praises;
	public String replys;
	public List<CommentInfo> list;

}
