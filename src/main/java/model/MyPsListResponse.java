/*
 * ApiResult reply whose response field carries one page of topic info.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.TopicInfoPage;

public class MyPsListResponse extends ApiResult {

	public TopicInfoPage response;

}
