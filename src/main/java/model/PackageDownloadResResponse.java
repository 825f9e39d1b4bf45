/*
 * ApiResult reply whose response field carries the resource items to download.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.ResourceItem;
import java.util.List;

public class PackageDownloadResResponse extends ApiResult {

	public List<ResourceItem> response;

}
