/*
 * ApiResult reply whose response field carries theme classifications.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.ThemeClassify;
import java.util.List;

public class KeyResponse extends ApiResult {

	public List<ThemeClassify> response;

}
