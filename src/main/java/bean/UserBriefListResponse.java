/*
 * Extends ApiResult with a public response field holding a list of UserBrief.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.UserBrief;
import java.util.List;

public class UserBriefListResponse extends ApiResult {

	public List<UserBrief> response;

}
