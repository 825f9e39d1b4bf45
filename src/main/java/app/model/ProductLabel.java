/*
 * One label with its id, name, product count and cover image, all kept as strings.
 */
package app.model;

import java.io.Serializable;

/**
 * 曝光人拥有的标签
 */
public class ProductLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String labelId;
    public String labelName;
    public String productCount;
    public String cover;
}
