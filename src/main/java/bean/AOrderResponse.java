package bean;

import com.hh.loseface.base.ApiResult;
import app.model.BuyAccount;

public class AOrderResponse extends ApiResult {

	public BuyAccount response;

}
