/*
 * Reply body type extending ApiResult; response holds a single RedPacketInfo.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.RedPacketInfo;

public class SearchArticleResponse extends ApiResult {

	public RedPacketInfo response;

}
