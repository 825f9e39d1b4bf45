package app.model;

import com.hh.loseface.base.ApiResult;
import java.util.List;

public class ApiResponse1009 extends ApiResult {

	public List<PackageEntity> response;

}
