/*
 * One page of topics together with the total page count.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class TopicInfoPage implements Serializable {

    private static final long serialVersionUID = 1L;

    public int totalPages;

    public List<TopicInfo> list;

}
