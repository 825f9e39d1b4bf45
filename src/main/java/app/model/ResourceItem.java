/*
 * A material resource stored in table ResourceEntity through xUtils annotations, with the id,
 * name, material id and image path and URL mapped to columns. Its private type decides which code
 * getJumpType reports and which link data getUrlData returns, so the two methods always agree.
 */
package app.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "ResourceEntity")
public class ResourceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(column = "id")
    public int id;

    /**
     * 素材编号
     */
    @Column(column = "name")
    public String name;

    /**
     * 类型编号
     */
    @Column(column = "materialId")
    public int materialId;

    @Column(column = "imagePath")
    public String imagePath;

    @Column(column = "imageUrl")
    public String imageUrl;

    private int type;
    private String contenth5;
    private String url;
    private String fileName;

    private boolean isHotSell = false;

    public int getJumpType() {

        // Types 1 and 2 pass through unchanged; any other value, including the default 0, gives 0.
        return type == 1 ? 1 : type == 2 ? 2 : 0;
    }

    /**
     * 返回h5链接内容或者url（如果有）
     *
     * @return
     */
    public String getUrlData() {
        // Matches getJumpType: type 1 returns contenth5, type 2 returns url, and any other type
        // returns an empty string.
        return type == 1 ? contenth5 : type == 2 ? url : "";
    }

    public void setHotSell(boolean isHotSell) {
        this.isHotSell = isHotSell;
    }

    public boolean isHotSell() {
        return isHotSell;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
