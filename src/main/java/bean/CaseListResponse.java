/*
 * Extends ApiResult with a public response field holding a list of ProductDetail.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductDetail;
import java.util.List;

public class CaseListResponse extends ApiResult {

	public List<ProductDetail> response;

}
