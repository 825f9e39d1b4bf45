/*
 * Extends ApiResult with a public response field holding a single AppConfig.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.AppConfig;

public class ClientInitResponse extends ApiResult {

	public AppConfig response;

}
