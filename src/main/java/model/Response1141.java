package model;

import com.hh.loseface.base.ApiResult;
import app.model.CircleDetailEntity;

public class Response1141 extends ApiResult {

	public CircleDetailEntity response;

}
