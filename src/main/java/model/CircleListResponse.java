/*
 * ApiResult reply whose response field carries a circle's detail entity.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.CircleDetailEntity;

public class CircleListResponse extends ApiResult {

	public CircleDetailEntity response;

}
