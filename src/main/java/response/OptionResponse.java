/*
 * ApiResult reply whose response field carries a discuss list object.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.DiscussListResponse;

public class OptionResponse extends ApiResult {

	public DiscussListResponse response;

}
