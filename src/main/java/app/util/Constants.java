/*
 * Gathers the app's shared constants: intent-extra and broadcast keys, request and result codes,
 * status and type codes, storage paths and color palettes. Most groups are nested interfaces whose
 * fields are implicitly public static final literals, so callers compile them in as constants.
 * OFFSET_ONSTEP and StoragePaths are computed at run time, once, when their interface is first
 * initialized, and stay fixed after that. The three color classes store RGB values with a zero
 * alpha byte. They add full opacity only when read through getColorAt, so callers should use that
 * method rather than the raw arrays.
 */
package app.util;

import android.os.Environment;

import com.hh.loseface.AppConstants;
import com.hh.loseface.BaseApplication;

import java.io.File;

public interface Constants {
	/**
	 * Evaluated once, at interface initialization, with integer division: a width of 1080 gives 90
	 * and 1082 also gives 90; later changes to mScreenWidth are not picked up.
	 */
	int OFFSET_ONSTEP        = AppConstants.mScreenWidth / 12;
	int BASE_HTTP_HANDLER_PARMS = 1000;

	/**
	 * Ordinals follow declaration order (success is 0), so reordering changes ordinal() and
	 * compareTo results.
	 */
	enum ResultState {
		success, fail, cancel, progress// 成功，失败，取消，进行中
	}

	/**
	 * Only the string value matters to a Bundle, so the code that puts an extra and the code that
	 * reads it must use the same constant.
	 */
	class IntentExtras {
		public static final String codeMsg="codeMsg";
		//传值
		public static final String login_state="login_state";
		public static final String IMAGE_MSG_ENTITY         = "imageMsgEntity";
		public static final String PREPARE_EDIT_PATH        = "edit_prepare_path";
		public static final String TAKE_PHOTO_PATH          = "take_photo_path";
		public static final String THEME_BG_INSAMPLESIZE    = "themeBgInSampleSize";
		public static final String ALBUM_IMAGE_PATH         = "album_image_path";
		public static final String FONT_EDIT_PATH           = "edit_font_path";
		public static final String FONT_EDIT_TEXT           = "edit_font_text";
		public static final String THEME_ENTITY             = "theme_entity";
		public static final String START_ENTITY             = "start_entity";
		public static final String SHARE_SAVE_PATH          = "share_save_path";
		public static final String discussEntity            = "discussEntity";
		public static final String currentState             = "currentState";
		public static final String xShowType                = "xShowType";
		public static final String title                    = "title";
		public static final String searchKey                = "searchKey";
		public static final String totlePage                = "totlePage";
		public static final String currentPage              = "currentPage";
		public static final String userPhone				= "userPhone";
		public static final String userMsg					= "userMsg";
		public static final String userOtherMsg				= "userOtherMsg";

		public static final String accountBuyId				=	"accountBuyId";
		public static final String productId                = "productId";
		public static final String commodityMsgEntity       = "commodityMsgEntity";
		public static final String pmCommodityId            = "pmCommodityId";
		public static final String productEntity            = "productEntity";
		public static final String choosedLabels            = "choosedLabels";
		public static final String orderNo                  = "orderNo";
		public static final String type                     = "type";
		public static final String queryBalanceEntity       = "queryBalanceEntity";
		public static final String queryBalanceEntityScore  = "queryBalanceEntityScore";
		public static final String walletPrice              = "walletPrice";
		public static final String position                 = "position";
		public static final String url                      = "url";
		public static final String jumpType                 = "jumpType";
		public static final String circleEntity             = "circleEntity";
		public static final String classify_id              = "classify_id";
		/**
		 * The key string differs from the field name, so code that hardcodes "userId" will not
		 * find this extra.
		 */
		public static final String userId                   = "discussUserId";
		public static final String productList              = "productList";
		public static final String circleId                 = "circleId";
		public static final String joinId                   = "joinId";
		public static final String urlData                  = "urlData";
		public static final String userAllInfoEntity        = "userAllInfoEntity";
		public static final String openTryPs                = "openTryPs";
		//点击位置，动画缩放中心点
		public static final String click_pivotXValue    = "pivotXValue";
		public static final String click_pivotYValue    = "pivotYValue";

	}

	class ReceiverActions {
		/**
		 * Intent actions compare as plain strings, so senders and registered receivers must use
		 * exactly this value.
		 */
		public static final String LOGIN_RECEIVER_ACTION = "login.receiver.action";
	}

	class RequestCodes {
		/**
		 * The values are distinct (5, 1, 2 and 3), so a handler can tell returning results apart
		 * by code alone.
		 */
		public static final int LABEL_CHANGED_REQUEST = 0x05;
		public static final int ALBUM_REQUEST = 1;
		public static final int FONT_EDIT_REQUEST = 2;
		public static final int TAKE_PHOTO_REQUEST = 3;
	}

	class ResultCodes {
		/**
		 * Numbered 1 to 6 in one sequence, so photo, measurement and payment outcomes never share
		 * a value.
		 */
		public static final int TAKE_PHOTO_SUCCESS = 0x01;
		public static final int TAKE_PHOTO_FAILURE = 0x02;
		public static final int GET_MEASURED_HW_RD = 0x03;
		public static final int ALI_PAY_SUCCESS    = 0x04;
		public static final int ALI_PAY_FAIL       = 0x05;
		public static final int ALI_PAY_PROGRESS   = 0x06;
	}

	/**
	 * Status codes are strings, so values parsed from data must be compared with equals, not ==.
	 */
	interface PayStatus{
		String noPay="0";//未支付
		String paySuccess="1";//成功
		String payFail="2";//支付失败
		String payCancel="3";
		String payDelete="4";//关闭
	}

	/**
	 * Section names are the prefixes of the BannerIds below; for example, start covers
	 * start_banner1 to start_banner4.
	 */
	interface BannerSection {
		String start = "start";
		String show = "show";
		String play = "play";
		String other = "other";
	}

	/**
	 * Numbers run 1 to 16 across sections without restarting: show holds 5 to 7, play holds 8 to
	 * 14, and other holds 15 and 16.
	 */
	interface BannerIds {
		String start_banner1 = "start_banner1";
		String start_banner2 = "start_banner2";
		String start_banner3 = "start_banner3";
		String start_banner4 = "start_banner4";
		String show_banner5   = "show_banner5";
		String show_banner6   = "show_banner6";
		String show_banner7    = "show_banner7";
		String play_banner8  = "play_banner8";
		String play_banner9  = "play_banner9";
		String play_banner10  = "play_banner10";
		String play_banner11  = "play_banner11";
		String play_banner12  = "play_banner12";
		String play_banner13  = "play_banner13";
		String play_banner14  = "play_banner14";
		String other_banner15 = "other_banner15";
		String other_banner16 = "other_banner16";
	}

	/**
	 * These numbers do not line up with JumpKeys: imageDetail is action 0 but key jump4, and url
	 * is action 2 but key jump1, so translate by name, never by arithmetic on the number.
	 */
	interface ActionType {
		int imageDetail = 0;
		int h5Data      = 1;
		int url         = 2;
		int download = 3;
		int userHome = 4;
		int psDetail = 5;
	}

	interface JumpKeys {
		String imageDetail = "jump4";
		String url         = "jump1";
		String download=    "jump2";
		String userHome = "jump3";
		String psDetail = "jump5";
	}


	/**
	 * Ordinals run 0 to 4 in declaration order; inserting a value in the middle shifts any ordinal
	 * already stored or sent.
	 */
	enum VisibilityScope {
		only_own, all_user, seek_ps, custom_iv, painter_iv
	}
	interface PsStyle {
		int qLovelyPs = 1;
		int coloreddrawing = 2;
		int twoStyle = 3;
	}

	interface AdIds {
		String appId = "YOUR_APP_ID";
		String posId = "YOUR_POS_ID";
	}

	interface RankType {
		int allRank         = 1;
		int charmRank       = 2;
		int originalityRank = 3;
	}

	interface NoticeType {
		int system    = 1;
		int discussed = 2;
		int praised   = 3;
	}

	interface StoragePaths {
		/**
		 * Read once when StoragePaths is first accessed; every path below is built from this value
		 * and is not recomputed if storage changes.
		 */
		String EXTERNAL_DIR    =       Environment.getExternalStorageDirectory().getAbsolutePath();//外部存储根目录
		String AVATAR_NAME     =       "xiu.jpg";
		/**
		 * Mixes File.separator with literal slashes; both are '/' on Android, giving
		 * EXTERNAL_DIR/xiu/imageCache.
		 */
		String DIR_CAMERA      =       EXTERNAL_DIR + File.separator + "xiu"+"/imageCache";// 该相机默认文件路径
		String UPLOAD_PATH     =       EXTERNAL_DIR + File.separator + "xiu"+"/imageUload";
		/**
		 * BaseApplication.getInstance() must return the running application when StoragePaths is
		 * first used; otherwise interface initialization fails and every field here becomes
		 * unusable.
		 */
		String DIR_APP_CACHE   =       EXTERNAL_DIR + File.separator + BaseApplication.getInstance().getPackageName();
		String DIR_FILE        =       DIR_APP_CACHE + File.separator + "file";// 该应用中保存文件的路径地址
		String DIR_IMAGE       =       DIR_APP_CACHE + File.separator + "images";// 该应用中保存图片的路径地址
		/**
		 * Resolves to EXTERNAL_DIR, then the package name, then images, then AVATAR_NAME.
		 */
		String ABS_AVATAR_PATH =       DIR_IMAGE + File.separator + AVATAR_NAME;
	}

	/**
	 * File names only, with no directory; writing twice under the same name in one directory
	 * replaces the earlier file.
	 */
	class ImageFileNames {
        public static final String SAVEFONT_IMAGE_NAME      = "savefontimage.jpg";// 保存文字编辑页面输出的图片
        public static final String SAVESHARE_IMAGE_NAME     = "saveshareimage.jpg";// 分享页面输出图片保存名称
        public static final String TAKEPHOTO_BG_NAME        = "basetakephoto.jpg";// 拍照页面背景图
		public static final String SAVETHEME_BG_NAME        = "savethemebg.jpg";// 保存主题页面背景图
		public static final String SAVEALBUM_BG_NAME        = "savealbumbg.jpg";// 保存相册页面背景图
        public static final String THEME_TAKEPHOTO_NAME     = "themetakephoto.jpg";// 主题页拍照保存名称
        public static final String SHARE_OPEN_IMAGE_NAME    = "share_open_image.jpg";//分享个人主页图片名称
        public static final String AUTODYNE_PIC_NAME        = "autodyne_pic.jpg" ; //自作照片名称
    }

	interface DiyType{
		int diy = 1;
		int discuss = 2;
	}

	interface CustomType{
		String custom = "1";//自定义
	}

	enum UserListType {
		AttentionList, PraiseList
	}



	interface StickerType {
		int chartlet    = 1;
		int emoticons   = 2;
		int emoji       = 3;
		int emoji_new   = 4;
		int emoji_hot   = 5;
		int emoji_free   = 6;
		int font        = 7;
	}

	interface TargetType {
		int image = 1;
		int app   = 2;
	}

	interface EditorType {
		int ps      = 0;
		int custom  = 1;
		int painter = 2;
	}

	/**
	 * Values jump from 2 to 9, so mixture cannot be derived by counting on from image.
	 */
	interface ContentType {
		int text    = 0;
		int emoji   = 1;
		int image   = 2;
		int mixture = 9;
	}

	interface ImageSource {
		int theme        = 1;
		int frontCamera  = 2;
		int backCamera   = 3;
		int album        = 4;
		int otherImage   = 5;
		int twiceImage   = 6;
		int psImage      = 7;
	}

	interface SaveAction {
		int share      = 1;
		int localSave  = 2;
	}

	interface ShareChannel {
		int qZone    = 1;
		int qq       = 2;
		int sinaWeibo = 3;
		int txWeibo = 4;
		int weixin = 5;
		int wxCircle = 6;
		int msg = 7;
		int renren = 8;
	}

	interface XShowCategory {
		/**
		 * Categories are the strings "1" to "6", unlike most numeric groups here, so compare them
		 * with equals.
		 */
		String hotXShow         = "1";
		String specialXShow     = "2";
		String newXShow         = "3";
		String recommendXShow  = "4";
		String fantasyPs         = "5";
		String caihui         = "6";//彩绘图
	}

	interface ProductActionCode {
		int product_pass = 0;
		int product_praise = 1;
		int product_unpraise = 2;
		int product_share = 3;
		int product_discuss = 4;
		int product_download = 5;
		int product_report = 6;
		int product_report_pass = 7;

		/**
		 * At 101, system_push lies outside the 0 to 7 product range, so a range test on 0 to 7
		 * excludes it.
		 */
		int system_push = 101;

	}

	interface ClickSource {
		int fromWhere    = 1;
		int emojiClick = 2 ;
	}

	interface PrivacyType {
		int publicType = 1;
		int privateType = 2;
	}

	interface PraiseType {
		int praise = 0;
		int unpraise = 1;
	}

	/**
	 * Distinguishes a first load, a refresh and appending the next page, numbered 0 to 2.
	 */
	interface LoadState {
		int request  = 0x00;
		int refresh  = 0x01;
		int loadMore = 0x02;
	}

	/**
	 * Flags are the strings "1" and "2", so values parsed from data compare with equals.
	 */
	interface InOutFlag {
		String in = "1";
		String ex = "2";
	}
	interface PriceTimeKeys {
		String price = "price";
		String time = "time";
	}

	/**
	 * Combined methods have their own codes (4 and 5) rather than bit flags: ali_balance is not
	 * ali | balance, since 0x02 | 0x03 is 0x03.
	 */
	interface PayType {
		int free         = 0x00;
		int wx           = 0x01;
		int ali          = 0x02;
		int balance      = 0x03;
		int ali_balance  = 0x04;
		int wx_balance   = 0x05;
		int phone		 = 0x06;
	}

	class ColorTable {
		/**
		 * Sixty entries, indices 0 to 59, each with a zero alpha byte.
		 */
		static final int[] colors = {
				0x00EEEEEE, 0x00E5E5E7, 0x00C1C7CB, 0x009DA1A5, 0x00000000,
				0x00D3CDC7, 0x00B3ADAD, 0x007CE0FF, 0x0027CCFF, 0x003BA4FF,
				0x00A78F87, 0x00938178, 0x00B38D6E, 0x006E4A3C, 0x00E5E7FB,
				0x00D1C1D7, 0x00CDA7BF, 0x001673FF, 0x000244CC, 0x000D2D94,
				0x00A79BBF, 0x00A37AB9, 0x00CE76FF, 0x00BD54F0, 0x00996EF3,
				0x00EBF7F7, 0x00C1E5E9, 0x005B1EE5, 0x005727A2, 0x00BC54F0,
				0x00A7EFE7, 0x00A1D9F0, 0x00A1D9F0, 0x00DAD9D9, 0x00A9A9A9,
				0x00545454, 0x00262626, 0x00CB78FF, 0x00BE00E7, 0x00D430B3,
				0x00AD1818, 0x00FF422C, 0x00FF7A32, 0x00FF9310, 0x00FBB334,
				0x00FFDF7C, 0x00FFCF68, 0x00F571DA, 0x00FF4E89, 0x00FF7FA0,
				0x00FFFF00, 0x00FFFFA3, 0x00DEFF5A, 0x008BFF15, 0x0022D70C,
				0x001AA536, 0x00248324, 0x00FFA1C5, 0x00796947, 0x00683300
		};

		// 加上不透明的alpha通道
		public static int getColorAt(int index) {
			// Subtracting 0x01000000 wraps the top byte from 0x00 to 0xFF in two's complement; for
			// example, 0x00123456 becomes 0xFF123456, an opaque ARGB int. There is no modulo, so
			// the index must be 0 to 59 or an ArrayIndexOutOfBoundsException is thrown.
			return colors[index] - 0x01000000;
		}
	}

	class ColorPalette {
		private static final int color1 = 0x005E77C9;
		private static final int color2 = 0x00C9B05E;
		private static final int color3 = 0x00EB3C3C;
		private static final int color4 = 0x0030D64F;
		private static final int color5 = 0x00D0BC18;
		private static final int color6 = 0x005274F1;
		private static final int color7 = 0x00EF40B7;

		/**
		 * Seven colors; getColorAt cycles through them.
		 */
		static final int[] colors = { color1, color2, color3, color4, color5, color6, color7 };

		// 循环取色并加上不透明的alpha通道
		public static int getColorAt(int index) {
			// The modulo wraps any non-negative index; for example, 9 % 7 gives 2 and returns
			// color3 made opaque. A negative index leaves a negative remainder and throws
			// ArrayIndexOutOfBoundsException.
			return colors[index % colors.length] - 0x01000000;
		}
	}

	class AltColorPalette {
		private static final int color1 = 0x0019ADAD;
		private static final int color2 = 0x008DBE27;
		private static final int color3 = 0x00CA68B3;
		private static final int color4 = 0x00F0960A;
		private static final int color5 = 0x001CA0E1;

		static final int[] colors = { color1, color2, color3, color4, color5 };

		// 循环取色并加上不透明的alpha通道
		public static int getColorAt(int index) {
			// Same wrap over five entries: index 7 gives 7 % 5 = 2, so the result is color3 with
			// alpha 0xFF.
			return colors[index % colors.length] - 0x01000000;
		}
	}

}
