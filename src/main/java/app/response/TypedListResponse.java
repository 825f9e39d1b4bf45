/*
 * Reply body type extending ApiResult; response holds a single BannerIndexEntity.
 */
package app.response;

import com.hh.loseface.base.ApiResult;
import app.model.BannerIndexEntity;

public class TypedListResponse extends ApiResult {

	public BannerIndexEntity response;

}
