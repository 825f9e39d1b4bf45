/*
 * Extends ApiResult with a public response field holding one ProductUserList.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.ProductUserList;

public class UpdateStatusResponse extends ApiResult {

	public ProductUserList response;

}
