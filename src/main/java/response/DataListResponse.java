/*
 * ApiResult reply whose response field carries the user's account info.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.UserAccountInfo;

public class DataListResponse extends ApiResult {

	public UserAccountInfo response;

}
