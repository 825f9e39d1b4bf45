/*
 * ApiResult reply whose response field carries a circle's product list.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.ProductDetail;
import java.util.List;

public class CircleProductResponse extends ApiResult {

	public List<ProductDetail> response;

}
