package app.model;

import com.hh.loseface.base.ApiResult;
import java.util.List;

public class ApiResponse1167 extends ApiResult {

	public List<XShowTabEntity> response;

}
