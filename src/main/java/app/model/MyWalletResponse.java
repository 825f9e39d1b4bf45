/*
 * ApiResult subclass whose response field holds the parsed WalletInfo.
 */
package app.model;

import com.hh.loseface.base.ApiResult;

public class MyWalletResponse extends ApiResult {

	public WalletInfo response;

}
