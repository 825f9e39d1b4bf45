/*
 * Static wrappers around one xUtils DbUtils instance, fetched when the class loads, that store and
 * read theme classifies, theme items, packages, image messages, a single system message and
 * XShowTab rows. Every method catches DbException, prints the stack trace and reports failure by
 * returning false or null instead of throwing. The update methods replace a whole set of rows:
 * they delete the old rows, then save the new list, with no transaction around the two steps.
 */
package app.util;

import com.lidroid.xutils.DbUtils;
import app.model.ImageMessage;
import app.model.MessageEntity;
import app.model.PackageEntity;
import app.model.ThemeClassify;
import app.model.ThemeItem;
import app.model.XShowTabEntity;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class DbRepository {

    private static DbUtils db = com.hh.loseface.AppConstants.getDbutils(com.hh.loseface.AppConstants
            .getApplication());

    /**
     * Replaces every ThemeClassify row with eEntities; the existence check keeps deleteAll from
     * running against a table that was never created. If saveAll fails after the delete, the table
     * is left empty and false is returned.
     */
    public static boolean updateThemeClassifyEntities(List<ThemeClassify> eEntities){
        boolean ret = true;
        try {
            if(db.tableIsExist(ThemeClassify.class)){
                db.deleteAll(ThemeClassify.class);
            }
            db.saveAll(eEntities);
        } catch (DbException e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Returns all ThemeClassify rows, or null when the query throws.
     */
    public static List<ThemeClassify> getThemeClassifyEntities(){
        List<ThemeClassify> list = null;
        try {
            list = db.findAll(Selector.from(ThemeClassify.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Replaces the items of one classify and takes the classify id from the first entity, so all
     * entities are expected to share that classifyId. An empty list skips the delete. replaceAll
     * then overwrites rows that have the same primary key.
     */
    public static boolean updateThemeListByTid(List<ThemeItem> entities){
        boolean ret = true;
        try{
            if(db.tableIsExist(ThemeItem.class) && entities.size() > 0){
                db.delete(ThemeItem.class, WhereBuilder.b("classifyId", "=", entities.get(0).classifyId));
            }
            db.replaceAll(entities);
        }catch(DbException e){
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes one item and overwrites any row with the same primary key.
     */
    public static boolean upDateTheme(ThemeItem entity){
        boolean ret = true;
        try{
            db.replace(entity);
        }catch(DbException e){
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the items whose classifyId equals id, or null on a database error.
     */
    public static List<ThemeItem> getThemeListByCid(int id){
        List<ThemeItem> list = null;
        try {
            list = db.findAll(Selector.from(ThemeItem.class).where("classifyId", "=", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Deletes every package row whose topicId equals tid, then saves pEntities; the tid argument
     * decides what is deleted, not the entities.
     */
    public static boolean updatePackagePackageEntitys(List<PackageEntity> pEntities, int tid){
        boolean ret = true;
        try {
            db.delete(PackageEntity.class, WhereBuilder.b("topicId", "=", tid));
            db.saveAll(pEntities);
        }catch (DbException e){
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }
    public static void getPackageListsByType(){

    }

    /**
     * Inserts one image message and reports the outcome as a boolean.
     */
    public static boolean saveImageMsgs(ImageMessage msg){
        boolean ret = true;
        try {
            db.save(msg);
        } catch (DbException e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * The list starts out empty, so a DbException yields an empty list; a successful findAll
     * result is returned as is, null included.
     */
    public static List<ImageMessage> getImageMsgs(){
        List<ImageMessage> list = new ArrayList<>();
        try {
            list = db.findAll(ImageMessage.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list != null?list:null;

    }

    /**
     * Deletes every image message whose resourceId equals rId; when no row matches, the call still
     * counts as success.
     */
    public static boolean deleteImageMsgs(String rId){
        boolean ret = true;
        try {
            db.delete(ImageMessage.class, WhereBuilder.b("resourceId", "=", rId));
        } catch (DbException e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Clears the row with id 101 before saving entity; only the save's outcome is returned, so a
     * failed delete is just printed.
     */
    public static boolean saveSystemMessage(MessageEntity entity){
        deleteSystemMsg();
        boolean ret = true;
        try {
            db.save(entity);
        }catch (DbException e){
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Looks up the row with id 101; the lookup result always replaces the preset new
     * MessageEntity, or null replaces it on error.
     */
    public static MessageEntity getSystemMessage(){
        MessageEntity msg = new MessageEntity();
        try {
            msg = db.findById(MessageEntity.class,101);
        }catch (DbException e){
            e.printStackTrace();
            msg = null;
        }
        return msg;
    }
    public static boolean deleteSystemMsg(){
        boolean ret = true;
        try{
            db.deleteById(MessageEntity.class, 101);
        }catch (DbException e){
            ret = false;
            e.printStackTrace();
        }
        return ret;

    }
    /**
     * Replaces every XShowTabEntity row with the same delete-then-save steps as the classify
     * update, including the empty table on a failed save.
     */
    public static boolean updateXShowTabList(List<XShowTabEntity> pEntities){
        boolean ret = true;
        try {
            if(db.tableIsExist(XShowTabEntity.class)){
                db.deleteAll(XShowTabEntity.class);
            }
            db.saveAll(pEntities);
        }catch (DbException e){
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Returns all XShowTabEntity rows, or null on a database error.
     */
    public static List<XShowTabEntity> getXShowTabList(){
        List<XShowTabEntity> list = null;
        try {
            list = db.findAll(Selector.from(XShowTabEntity.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }
}
