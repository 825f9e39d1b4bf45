/*
 * ApiResult reply whose response field carries the order's payment parameters.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.PayOrderParams;

public class PayOrderParamsResponse extends ApiResult {

	public PayOrderParams response;

}
