package response;

import com.hh.loseface.base.ApiResult;
import app.model.XShowListEntity;
import java.util.List;

/**
 * ApiResult reply whose response field carries a list of show entries.
 */
public class XshowListResponse extends ApiResult {

	public List<XShowListEntity> response;

}
