package bean;

import com.hh.loseface.base.ApiResult;
import app.model.Message2;
import java.util.List;

public class MessageListResponse extends ApiResult {

	public List<Message2> response;

}
