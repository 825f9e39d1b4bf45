/*
 * Extends ApiResult with a public response field holding a single BuyAccount.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.BuyAccount;

public class SubmitOrderResponse extends ApiResult {

	public BuyAccount response;

}
