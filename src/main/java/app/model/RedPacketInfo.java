/*
 * Holds red packet log entries and the red packet total as a string, behind plain getters and
 * setters that neither copy nor check.
 */
package app.model;

import java.util.List;

/**
 * 我的红包信息类
 */
public class RedPacketInfo {
    private List<RedLogEntity> redLogList;
    private String redPrice;

    public void setRedLogList(List<RedLogEntity> redLogList) {
        this.redLogList = redLogList;
    }

    public List<RedLogEntity> getRedLogList() {
        return redLogList;
    }

    public void setRedPrice(String redPrice) {
        this.redPrice = redPrice;
    }

    public String getRedPrice() {
        return redPrice;
    }
}
