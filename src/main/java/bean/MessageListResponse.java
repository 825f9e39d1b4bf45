/*
 * Extends ApiResult with a public response field holding a list of MessageEntity.
 */
package bean;

import com.hh.loseface.base.ApiResult;
import app.model.MessageEntity;
import java.util.List;

public class MessageListResponse extends ApiResult {

	public List<MessageEntity> response;

}
