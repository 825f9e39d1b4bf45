/*
 * ApiResult reply whose response field carries a page of fans.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.FansPage;

public class PersonalCenterResponse extends ApiResult {

	public FansPage response;

}
