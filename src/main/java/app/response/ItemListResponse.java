/*
 * Reply body type extending ApiResult; response holds a single UserAccount.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.UserAccount;

public class ItemListResponse extends ApiResult {

	public UserAccount response;

}
