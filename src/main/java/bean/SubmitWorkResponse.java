/*
 * Extends ApiResult with a public response field holding a plain String.
 */
package bean;

import com.hh.loseface.base.ApiResult;

public class SubmitWorkResponse extends ApiResult {

	public String response;

}
