package app.net.callback;

/**
 * Generic result callback: onSuccess receives the typed data, and onFailure receives only an error
 * message.
 */
public interface ResponseListener<T> {
    /**
     * 成功
     *
     * @param data
     */
    void onSuccess(T data);

    /**
     * 失败
     */
    void onFailure(String errorMsg);
}
