package app.model;

import app.db.Column;
import app.db.Id;
import app.db.Table;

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
