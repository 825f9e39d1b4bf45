/*
 * Describes an image to publish: the local file, description, label, theme and product ids, and
 * share settings. xUtils' @Table maps it to table ImageMsgEntity. Most string fields default to an
 * empty string rather than null.
 */
package app.model;

import com.lidroid.xutils.db.annotation.Table;

import java.io.File;
import java.io.Serializable;

/**
 * 图片消息类
 */
@Table(name = "ImageMsgEntity")
public class ImageMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    public String label;

    public String joinId;

    public String fileName = "";

    public File image;

    public String description;

    public String resourceId = "";

    public String shareType = "";

    public String shareStyle = "";

    public String useType = "";

    public boolean hasUploaded;

    public String productId;

    public String type = "";

    public String expressIds = "";

    public String chartletIds = "";

    public String yanWritings = "";

    public String writings = "";

    public String themeId = "";

    /**
     * 是否设置公开，true为公开，false为不公开
     */
    public boolean isPublsh = true;

    /**
     * Turns isPublsh into a code: true gives 1 and false gives 2, so the default gives 1.
     */
    public int getPublishType() {
        return isPublsh ? 1 : 2;
    }
}
