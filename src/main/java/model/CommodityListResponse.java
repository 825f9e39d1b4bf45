/*
 * ApiResult reply whose response field carries the commodity list entity.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.CommodityListEntity;

public class CommodityListResponse extends ApiResult {

	public CommodityListEntity response;

}
