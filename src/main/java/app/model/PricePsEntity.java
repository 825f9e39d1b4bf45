/*
 * Serializable reward-P图 post that carries text details, int totals, a praise flag and its answers
 * as TopicItem objects. Getters return the fields unchanged.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 悬赏P图. isZ is 1 once the user has praised it; fristObj is the first answer, allList all of them.
 */
public class PricePsEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String productId;
	public String joinId;
	public String userId;
	public String nickName;
	public String headImageUrl;
	public String depict;
	public String addTime;
	public String price;
	public String thumbnail;
	public String url;
	/**
	 * The int totals read 0 until they are set.
	 */
	public int totalDiscuss;
	public int totalProduct;
	public int totalUser;
	public int totalPraise;
	/**
	 * Has no getter, so it is read through the field.
	 */
	public int totalShare;
	/**
	 * Kept as an int; hasZ() turns it into a boolean and setIsZ writes it back.
	 */
	public int isZ;
	public TopicItem fristObj;
	public List<TopicItem> allList;

	public String getProductId() {
		return productId;
	}

	public String getJoinId() {
		return joinId;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadImageUrl() {
		return headImageUrl;
	}

	public String getDepict() {
		return depict;
	}

	public String getAddTime() {
		return addTime;
	}

	public String getPrice() {
		return price;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getUrl() {
		return url;
	}

	public int getTotalDiscuss() {
		return totalDiscuss;
	}

	public int getTotalProduct() {
		return totalProduct;
	}

	public int getTotalUser() {
		return totalUser;
	}

	public int getTotalPraise() {
		return totalPraise;
	}

	public TopicItem getFristObj() {
		return fristObj;
	}

	public List<TopicItem> getAllList() {
		return allList;
	}

	/**
	 * Only 1 counts, so 0 or 2 both read false.
	 */
	public boolean hasZ() {
		return isZ == 1;
	}

	/**
	 * Stores any int unchecked; pass 1 or 0 to keep hasZ() meaningful.
	 */
	public void setIsZ(int isZ) {
		this.isZ = isZ;
	}
}
