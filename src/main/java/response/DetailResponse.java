/*
 * ApiResult reply whose response field carries a list of app info entries.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.AppInfoEntity;
import java.util.List;

public class DetailResponse extends ApiResult {

	public List<AppInfoEntity> response;

}
