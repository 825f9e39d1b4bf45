/*
 * One entry under a topic, with its author, counters and the flag strings isGet, isZ and isC, each
 * read by a boolean helper. downloadCount is a string while the other counters are ints, and
 * thumbnail defaults to an empty string.
 */
package app.model;

import java.io.Serializable;

public class TopicItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;

    public String productId;

    public int topicId;

    public String psUserId;

    public String psUserType;

    public String psDescription;

    public String psTime;

    public String isGet = "";

    /**
     * Uses the same convention as TopicInfo: "1" makes hasGet true and "2" makes timeOut true, so
     * the two are never true together.
     */
    public boolean hasGet() {
        return "1".equals(isGet);
    }

    public boolean timeOut() {
        return "2".equals(isGet);
    }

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

    public String srcProductId;

    public String headImageUrl;

    public String nickName;

    /**
     * 下载数
     */
    public String downloadCount;
    /**
     * 点赞数
     */
    public int praiseCount;

    /**
     * 分享数
     */
    public int shareCount;

    /**
     * 评论数
     */
    public int discussCount;

    /**
     * 盖章数
     */
    public int stampCount;

    public String joinId;

    public String url;

    public String thumbnail = "";
}
