/*
 * Pairs one product's detail with the list of users shown alongside it.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ProductUserList implements Serializable {

    public static final long serialVersionUID = 1L;

    public ProductDetail pmProductInfoDto;

    public List<UserBrief> userList;

}
