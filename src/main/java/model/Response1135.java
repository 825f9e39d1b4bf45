package model;

import com.hh.loseface.base.ApiResult;
import app.model.MessageCounts;

public class Response1135 extends ApiResult {

	public MessageCounts response;

}
