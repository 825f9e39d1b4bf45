package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductLabel;
import java.util.List;

public class YResponse extends ApiResult {

	public List<ProductLabel> response;

}
