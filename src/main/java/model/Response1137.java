package model;

import com.hh.loseface.base.ApiResult;
import app.model.RankingInfo;

public class Response1137 extends ApiResult {

	public RankingInfo response;

}
