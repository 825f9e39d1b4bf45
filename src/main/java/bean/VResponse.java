package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductUserList;

public class VResponse extends ApiResult {

	public ProductUserList response;

}
