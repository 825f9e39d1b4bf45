/*
 * Serializable style option of a good, with id, name, and current and original prices held as
 * text.
 */
package app.model;

import java.io.Serializable;

/**
 * 商品款式, priced in the same text form that StringUtils.getPriceDetail reads.
 */
public class CommodityTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public String price;
	public String originalPrice;

}
