package model;

import com.hh.loseface.base.ApiResult;
import app.model.TopicInfoPage;

public class Response1115 extends ApiResult {

	public TopicInfoPage response;

}
