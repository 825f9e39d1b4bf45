/*
 * Holds the QQ, WeChat and rr app ids, keys and secrets as interface constants, which are
 * implicitly static and final, for the social login code.
 */
package app.share;

public interface AppKeys {

    public String qqAppKey = "YOUR_QQ_APP_KEY";
    public String qqAppId = "YOUR_QQ_APP_ID";

    // 微信
    public String wxAppId = "YOUR_WX_APP_ID";
    public String wxAppSecret = "YOUR_WX_APP_SECRET";

    public String rrId = "YOUR_RR_ID";
    public String rrAppKey = "YOUR_RR_APP_KEY";
    public String rrSecretKey = "YOUR_RR_SECRET_KEY";
}
