/*
 * ApiResult reply whose response field carries the user's commodity orders.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.CommodityOrder;
import java.util.List;

public class MyOrderResponse extends ApiResult {

	public List<CommodityOrder> response;

}
