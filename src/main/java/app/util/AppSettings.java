/*
 * Gives the app named, typed accessors for values kept in the default SharedPreferences file. Each
 * getter and setter pair shares one private key constant and calls PrefsUtil with the application
 * context from AppConstants. Setters go through PrefsUtil's commit-based writes, so a later getter
 * anywhere in the process sees the new value. Each getter passes its own fallback, which is
 * returned when the key was never written: -1 for most ints, the empty string for most strings,
 * true for the guide flags and false for the other flags, plus a few built-in texts and numbers.
 */
package app.util;

import com.hh.loseface.AppConstants;

public class AppSettings {
	/**
	 * These strings are the names under which values are stored, so changing one leaves values
	 * saved under the old name unreadable through these methods.
	 */
	private static final String	CLIENTID			= "clientId";
	private static final String	CLASSIFYNUM			= "classifyNum";
	private static final String	THEMENUM			= "themeNum";
	private static final String	SPLASHURL			= "splashUrl";
	private static final String	SHAREURL			= "shareurl";
	private static final String	SHARECONTENT		= "sharecontent";
	private static final String	VEDIO_URL			= "vedio_url";
	private static final String	USERID				= "userid";
	private static final String	USERNAME			= "username";
	private static final String	USERAVATAR			= "useravatar";
	private static final String	THIRDKEY			= "thirdkey";
	private static final String	LOGIN_TYPE			= "thirdlogin";
	private static final String	MSGCODE				= "msgCode";
	private static final String	PASSWORD			= "password";
	private static final String	PHONE_NUM			= "phone";
	// guide
	private static final String	GUIDE_MAIN			= "guide_main";
	private static final String	GUIDE_THEME			= "guide_theme";
	private static final String	GUIDE_EDIT			= "guide_edit";

	/* account */

	private static final String	HASSET_ACCOUNT		= "hasSetAccount";
	private static final String	Z_CONTENT			= "zContent";

	/* feeback */
	private static final String	FEEBACK_CONTENT		= "feebackContent ";

	/* share */
	private static final String	SHARE_NUM			= "sharenum";
	private static final String	HAS_FEEDBACK		= "hasFeedBack";
	private static final String	HAS_COMMENT			= "hasComment";

	private static final String SHARE_COUNT			= "share_count";
	private static final String APP_VERSION_CODE	= "appversioncode";

	private static final String ORDER_PAY_TYPE		= "order_pay_type";
	private static final String SHOW_ADSPALISH		= "show_adspalish";
	/*path*/
	private static final String GAME_URL ="game_url";
	
	private static final String TOKENID="tokenId";
	
	private static final String SPLASHBANNER="splashBanner";
	
	private static final String SETTINGINDEX="settingIndex";
	/**
	 * Goes through the three-argument PrefsUtil overload, which writes key CLIENTID with this int
	 * into the default file; getClientId returns -1 until then.
	 */
	public  static void setClientId(int clientId ){
		PrefsUtil.setIntValue(AppConstants.getApplication(), CLIENTID, clientId);
	}
	public static int getClientId(){
		return PrefsUtil.getInt(AppConstants.getApplication(),CLIENTID,-1);
	}
	// 设置当前版本号
		public static void setVersionCode(int versionCode) {
			// getVersionCode falls back to 0 rather than the -1 used by most other int getters, so
			// a missing value reads as version 0.
			PrefsUtil.setIntValue(AppConstants.getApplication(), APP_VERSION_CODE,
					versionCode);
		}

		// 获取当前版本号
		public static int getVersionCode() {
			return PrefsUtil.getInt(AppConstants.getApplication(), APP_VERSION_CODE,0);
		}
	public static void setClassifyNum(int classifyNum ){
		PrefsUtil.setIntValue(AppConstants.getApplication(), CLASSIFYNUM, classifyNum);
	}
	public static int getClassifyNum(){
		return PrefsUtil.getInt(AppConstants.getApplication(),CLASSIFYNUM,-1);
	}
	public static void setThemeNum(int themeNum ){
		PrefsUtil.setIntValue(AppConstants.getApplication(), THEMENUM, themeNum);
	}
	public static int getThemeNum(){
		return PrefsUtil.getInt(AppConstants.getApplication(), THEMENUM, -1);
	}
	/**
	 * The deprecated splash URL pair still reads and writes its original key, with an empty-string
	 * default.
	 */
	@Deprecated
	public static void setSplashUrl(String splashurl){
		PrefsUtil.setStringValue(AppConstants.getApplication(), SPLASHURL, splashurl);
	}
	@Deprecated
	public static String getSplashUrl(){
		return PrefsUtil.getString(AppConstants.getApplication(),SPLASHURL,"");
	}
	public static void setShareUrl(String shareurl){
		PrefsUtil.setStringValue(AppConstants.getApplication(), SHAREURL, shareurl);
	}
	public static String getShareUrl(){
		// When no share URL has been stored, the literal given here is returned instead.
		return PrefsUtil.getString(AppConstants.getApplication(), SHAREURL, "http://shouji.baidu.com/software/item?docid=7520094&from=as");
	}
	public static void setShareContent(String sharecontent){
		PrefsUtil.setStringValue(AppConstants.getApplication(), SHARECONTENT, sharecontent);
	}
	public static String getShareContent(){
		// Without a stored value, the built-in promotional text is returned.
		return PrefsUtil.getString(AppConstants.getApplication(),SHARECONTENT,"全新的2次元玩具，瞬间让你华丽丽变身；创造属于您自己的个性图片；全世界年轻人都在玩的神器！体验地址");
	}
	public static void setVedio(String vedio){
		PrefsUtil.setStringValue(AppConstants.getApplication(), VEDIO_URL, vedio);
	}
	public static String getVedio(){
		return PrefsUtil.getString(AppConstants.getApplication(), VEDIO_URL,"");
	}
	/**
	 * User id, name, avatar and third-party key are plain strings that read as empty until set, so
	 * callers check for empty rather than null.
	 */
	public static void setUserId(String userid){
		PrefsUtil.setStringValue(AppConstants.getApplication(), USERID, userid);
	}
	public static String getUserId(){
		return PrefsUtil.getString(AppConstants.getApplication(),USERID,"");
	}
	public static void setUserName(String username){
		PrefsUtil.setStringValue(AppConstants.getApplication(), USERNAME, username);
	}
	public static String getUserName(){
		return PrefsUtil.getString(AppConstants.getApplication(),USERNAME,"");
	}
	public static void setUserAvatar(String useravatar){
		PrefsUtil.setStringValue(AppConstants.getApplication(), USERAVATAR, useravatar);
	}
	/**
	 * Reads the USERAVATAR key that setUserAvatar writes; only the method names differ.
	 */
	public static String getUserUrl(){
		return PrefsUtil.getString(AppConstants.getApplication(),USERAVATAR,"");
	}
	public static void setThirdKey(String thirdkey){
		PrefsUtil.setStringValue(AppConstants.getApplication(), THIRDKEY, thirdkey);
	}
	public static String getThirdKey(){
		return PrefsUtil.getString(AppConstants.getApplication(), THIRDKEY, "");
	}
	/**
	 * The login type is an int stored under the key string "thirdlogin" and reads as -1 until one
	 * is set.
	 */
	public static void setLoginType(int logintype){
		PrefsUtil.setIntValue(AppConstants.getApplication(), LOGIN_TYPE, logintype);
	}
	public static int getloginType(){
		return PrefsUtil.getInt(AppConstants.getApplication(),LOGIN_TYPE,-1);
	}
	public static void setPhoneNum(String phoneNum){
		PrefsUtil.setStringValue(AppConstants.getApplication(), PHONE_NUM, phoneNum);
	}
	public static String getPhoneNum(){
		return PrefsUtil.getString(AppConstants.getApplication(), PHONE_NUM, "");
	}


	/**
	 * The password is stored and returned as the exact string passed in, with an empty default.
	 */
	public static void setPassword(String password) {
		PrefsUtil.setStringValue(AppConstants.getApplication(), PASSWORD, password);
	}
	public static String getPassword() {
		return PrefsUtil.getString(AppConstants.getApplication(), PASSWORD, "");
	}
	/*guide*/
	public static void setGuideMain(boolean guideHome){
		PrefsUtil.setBooleanValue(AppConstants.getApplication(), GUIDE_MAIN, guideHome);
	}
	public static boolean getGuideMain(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), GUIDE_MAIN, true);
	}
	public static void setGuideTheme(boolean guideTheme){
		PrefsUtil.setBooleanValue(AppConstants.getApplication(), GUIDE_THEME, guideTheme);
	}
	public static boolean getGuideTheme(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), GUIDE_THEME, true);
	}
	public static void setGuideEdit(boolean guideEdit){
		PrefsUtil.setBooleanValue(AppConstants.getApplication(), GUIDE_EDIT, guideEdit);
	}
	public static boolean getGuideEdit(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), GUIDE_EDIT, true);
	}
	/**
	 * Reads false until setAccountState(true) has been called.
	 */
	public static void setAccountState(boolean state){
		PrefsUtil.setBooleanValue(AppConstants.getApplication(), HASSET_ACCOUNT, state);
	}
	public static boolean hasSetAccount(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), HASSET_ACCOUNT, false);
	}
	public static void setZContent(String zContent){
		PrefsUtil.setStringValue(AppConstants.getApplication(), Z_CONTENT, zContent);
	}
	public static String getZContent(){
		return PrefsUtil.getString(AppConstants.getApplication(), Z_CONTENT, "");
	}
	/**
	 * The FEEBACK_CONTENT key includes a trailing space, and the same constant is used for both
	 * the read and the write.
	 */
	public static void setFeebackContent(String feebackContent){
		PrefsUtil.setStringValue(AppConstants.getApplication(), FEEBACK_CONTENT, feebackContent);
	}
	public static String getFeebackContent(){
		// Returns the built-in prompt text when nothing has been saved.
		return PrefsUtil.getString(AppConstants.getApplication(), FEEBACK_CONTENT, "亲，玩得这么爽，给X秀提点意见吧?");
	}
	public static void setShareNum(int shareNum){
		PrefsUtil.setIntValue(AppConstants.getApplication(), SHARE_NUM, shareNum);
	}
	public static int getShareNum(){
		// The stored share number falls back to 50 when it was never written.
		return PrefsUtil.getInt(AppConstants.getApplication(), SHARE_NUM, 50);
	}
	public static void setFeedBackState(boolean state){
		PrefsUtil.setBooleanValue(AppConstants.getApplication(),HAS_FEEDBACK,state);
	}
	public static boolean hasFeedBack(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), HAS_FEEDBACK, false);
	}
	public static void setComment(boolean state){
		PrefsUtil.setBooleanValue(AppConstants.getApplication(),HAS_COMMENT,state);
	}
	public static boolean hasComment(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), HAS_COMMENT, false);
	}
	// 设置分享次数
	public static void setShareCount(int count){
		// Overwrites the stored count outright; nothing in this class increments it, so a caller
		// that wants to count must read, add and write back.
		PrefsUtil.setIntValue(AppConstants.getApplication(), SHARE_COUNT, count);
	}
	/**
	 * 获取分享次数, 默认为1
	 */
	public static int getShareCount(){
		return PrefsUtil.getInt(AppConstants.getApplication(),SHARE_COUNT,1);
	}
	
	//设置支付类型
	public static void setOrderPayType(int order_pay_type){
		PrefsUtil.setIntValue(AppConstants.getApplication(), ORDER_PAY_TYPE, order_pay_type);
	}
	
	public static int getOrderPayType(){
		return PrefsUtil.getInt(AppConstants.getApplication(),ORDER_PAY_TYPE,-1);
	}
	
	
	//添加数据是否显示闪屏广告
	public static void setAdSpalish(boolean showAdSpalish){
		// The splash-ad flag defaults to false, unlike the guide flags, which default to true.
		PrefsUtil.setBooleanValue(AppConstants.getApplication(), SHOW_ADSPALISH, showAdSpalish);
	}
	public static boolean showAdSpalish(){
		return PrefsUtil.getBoolean(AppConstants.getApplication(), SHOW_ADSPALISH, false);
	}
	
	public static void setGameUrl(String url){
		PrefsUtil.setStringValue(AppConstants.getApplication(), GAME_URL, url);
	}
	public static String getGameUrl(){
		return PrefsUtil.getString(AppConstants.getApplication(),GAME_URL,"");
	}
	
	/**
	 * The token, splash banner, settings index and message code all fall back to the empty string.
	 */
	public static void setTokenId(String tokenId){
		PrefsUtil.setStringValue(AppConstants.getApplication(), TOKENID, tokenId);
	}
	public static String getTokenId(){
		return PrefsUtil.getString(AppConstants.getApplication(),TOKENID,"");
	}
	
	
	
	public static void setSplashBanner(String splashBanner){
		PrefsUtil.setStringValue(AppConstants.getApplication(), SPLASHBANNER, splashBanner);
	}
	public static String getSplashBanner(){
		return PrefsUtil.getString(AppConstants.getApplication(),SPLASHBANNER,"");
	}
	
	/**
	 * The settings index is kept as a String, not an int, so callers parse it themselves.
	 */
	public static void setSettingindex(String index){
		PrefsUtil.setStringValue(AppConstants.getApplication(), SETTINGINDEX, index);
	}
	public static String getSettingindex(){
		return PrefsUtil.getString(AppConstants.getApplication(),SETTINGINDEX,"");
	}
	
	public static void setMsgCode(String code){
		PrefsUtil.setStringValue(AppConstants.getApplication(), MSGCODE, code);
	}
	public static String getMsgCode(){
		return PrefsUtil.getString(AppConstants.getApplication(), MSGCODE, "");
	}
	
}
