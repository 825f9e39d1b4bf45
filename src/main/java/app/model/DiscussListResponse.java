/*
 * Serializable holder of two DiscussEntity lists, both null until they are set.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The hot and the newest comments of a work.
 */
public class DiscussListResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<DiscussEntity> hotList;
	public List<DiscussEntity> newList;

}
