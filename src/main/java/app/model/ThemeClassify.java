/*
 * A theme category saved in table themeClassifys through xUtils. id is the @Id column, and image,
 * name, theme count and love count are ordinary columns.
 */
package app.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 分类
 */
@Table(name = "themeClassifys")
public class ThemeClassify implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(column = "id")
    public int id;//分类对应的主键

    @Column(column = "image")
    public String image;

    @Column(column = "name")
    public String name;

    @Column(column = "themeNum")
    public int themeNum;

    @Column(column = "loveNum")
    public int loveNum;

}
