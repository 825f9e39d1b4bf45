package app.model;

import com.hh.loseface.base.ApiResult;

public class ApiResponse1169 extends ApiResult {

	public WalletInfo response;

}
