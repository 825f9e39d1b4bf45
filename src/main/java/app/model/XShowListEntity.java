/*
 * Serializable list item grouping a BannerEntity, two UserBrief lists and ProductDetail works, any
 * of which stays null when not set.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 秀场列表项: a banner, the recommended painters (drList, drObject) and works.
 */
public class XShowListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public BannerEntity banObject;
	public List<UserBrief> drList;
	public List<UserBrief> drObject;
	public List<ProductDetail> productList;

}
