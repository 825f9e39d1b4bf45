/*
 * ApiResult reply whose response field is a plain string.
 */
package response;

import com.hh.loseface.base.ApiResult;

public class AppResponse extends ApiResult {

	public String response;

}
