/*
 * ApiResult reply whose response field carries one circle's entity.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.CircleEntity;

public class CircleDetailResponse extends ApiResult {

	public CircleEntity response;

}
