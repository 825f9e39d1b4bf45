/*
 * ApiResult reply whose response field carries the list of circles.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.CircleEntity;
import java.util.List;

public class CircleIndexResponse extends ApiResult {

	public List<CircleEntity> response;

}
