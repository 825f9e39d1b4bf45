/*
 * Extends ApiResult with a public response field holding a list of ProductType.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductType;
import java.util.List;

public class ProductTypeResponse extends ApiResult {

	public List<ProductType> response;

}
