/*
 * Reply body type extending ApiResult; response holds a list of PricePsEntity.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.PricePsEntity;
import java.util.List;

public class AddListResponse extends ApiResult {

	public List<PricePsEntity> response;

}
