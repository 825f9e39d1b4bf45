/*
 * Holds a QQ account's qqId and qqName plus an integer status.
 */
package app.model;

public class QqAccount {
	public String qqId;
	public String qqName;
	//	id：主键
	public int id;
	//	账号状态
	public int status;
}
