/*
 * A page of topic items with the page count, the topic in topObj and a separate first item.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class TopicPage implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<TopicItem> list;
    public int totalPages;
    public TopicInfo topObj;
    public TopicItem fristObj;
}
