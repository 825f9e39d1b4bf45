/*
 * A topic and its author, with counters plus a price string and flag strings. The has methods test
 * a flag for "1", timeOut tests isGet for "2", and getPriceCount parses the price string into a
 * float.
 */
package app.model;

import app.util.StringUtils;

import java.io.Serializable;

public class TopicInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;

    public int topicId;
    /**
     * 是否赞
     */
    public String isZ = "";

    public boolean hasZ() {
        return "1".equals(isZ);
    }

    /**
     * 是否收藏
     */
    public String isC = "";

    public boolean hasC() {
        return "1".equals(isC);
    }

    /**
     * 查看体是否已经领取
     */
    public String isGet = "";

    public boolean hasGet() {
        return "1".equals(isGet);
    }

    /**
     * isGet "1" makes hasGet true and "2" makes timeOut true; any other value makes both false.
     */
    public boolean timeOut() {
        return "2".equals(isGet);
    }

    public String userId;
    public String nickName;
    public String headImageUrl;

    public int discussCount;

    public String joinTime;

    public String description;

    public String productId;

    public String thumbnail;

    public int praiseCount;

    public int stampCount;

    public int shareCount;

    public String price = "";

    /**
     * 图片总数量
     */
    public int joinProducts;

    public int downloadCount;

    /**
     * 参与人数
     */
    public int joinUser;

    public String url;

    public float getPriceCount() {
        // When StringUtils.isEmpty reports the price empty it returns 0, and "12.5" gives 12.5f.
        // Non-numeric text makes Float.parseFloat throw NumberFormatException.
        return StringUtils.isEmpty(price) ? 0 : Float.parseFloat(price);
    }
}
