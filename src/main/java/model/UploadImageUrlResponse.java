/*
 * ApiResult reply whose response field carries the uploaded image's link.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.ImageLink;

public class UploadImageUrlResponse extends ApiResult {

	public ImageLink response;

}
