/*
 * Serializable banner record: numeric id and type, with title, link, logo, description, add time
 * and status as text.
 */
package app.model;

import java.io.Serializable;

public class Banner implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	
	public int type;
	
	public String addTime;
	
	public String title;
	public String url;
	
	public String depict;
	public String logo;
	
		public String status;
	
}
