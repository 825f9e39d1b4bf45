/*
 * Builds an error code and message from a JSON object, a JSON string or a JSON file, each factory
 * handing on to the next: file text is read, then parsed, then its fields are copied. Both
 * snake_case and camelCase keys are accepted, and snake_case wins when both are present.
 */
package com.torberio.fontsdk.bean;

import com.torberio.fontsdk.util.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FailureInfo {
	
	/**
	 * not support
	 */
	public static final int NOT_SUPPORT = 101;
	
	/**
	 * download failure
	 */
	public static final int DOWNLOAD_FAILURE = 102;
	
	/**
	 * downloaded files not exists
	 */
	public static final int DOWNLOADED_FILES_NOT_EXISTS = 103;
	
	/**
	 * parameter error
	 */
	public static final int PARAMETER_ERROR = 104;
	
	
	/**
	 * Returns null for a null object; otherwise the code falls back to -1 and the message to an
	 * empty string when neither key form is present.
	 */
	public static FailureInfo createFailureInfoByJson(JSONObject json){
		
		FailureInfo failureInfo = null;
		if(json != null){
			failureInfo = new FailureInfo();
			String errorMessage = "";
			if(json.has("error_msg")){
				errorMessage = json.optString("error_msg");
			}else if(json.has("errorMsg")){
				errorMessage = json.optString("errorMsg");
			}
			int errorCode = -1;
			if(json.has("error_code")){
				errorCode = json.optInt("error_code");
			}else if(json.has("errorCode")){
				errorCode = json.optInt("errorCode");
			}
			failureInfo.setErrorCode(errorCode);
			failureInfo.setErrorMessage(errorMessage);
			
		}
		
		return failureInfo;
		
	}
	
	public static FailureInfo createFailureInfoByString(String jsonStr){
		JSONObject json = null;
		try {
			// A parse failure leaves json null, so the method returns null instead of throwing.
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
		}
		return createFailureInfoByJson(json);
		
	}
	
	public static FailureInfo createFailureInfoByFile(String filePath){
		String jsonStr = FileUtil.readFile(filePath);
		return createFailureInfoByString(jsonStr);
	}
	
	/**
	 * The 0 default only holds for objects made with the no-argument constructor and never set;
	 * the factories always overwrite it.
	 */
	private int errorCode = 0;
	
	private String errorMessage = "";

	public FailureInfo() {

	}

	public FailureInfo(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	
}
