/*
 * Extends ApiResult with a public response field holding a list of NamedItem.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.NamedItem;
import java.util.List;

public class SearchLabersResponse extends ApiResult {

	public List<NamedItem> response;

}
