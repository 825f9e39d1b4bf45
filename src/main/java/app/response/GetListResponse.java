/*
 * Reply body type extending ApiResult; response holds a list of WalletLogEntity.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.WalletLogEntity;
import java.util.List;

public class GetListResponse extends ApiResult {

	public List<WalletLogEntity> response;

}
