/*
 * A product and its poster, with counters, flags and visibility kept as strings. hasZ and hasC
 * test for "1". isPublic and getPublicType read the visibility code. getTypeName and getColor
 * split typeName, which may hold a name and a color joined by a comma.
 */
package app.model;

import app.util.Constants;
import app.util.StringUtils;

import java.io.Serializable;

/**
 * 曝光人信息
 */
public class ProductDetail implements Serializable {

    public static final long serialVersionUID = 1L;

    public int jumpType;

    public String productId = "";
    public String userId = "";
    public String clientId = "";

    public String url = "";
    public String thumbnail = "";
    public String createdWhen = "";
    public String searchCount = "";
    public String praiseCount = "";
    public String downloadCount = "";
    public String shareCount = "";
    public String discussCount = "";
    public String editCount = "";
    public String psCount = "";
    public String stampCount = "";
    public String productLabel = "";
    public String nickName = "";
    public String description = "";
    public String headImageUrl = "";
    public String level = "";
    public String sex = "";
    public String city = "";
    public String isZ = "";
    public String isC = "";
    public String machine = "";
    /**
     * 1:公开，98：只有我自己可见，2：专场认证可见，3：自定义部分人可见，4：自定义部分人不可见
     */
    public String isPublic = "1";

    public String typeName = "";

    public String productName = "";

    public String joinId = "";
    public String jumpText = "";

    public boolean hasZ() {
        return "1".equals(isZ);
    }

    public boolean hasC() {
        return "1".equals(isC);
    }

    /**
     * Returns false only for "98"; "1", "2", "3", "4" and unknown codes all count as public.
     * isPublic must not be null.
     */
    public boolean isPublic() {
        return isPublic.equals("1") || !isPublic.equals("98");
    }

    public Constants.VisibilityScope getPublicType() {

        // "1" gives all_user, "98" only_own, "2" seek_ps, "3" custom_iv and "4" painter_iv. Any
        // other code falls back to only_own.
        return isPublic.equals("1") ? Constants.VisibilityScope.all_user : isPublic.equals("98") ? Constants.VisibilityScope.only_own : isPublic.equals("2") ? Constants.VisibilityScope.seek_ps
                : isPublic.equals("3") ? Constants.VisibilityScope.custom_iv : isPublic.equals("4") ? Constants.VisibilityScope.painter_iv : Constants.VisibilityScope.only_own;
    }

    /**
     * 获取分类名称
     */
    public String getTypeName() {
        String name = typeName;
        // "Art,#FF0000" gives "Art", and text without a comma is returned whole. A lone "," splits
        // to an empty array, so "," itself is returned.
        if (typeName.contains(",")) {
            String[] vals = typeName.split(",");
            if (vals.length > 0) {
                name = vals[0];
            }
        }
        return name;
    }

    /**
     * 获取字体颜色
     */
    public String getColor() {
        // Defaults to black. "Art,#FF0000" gives "#FF0000", while "Art," loses its empty trailing
        // part and keeps black.
        String color = "#000000";
        if (typeName.contains(",")) {
            String[] vals = typeName.split(",");
            if (vals.length > 1) {
                color = vals[1];
            }
        }

        return color;
    }

    /**
     * 获取标签
     */
    public String[] getProductLabels() {
        if (productLabel != null) {
            // Text with a comma is split, so "a,b" gives two labels and "a," gives one. Non-blank
            // text without a comma gives one label, blank text gives an empty array, and null
            // gives null.
            return productLabel.contains(",") ? productLabel.split(",") : !StringUtils.isEmpty(productLabel.trim()) ? new String[]{productLabel} : new String[0];
        } else {
            return null;
        }

    }
}
