package response;

import com.hh.loseface.base.ApiResult;
import app.model.ProductUserList;

/**
 * ApiResult reply whose response field carries the product's user list.
 */
public class UserInfoResponse extends ApiResult {

	public ProductUserList response;

}
