/*
 * User profile fields, all strings: nickname, sex, qq, head image, introduction, education and
 * birth.
 */
package app.model;

import java.io.Serializable;

public class UserProfile implements Serializable {

	private static final long serialVersionUID = 1L;
	public String userId;
	public String nickName;
	public String sex;
	public String qq;
	public String headImage;
	public String introduce;
	public String education;
	public String birth;
}
