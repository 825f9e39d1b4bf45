/*
 * A theme within a category, stored in table ThemeEntity through xUtils. id is the key, classifyId
 * holds the category's id, and the name, image URLs, love flag and two counters are columns.
 */
package app.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 分类下的主题
 */
@Table(name = "ThemeEntity")
public class ThemeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(column = "id")
    public int id;
@Column(column = "classifyId")
    public int classifyId;

    @Column(column = "themeName")
    public String themeName;

    @Column(column = "imageUrl")
    public String imageUrl;

    @Column(column = "thumbnailUrl")
    public String thumbnailUrl;

    /**
     * Kept as text, unlike the int counters beside it; nothing here converts it.
     */
    @Column(column = "isLove")
    public String isLove;

    @Column(column = "themeNum")
    public int themeNum;

    @Column(column = "loveNum")
    public int loveNum;

}
