package response;

import com.hh.loseface.base.ApiResult;
import app.model.ProductDetail;
import java.util.List;

/**
 * ApiResult reply whose response field carries a list of products.
 */
public class TitleListResponse extends ApiResult {

	public List<ProductDetail> response;

}
