/*
 * Serializable goods detail whose comma-joined image string is split on request.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情. content is html; images holds the preview image urls separated by commas.
 */
public class CommodityMsgEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String thumbnail;
	public String detail;
	public String content;
	public String priceRange;
	public String originalRange;
	public String images;
	public List<CommodityTypeEntity> list;

	/**
	 * Null gives an empty array. "a,b," gives ["a","b"] because trailing empties drop, while ""
	 * gives [""], one empty entry.
	 */
	public String[] getImages() {
		return images == null ? new String[0] : images.split(",");
	}
}
