/*
 * Serializable set of text fields for a commission request, plus a topicId carried with it.
 */
package app.model;

import java.io.Serializable;

/**
 * 约稿: the painter asked (drawId), the work type, the request and a contact.
 */
public class DrawInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String drawId;
	public String type;
	public String description;
	public String contact;
	public String topicId;

}
