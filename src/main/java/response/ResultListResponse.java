/*
 * ApiResult reply whose response field carries a list of theme items.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.ThemeItem;
import java.util.List;

public class ResultListResponse extends ApiResult {

	public List<ThemeItem> response;

}
