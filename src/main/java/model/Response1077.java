package model;

import com.hh.loseface.base.ApiResult;
import app.model.ImageLink;

public class Response1077 extends ApiResult {

	public ImageLink response;

}
