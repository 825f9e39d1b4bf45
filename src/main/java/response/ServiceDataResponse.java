/*
 * ApiResult reply whose response field carries one withdraw request.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.WithdrawRequest;

public class ServiceDataResponse extends ApiResult {

	public WithdrawRequest response;

}
