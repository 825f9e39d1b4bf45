/*
 * Pairs a hot label string with its list of label items.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class HotLabelList implements Serializable {

    private static final long serialVersionUID = 1L;

    public String hotLaber;
    public List<LabelItem> laberList;
}
