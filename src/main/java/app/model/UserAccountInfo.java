/*
 * A user's account data: token, the isSetPwd flag, linked QQ, WeChat and Weibo ids, and profile
 * fields such as mobile, nickname, birth and career. sex is an int here, while UserBrief and
 * UserProfile keep it as a string.
 */
package app.model;

import java.io.Serializable;

public class UserAccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    public String userId;

    public String isSetPwd;

    public String tokenId;
    /**
     * qq用户名id
     */
    public String qqUserId;

    /**
     * 微信用户id
     */
    public String weixinUserId;

    /**
     * 微博用户id
     */
    public String weiboUserId;

    /**
     * 手机号码
     */
    public String mobile;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 生日
     */
    public String birth;

    /**
     * 性别
     */
    public int sex;

    /**
     * 职业
     */
    public String career;

    /**
     * 个性签名
     */
    public String signature;

    /**
     * 密码
     */
    public String iMpwd;

    public String qq;
    public String education;
    /**
     * 头像地址
     */
    public String headImageUrl;
}
