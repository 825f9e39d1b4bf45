package bean;

import com.hh.loseface.base.ApiResult;
import app.model.UserBrief;
import java.util.List;

public class UResponse extends ApiResult {

	public List<UserBrief> response;

}
