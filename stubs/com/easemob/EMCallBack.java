// Stands in for the Easemob chat SDK 2.x (com.easemob.EMCallBack): the result of an SDK call.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
