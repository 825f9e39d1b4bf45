package model;

import com.hh.loseface.base.ApiResult;
import app.model.UpdateInfo;

public class Response1015 extends ApiResult {

	public UpdateInfo response;

}
