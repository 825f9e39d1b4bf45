/*
 * Message row mapped to the xUtils table "MessageEntity" that also extends ApiResult, so one class
 * serves both the database and parsed replies. getMessageType turns the text type into an int for
 * callers.
 */
package app.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.hh.loseface.base.ApiResult;

/**
 * 消息实体
 */
@Table(name = "MessageEntity")
public class MessageEntity extends ApiResult {

    /**
     * Public, unlike the private serialVersionUID in the other model classes.
     */
    public static final long serialVersionUID = 1L;

    /**
     * The key column "id"; it starts at 101, the same value getMessageType returns for an
     * unrecognised type.
     */
    @Id
    @Column(column = "id")
    public int id = 101;

    // 类型 "0"~"7" 对应 0~7，其余为 101
    public int getMessageType() {
        // A null or unrecognised type, such as "8" or "", falls through to 101.
        return "0".equals(type) ? 0 : "1".equals(type) ? 1 : "2".equals(type) ? 2 : "3".equals(type) ? 3 : "4".equals(type) ? 4 : "5".equals(type) ? 5
                : "6".equals(type) ? 6 : "7".equals(type) ? 7 : 101;
    }

    /**
     * String fields start as "", so none of them reads null until overwritten.
     */
    public String messageId = "";

    public String userId = "";

    public String type = "";

    public String productId = "";

    public String relId = "";

    public String content = "";

    public String nickName = "";

    public String headImageUrl = "";

    /**
     * Read flag kept as text rather than as a boolean.
     */
    public String isRead = "";

    public String createdWhen = "";

    public String productUrl = "";

    public String sendUserId = "";

}
