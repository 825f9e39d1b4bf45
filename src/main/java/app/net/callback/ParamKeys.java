/*
 * Holds the request parameter names the client sends to the endpoints, one public static String
 * per key. Each value is spelled exactly as its field name, so ParamKeys.pageNo sends "pageNo".
 * The fields are not final, so any code can reassign one and change the key used by every later
 * request. Because they are not compile-time constants, they cannot serve as switch case labels.
 */
package app.net.callback;

/**
 * 接口-参数的Key
 */

public class ParamKeys {

    /**
     * The key text is sent exactly as written, so names such as macString and uuidString keep
     * their String suffix on the wire.
     */
    public static String imei = "imei";
    public static String imsi = "imsi";
    public static String machine = "machine";
    public static String os = "os";
    public static String osVersion = "osVersion";
    public static String systemVersion = "systemVersion";
    public static String androidId = "androidId";
    public static String macString = "macString";
    public static String serialNumber = "serialNumber";
    public static String uuidString = "uuidString";

    public static String classifyId = "classifyId";
    public static String clientId = "clientId";
    public static String themeId = "themeId";
    public static String typeId = "typeId";
    public static String type = "type";
    public static String sort = "sort";

    public static String materialId = "materialId";
    public static String channel = "channel";

    /**
     * code and msgCode are separate keys with different text; an endpoint expecting one will not
     * read the other.
     */
    public static String code = "code";
    public static String phone = "phone";
    public static String content = "content";
    public static String questionType = "questionType";
    public static String laberName = "laberName";
    public static String image = "image";

    public static String resourceId = "resourceId";
    public static String description = "description";
    public static String shareType = "shareType";
    public static String shareStyle = "shareStyle";
    public static String useType = "useType";
    public static String expressIds = "expressIds";
    public static String chartletIds = "chartletIds";
    public static String yanWritings = "yanWritings";
    public static String writings = "writings";

    public static String applicationId = "applicationId";

    /**
     * mobile and phone are distinct keys; choose the one the target endpoint reads.
     */
    public static String mobile = "mobile";
    public static String userId = "userId";
    public static String password = "password";

    public static String nickName = "nickName";
    public static String msgCode = "msgCode";

    public static String loginType = "loginType";
    public static String key = "key";
    public static String sex = "sex";
    public static String headImageUrl = "headImageUrl";
    /**
     * headImage and headImageUrl differ only by the Url suffix and are sent as different
     * parameters.
     */
    public static String headImage = "headImage";
    public static String oldPwd = "oldPwd";
    public static String newPwd = "newPwd";
    public static String confirmPwd = "confirmPwd";

    public static String signature = "signature";
    public static String education = "education";
    public static String career = "career";
    public static String qq = "qq";
    public static String birth = "birth";

    /**
     * Paging pair; both names are usually set together on list requests.
     */
    public static String pageNo = "pageNo";
    public static String pageSize = "pageSize";

    public static String productId = "productId";
    public static String discussId = "discussId";
    public static String receiveUserId = "receiveUserId";
    public static String messageId = "messageId";

    public static String industryId ="industryId";

    public static String laber = "laber";

    public static String contact = "contact";
    /**
     * qq and qqContact are separate keys even though both appear among the contact fields.
     */
    public static String qqContact = "qqContact";
    public static String topicId = "topicId";

    public static String status = "status";
    public static String parentType = "parentType";

    public static String drawId = "drawId";
    public static String srcProductId = "srcProductId";
    public static String joinId = "joinId";
    public static String psId = "psId";
    public static String amount = "amount";

    public static String commodityId = "commodityId";
    public static String orderNo = "orderNo";

    public static String thumbnail = "thumbnail";
    public static String url = "url";
    public static String commodityInfoId = "commodityInfoId";
    public static String pmCommodityId = "pmCommodityId";

    public static String logo = "logo";
    public static String depict = "depict";
    public static String name = "name";

    public static String circleId = "circleId";
    public static String keyword = "keyword";
    /**
     * productIdS differs from productId only by its trailing capital S, so the two names are
     * different parameters.
     */
    public static String productIdS = "productIdS";
    public static String circleUserId = "circleUserId";
    public static String periods = "periods";
    public static String requestType = "requestType";
    public static String imageUrl = "imageUrl";
    public static String mrIds = "mrIds";
    public static String materialResId = "materialResId";

    public static String tokenId = "tokenId";
    public static String payType = "payType";

    public static String price = "price";
    public static String accountBuyId = "accountBuyId";
    public static String columnType = "columnType";

    public static String orderFried = "orderFried";
    public static String account = "account";

    public static String phoneShell = "phoneShell";
    public static String receivePerson = "receivePerson";
    public static String receiveAddress = "receiveAddress";
}
