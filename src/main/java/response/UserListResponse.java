package response;

import com.hh.loseface.base.ApiResult;
import app.model.UserListResult;

/**
 * ApiResult reply whose response field carries a user list result.
 */
public class UserListResponse extends ApiResult {

	public UserListResult response;

}
