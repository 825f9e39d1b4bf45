package model;

import com.hh.loseface.base.ApiResult;
import app.model.CommodityListEntity;

public class Response1123 extends ApiResult {

	public CommodityListEntity response;

}
