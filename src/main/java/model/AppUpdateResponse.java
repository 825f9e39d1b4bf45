/*
 * ApiResult reply whose response field carries the app update info.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.UpdateInfo;

public class AppUpdateResponse extends ApiResult {

	public UpdateInfo response;

}
