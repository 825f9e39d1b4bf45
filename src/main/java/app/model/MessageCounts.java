/*
 * Holds three message counters: zCount, sysCount and dCount.
 */
package app.model;

import java.io.Serializable;

/**
 * 最新消息数
 */
public class MessageCounts implements Serializable {

    private static final long serialVersionUID = 1L;

    public int zCount;
    public int sysCount;
    public int dCount;
}
