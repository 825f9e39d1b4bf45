/*
 * Serializable label with numeric id and sort order, plus laberTotal and laberSmall text.
 */
package app.model;

import java.io.Serializable;

/**
 * 我们自己给的标签
 */
public class LabelItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public String laberTotal;
    public String laberSmall;
    public int sort;
}
