/*
 * Extends ApiResult with a public response field holding a list of XplayEntity.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.XplayEntity;
import java.util.List;

public class TopicListResponse extends ApiResult {

	public List<XplayEntity> response;

}
