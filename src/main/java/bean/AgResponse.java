package bean;

import com.hh.loseface.base.ApiResult;

public class AgResponse extends ApiResult {

	public String response;

}
