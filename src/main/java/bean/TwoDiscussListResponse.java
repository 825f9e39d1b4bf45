/*
 * Extends ApiResult with a public response field holding a list of CommentInfo.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.CommentInfo;
import java.util.List;

public class TwoDiscussListResponse extends ApiResult {

	public List<CommentInfo> response;

}
