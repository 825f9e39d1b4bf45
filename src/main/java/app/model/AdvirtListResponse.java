/*
 * ApiResult subclass whose response field holds the parsed Banner list.
 */
package app.model;

import com.hh.loseface.base.ApiResult;
import java.util.List;

public class AdvirtListResponse extends ApiResult {

	public List<Banner> response;

}
