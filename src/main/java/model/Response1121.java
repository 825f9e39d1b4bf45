package model;

import com.hh.loseface.base.ApiResult;
import app.model.PayOrderParams;

public class Response1121 extends ApiResult {

	public PayOrderParams response;

}
