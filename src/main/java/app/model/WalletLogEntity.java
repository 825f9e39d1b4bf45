/*
 * AccountLogEntity with two extra text fields, typeStr and extra, each returned unchanged by its
 * getter.
 */
package app.model;

/**
 * 钱包明细, with the kind of change as text and an extra note.
 */
public class WalletLogEntity extends AccountLogEntity {

	private static final long serialVersionUID = 1L;

	public String typeStr;
	public String extra;

	public String getTypeStr() {
		return typeStr;
	}

	public String getExtra() {
		return extra;
	}
}
