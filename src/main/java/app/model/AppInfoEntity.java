/*
 * Serializable data row for one recommended app, with public fields and no getters.
 */
package app.model;

import java.io.Serializable;

/**
 * 应用推荐列表项
 */
public class AppInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String title;
	public String logo;
	public String url;

}
