/*
 * Holds three lists of setting items and looks up values by English parameter name. getUrlByType
 * searches helplist and getLevelImage searches levellist; each returns the first match's value, or
 * an empty string when nothing matches.
 */
package app.model;

import java.util.List;

public class ConfigData {

    private List<SettingItemEntity> anlist;
    private List<SettingItemEntity> helplist;
    private List<SettingItemEntity> levellist;

    public List<SettingItemEntity> getAnlist() {
        return anlist;
    }

    public List<SettingItemEntity> getHelplist() {
        return helplist;
    }

    public List<SettingItemEntity> getLevellist() {
        return levellist;
    }

    public String getUrlByType(String paramName) {
        String url = "";
        // A linear scan that stops at the first item whose name equals the argument, so later
        // items with the same name are never reached. The list must already be set.
        for (int i = 0; i < helplist.size(); i++) {
            SettingItemEntity item = helplist.get(i);
            if (item.getEnParamName().equals(paramName)) {
                url = item.getParamValue();
                break;
            }
        }
        return url;
    }

    public String getLevelImage(String param) {
        String levelImageUrl = "";
        for (int i = 0; i < levellist.size(); i++) {
            SettingItemEntity item = levellist.get(i);
            if (item.getEnParamName().equals(param)) {
                levelImageUrl = item.getParamValue();
                break;
            }
        }
        return levelImageUrl;
    }
}
