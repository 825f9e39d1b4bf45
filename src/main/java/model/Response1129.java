package model;

import com.hh.loseface.base.ApiResult;
import app.model.CommodityMsgEntity;

public class Response1129 extends ApiResult {

	public CommodityMsgEntity response;

}
