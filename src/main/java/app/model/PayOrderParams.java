/*
 * Collects the fields needed to start a payment. One group follows WeChat Pay's app call:
 * prepayid, appid, partnerid, noncestr, timestamp, packageStr and sign. The other uses underscore
 * names such as out_trade_no and seller_id. Every field starts as an empty string, not null.
 */
package app.model;

import java.io.Serializable;

public class PayOrderParams implements Serializable {

    private static final long serialVersionUID = 1L;

    // 微信订单
    public String orderNo = "";

    public String prepayid = "";// 调起支付需要的参数

    public String appid = "";

    public String partnerid = "";

    public String noncestr = "";

    public String timestamp = "";

    /**
     * package is a reserved word in Java, so it cannot serve as the field name.
     */
    public String packageStr = "";

    public String sign = "";

    /**
     * 商品描述
     */
    public String body = "";

    public String notifyurl = "";

    public String total_fee = "";

    public String _input_charset = "";

    public String subject = "";

    /**
     * 签名方式
     */
    public String sign_type = "";

    public String notify_url = "";

    public String service = "";

    public String seller_id = "";

    public String partner = "";

    public String out_trade_no = "";

    public String payment_type = "";

}
