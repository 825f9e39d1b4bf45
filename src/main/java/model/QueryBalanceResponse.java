/*
 * ApiResult reply whose response field carries the user's assets and balance.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.UserAssets;

public class QueryBalanceResponse extends ApiResult {

	public UserAssets response;

}
