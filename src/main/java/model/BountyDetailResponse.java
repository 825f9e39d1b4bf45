/*
 * ApiResult reply whose response field carries one topic page.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.TopicPage;

public class BountyDetailResponse extends ApiResult {

	public TopicPage response;

}
