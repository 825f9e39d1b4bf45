package model;

import com.hh.loseface.base.ApiResult;
import app.model.ResourceItem;
import java.util.List;

public class Response1013 extends ApiResult {

	public List<ResourceItem> response;

}
