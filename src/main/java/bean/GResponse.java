package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductDetail;
import java.util.List;

public class GResponse extends ApiResult {

	public List<ProductDetail> response;

}
