/*
 * ApiResult reply whose response field carries one commodity's details.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.CommodityMsgEntity;

public class CommodityDetailResponse extends ApiResult {

	public CommodityMsgEntity response;

}
