/*
 * ApiResult reply whose response field carries a QQ account entry.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.QqAccount;

public class QqGroupResponse extends ApiResult {

	public QqAccount response;

}
