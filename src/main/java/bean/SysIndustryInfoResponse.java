/*
 * Extends ApiResult with a public response field holding a list of IndustryInfo.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.IndustryInfo;
import java.util.List;

public class SysIndustryInfoResponse extends ApiResult {

	public List<IndustryInfo> response;

}
