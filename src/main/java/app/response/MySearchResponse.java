/*
 * Reply body type extending ApiResult; response holds a single PayOrderParams.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.PayOrderParams;

public class MySearchResponse extends ApiResult {

	public PayOrderParams response;

}
