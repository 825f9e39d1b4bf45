/*
 * Reply body type extending ApiResult; response holds a list of NamedItem.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.NamedItem;
import java.util.List;

public class TemplateResponse extends ApiResult {

	public List<NamedItem> response;

}
