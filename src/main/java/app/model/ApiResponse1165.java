package app.model;

import com.hh.loseface.base.ApiResult;
import java.util.List;

public class ApiResponse1165 extends ApiResult {

	public List<Banner> response;

}
