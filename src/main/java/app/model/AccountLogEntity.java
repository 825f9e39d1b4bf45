/*
 * Serializable account-log row with public fields plus getters that return them unchanged.
 * WalletLogEntity and RedLogEntity extend it with their own type text.
 */
package app.model;

import java.io.Serializable;

/**
 * A line of an account log (wallet or red packets). type "1" is income; prices are text.
 */
public class AccountLogEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String type;
	public String price;
	public String endAccountPrice;
	public String addTime;

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}

	public String getEndAccountPrice() {
		return endAccountPrice;
	}

	public String getAddTime() {
		return addTime;
	}
}
