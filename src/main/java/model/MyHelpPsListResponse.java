/*
 * ApiResult reply whose response field carries a list of topic items.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.TopicItem;
import java.util.List;

public class MyHelpPsListResponse extends ApiResult {

	public List<TopicItem> response;

}
