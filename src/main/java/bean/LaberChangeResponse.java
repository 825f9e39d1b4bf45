/*
 * Extends ApiResult with a public response field holding one UserOtherInfoEntity.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.UserOtherInfoEntity;

public class LaberChangeResponse extends ApiResult {

	public UserOtherInfoEntity response;

}
