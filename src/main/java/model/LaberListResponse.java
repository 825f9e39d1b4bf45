/*
 * ApiResult reply whose response field carries the hot label list.
 */
package model;

import app.model.HotLabelList;

import com.hh.loseface.base.ApiResult;

/**
 * The hot label reply of requestLaber.
 */
public class LaberListResponse extends ApiResult {

	public HotLabelList response;

}
