/*
 * ApiResult reply whose response field carries the ranking info.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.RankingInfo;

public class RankListResponse extends ApiResult {

	public RankingInfo response;

}
