/*
 * Serializable topic row: three text fields and two ints, topicType and operatorUsers, both 0
 * until set.
 */
package app.model;

import java.io.Serializable;

/**
 * 话题. topicType picks the screen a click opens.
 */
public class XplayEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String topicName;
	public String remark;
	public String bannerUrl;
	public int topicType;
	public int operatorUsers;

}
