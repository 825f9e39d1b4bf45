/*
 * One industry node, linked to its parent by parentIndustryId, with level and creation time as
 * strings.
 */
package app.model;

import java.io.Serializable;

public class IndustryInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public String id;

    public String parentIndustryId;

    public String level;

    public String createdWhen;
}
