/*
 * Serializable pair of an image URL and its thumbnail URL.
 */
package app.model;

import java.io.Serializable;

public class ImageLink implements Serializable{
	private static final long serialVersionUID = 1L;

	public String url;
	
	public String thumbnail;
	
}
