/*
 * ApiResult reply whose response field holds the config data. getSettingResp returns that same
 * field, which may be null.
 */
package response;

import com.hh.loseface.base.ApiResult;
import app.model.ConfigData;

/**
 * The settings reply, saved whole by SettingIndexCallback and read back from AppSettings.
 */
public class SettingIndexResp extends ApiResult {

	public ConfigData response;

	public ConfigData getSettingResp() {
		return response;
	}
}
