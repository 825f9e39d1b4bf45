// Stands in for the WeChat SDK (com.tencent.mm.sdk.modelbase.BaseReq, old package name): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

/**
 * This is empty, while the BaseReq of the WeChat SDK has transaction, openId, getType and
 * checkArgs.
 */
public abstract class BaseReq {
}
