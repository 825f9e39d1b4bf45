/*
 * ApiResult reply whose response field carries a list of user comments.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.UserComment;
import java.util.List;

public class DetailInfoResponse extends ApiResult {

	public List<UserComment> response;

}
