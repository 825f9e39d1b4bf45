/*
 * ApiResult subclass whose response field is a plain list of label strings.
 */
package app.model;

import java.util.List;

import com.hh.loseface.base.ApiResult;

/**
 * The label names that AddLabelActivity offers.
 */
public class PreviewLaberListResponse extends ApiResult {

	public List<String> response;

}
