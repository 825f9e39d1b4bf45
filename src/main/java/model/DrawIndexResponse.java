/*
 * ApiResult reply whose response field carries a list of products.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.ProductDetail;
import java.util.List;

public class DrawIndexResponse extends ApiResult {

	public List<ProductDetail> response;

}
