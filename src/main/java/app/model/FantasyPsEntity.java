/*
 * Serializable row with three text fields: two image urls and a description.
 */
package app.model;

import java.io.Serializable;

/**
 * A P图 result: the source thumbnail, the processed one and its description.
 */
public class FantasyPsEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String thumbnail;
	public String spThumbnail;
	public String description;

}
