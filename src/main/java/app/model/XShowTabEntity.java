/*
 * Serializable tab row mapped to the xUtils table "XShowTabEntity". id is the key column, and name
 * and type are mapped columns.
 */
package app.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 秀场分类标签, cached in the database between runs.
 */
@Table(name = "XShowTabEntity")
public class XShowTabEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(column = "id")
	public int id;

	@Column(column = "name")
	public String name;

	/**
	 * An int column, so an unset type is stored as 0.
	 */
	@Column(column = "type")
	public int type;

}
