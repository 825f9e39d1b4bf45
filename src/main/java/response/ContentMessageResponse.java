/*
 * ApiResult reply whose response field carries a list of resource items.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.ResourceItem;
import java.util.List;

public class ContentMessageResponse extends ApiResult {

	public List<ResourceItem> response;

}
