/*
 * Short user summary for lists. Every field, including age and the counts, is a string, so numeric
 * use needs parsing.
 */
package app.model;

import java.io.Serializable;

public class UserBrief  implements Serializable {

	public static final long serialVersionUID = 1L;

	public String nickName;
	public String headImageUrl;
	public String userId;
	public String sex;
	public String birth;
	public String discussCount;
	public String productCount;
	public String fansCount;
	public String friendsCount;
	public String age;
	public String city;
	public String attentionLabel;
	public String career;

}
