/*
 * ApiResult reply whose response field carries a list of discuss entries.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.DiscussEntity;
import java.util.List;

public class PageResponse extends ApiResult {

	public List<DiscussEntity> response;

}
