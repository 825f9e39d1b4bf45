/*
 * Lazily created singleton that sends a WeChat pay request. requestOrder creates and registers an
 * IWXAPI, builds a new PayReq, copies the order fields from PayOrderParams into it and sends it.
 */
package app.util;

import android.app.Activity;

import app.model.PayOrderParams;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayUtil {
    private static WxPayUtil wxPayUtil = null;
    private PayReq req;
    private IWXAPI msgApi;

    private WxPayUtil() {

    }

    public static WxPayUtil getInstance() {
        if (wxPayUtil == null) {
            wxPayUtil = new WxPayUtil();
        }
        return wxPayUtil;
    }

    public void requestOrder(Activity context, PayOrderParams params) {
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        req = new PayReq();
        // genPayReq fills the req field created on the line above, so that PayReq must exist
        // before this call. The returned value is not used here.
        this.genPayReq(params);
        msgApi.sendReq(req);
    }

    private PayReq genPayReq(PayOrderParams params) {
        req.appId = params.appid;
        req.partnerId = params.partnerid;
        req.prepayId = params.prepayid;
        req.packageValue = params.packageStr;
        req.nonceStr = params.noncestr;
        req.timeStamp = params.timestamp;
        req.sign = params.sign;
        return req;
    }


}
