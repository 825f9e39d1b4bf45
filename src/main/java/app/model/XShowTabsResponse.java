/*
 * ApiResult subclass carrying the XShowTabEntity list under response.
 */
package app.model;

import com.hh.loseface.base.ApiResult;
import java.util.List;

public class XShowTabsResponse extends ApiResult {

	public List<XShowTabEntity> response;

}
