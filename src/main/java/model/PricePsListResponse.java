/*
 * ApiResult reply whose response field carries a list of priced entries.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.PricePsEntity;
import java.util.List;

public class PricePsListResponse extends ApiResult {

	public List<PricePsEntity> response;

}
