/*
 * Serializable class with no fields besides its serialVersionUID.
 */
package app.model;

import java.io.Serializable;

/**
 * Placeholder row: the callers read no field of it.
 */
public class AuthorEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
