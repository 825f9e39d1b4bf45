/*
 * Generic serializable item holding a name, id and type as strings.
 */
package app.model;

import java.io.Serializable;

public class NamedItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String id;
    public String type;

}
