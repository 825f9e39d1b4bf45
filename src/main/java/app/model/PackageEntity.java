/*
 * Serializable emoji-package record that is also mapped to the xUtils table "PackageEntity".
 */
package app.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 表情包. Ids -1 (search) and -2 (album) are local pseudo-packages. businessType 1 or 2 says how
 * the sponsor link (businessUrl / businessContent) opens; hotSell is 1 for a hot package.
 * Stored per topic, so topicId is the column that DbRepository deletes by.
 */
@Table(name = "PackageEntity")
public class PackageEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key column "id"; because it is an int, an unset id reads 0.
	 */
	@Id
	@Column(column = "id")
	public int id;

	@Column(column = "topicId")
	public int topicId;

	public String name;
	public String desc;
	public String thumbnailUrl;
	public String downUrl;
	public String business;
	public int businessType;
	public String businessContent;
	public String businessUrl;
	public int hotSell;

	/**
	 * True only for 1; 0, 2 or any other value reads false.
	 */
	public boolean ishotSell() {
		return hotSell == 1;
	}
}
