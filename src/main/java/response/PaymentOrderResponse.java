/*
 * ApiResult reply whose response field carries one commodity order.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.CommodityOrder;

public class PaymentOrderResponse extends ApiResult {

	public CommodityOrder response;

}
