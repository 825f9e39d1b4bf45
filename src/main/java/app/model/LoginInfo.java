/*
 * Login data for a normal or third-party account, kept as strings, plus the int codes in
 * LoginType.
 */
package app.model;

import java.io.Serializable;

/**
 * 第三方账号和登录信息
 */
public class LoginInfo implements Serializable {

	/**
	 * Interface fields are implicitly constants: -1 means logged out, 0 normal, and 1 to 3 the
	 * third-party kinds.
	 */
	public static interface LoginType {
		/**
		 * 没有登录
		 */
		int logout = -1;
		/**
		 * 正常登录
		 */
		int normal = 0;
		/**
		 * qq登录
		 */
		int qqLogin = 1;
		/**
		 * 微信登录
		 */
		int wxLogin = 2;
		/**
		 * 微博登录
		 */
		int xlwbLogin = 3;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * 用户账号，第三方的id唯一编号
	 */
	public String key;

	public String headImageUrl;
	public String nickName;
	public String sex;
	public String type;//这个标志是第三方还是普通登陆账号
	public String osVersion;
	public String channel;
	public String clientId;
}
