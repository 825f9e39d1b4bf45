/*
 * Reply body type extending ApiResult; response holds a single XShowListEntity.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.XShowListEntity;

public class PaintingResponse extends ApiResult {

	public XShowListEntity response;

}
