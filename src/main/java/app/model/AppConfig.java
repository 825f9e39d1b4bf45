/*
 * Holds the app's basic configuration as public, unchecked fields: share title, text, image and
 * link, feedback and product text, shop, download, play and video links, plus three counters.
 */
package app.model;

import java.io.Serializable;

/**
 * app基本配置，分享说明等
 */
public class AppConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public String feebackContent;
    public String productDesc;
    public String shopUrl;
    public String zContent;
    public String shareContent;
    public String shareImage;
    public String shareUrl;

    public String shareTitle;

    public int clientId;

    public String downUrl;

    public String playUrl;

    public String flag;

    public String videoUrl;

    public int shareNum;

    public int classifyNum;

    public int themeNum;
}
