/*
 * result needs a cast, since its type depends on the request, for example a List of Font.
 */
package com.torberio.fontsdk.callback;

/**
 * Reply of a font server request, on the main thread.
 */
public interface IHttpCallBack {

	public void onSuccess(Object result);

	public void onErr(String message);
}
