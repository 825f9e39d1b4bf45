/*
 * ApiResult subclass carrying the list of PackageEntity emoji packages.
 */
package app.model;

import com.hh.loseface.base.ApiResult;
import java.util.List;

public class DiscussEmojiPackagesResponse extends ApiResult {

	public List<PackageEntity> response;

}
