/*
 * Serializable pair of a work's url and the id of its circle, both text.
 */
package app.model;

import java.io.Serializable;

/**
 * A work shown on the circle index, with the circle it belongs to.
 */
public class CircleWorkEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String url;
	public String circleId;

}
