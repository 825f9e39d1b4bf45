/*
 * AccountLogEntity with one extra text field, redTypeStr, and its getter.
 */
package app.model;

/**
 * 红包明细, with the kind of red packet as text.
 */
public class RedLogEntity extends AccountLogEntity {

	private static final long serialVersionUID = 1L;

	public String redTypeStr;

	public String getRedTypeStr() {
		return redTypeStr;
	}
}
