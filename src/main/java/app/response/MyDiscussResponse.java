/*
 * Reply body type extending ApiResult; response holds a list of UserComment.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.UserComment;
import java.util.List;

public class MyDiscussResponse extends ApiResult {

	public List<UserComment> response;

}
