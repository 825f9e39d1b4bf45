/*
 * Wraps a single list of brief user summaries.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class UserListResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<UserBrief> userList;

}
