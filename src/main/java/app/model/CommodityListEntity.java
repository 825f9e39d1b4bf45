/*
 * Serializable page payload pairing a header image url with a list of CommodityMsgEntity goods.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 私人定制首页: the header image and the goods.
 */
public class CommodityListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String indexImage;
	public List<CommodityMsgEntity> list;

}
