/*
 * Product category node with parent id, level, path and time, so types can form a tree.
 */
package app.model;

import java.io.Serializable;

public class ProductType implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public int parentId;
    public String name;
    public int level;
    public String path;
    public String time;

}
