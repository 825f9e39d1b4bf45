/*
 * Extends ApiResult with a public response field holding a list of ProductLabel.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductLabel;
import java.util.List;

public class HotLaberResponse extends ApiResult {

	public List<ProductLabel> response;

}
