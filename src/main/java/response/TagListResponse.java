package response;

import com.hh.loseface.base.ApiResult;
import app.model.UserBrief;
import java.util.List;

/**
 * ApiResult reply whose response field carries a list of brief user entries.
 */
public class TagListResponse extends ApiResult {

	public List<UserBrief> response;

}
