/*
 * ApiResult reply whose response field carries one buy account entry.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.BuyAccount;

public class PricePsResponse extends ApiResult {

	public BuyAccount response;

}
