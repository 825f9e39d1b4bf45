package model;

import com.hh.loseface.base.ApiResult;
import app.model.CircleEntity;

public class Response1143 extends ApiResult {

	public CircleEntity response;

}
