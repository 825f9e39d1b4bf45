/*
 * Groups one page of fan users with product types and the user's extra detail.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class FansPage implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<UserBrief> fansList;
    public List<ProductType> typeList;
    public UserOtherInfoEntity userDetail;

}
