/*
 * ApiResult reply whose response field carries the message counts.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.MessageCounts;

public class MessageCountResponse extends ApiResult {

	public MessageCounts response;

}
