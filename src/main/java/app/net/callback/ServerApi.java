/*
 * Wraps each server endpoint the app uses in a static method that builds a form body and posts it
 * asynchronously. Each method starts from getCommonParms, which adds the device and channel
 * fields. It then adds its own fields and, for account-bound endpoints, a tokenId header. Finally
 * it calls send on the one shared xUtils client with a URL from ApiUrls. The callback passed to
 * send receives the reply and reports back through the caller's Handler or ResponseListener; some
 * callbacks take neither. The two getDataSuccess helpers check the code/desc envelope that replies
 * carry, and ResultCode holds the numeric codes passed on to handlers.
 */
package app.net.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.LoginActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.CircleInfo;
import app.model.CommodityOrder;
import app.model.DiscussSubmitEntity;
import app.model.DrawInfo;
import app.model.ImageMessage;
import app.model.LoginInfo;
import app.model.PackageEntity;
import app.model.PublishRequest;
import app.model.UserAccountInfo;
import app.model.WithdrawRequest;
import app.response.MyDiscussResponse;
import response.QqGroupResponse;
import app.util.AppManager;
import app.util.AppSettings;
import app.util.DebugLog;
import app.util.LoadingDialog;
import app.util.LoginManager;
import app.util.MessageSender;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * All members are static, so callers never create an instance. Every request method returns as
 * soon as the request is queued, and its result reaches the caller only through the callback
 * passed to send.
 */
public class ServerApi {
	
	/**
	 * One client instance serves every request in this class. Settings made on it, such as
	 * configTimeout in the upload methods, are stored on this shared object, so they stay in
	 * effect for every request sent after them.
	 */
	private static com.lidroid.xutils.HttpUtils httpClient = new com.lidroid.xutils.HttpUtils();
	 
	/**
	 * Package-visible and static, so code in the same package can use this one converter rather
	 * than creating its own.
	 */
	static Gson gson = new Gson();
	
	/**
	 * 加载对话框
	 * @param context
	 */
	private static void showDialog(Context context,boolean showBackground){
		// Shows the LoadingDialog singleton for the given context, always with true as the second
		// argument. Because it is a singleton, dismissDialog cancels this same instance.
		LoadingDialog.getInstance().show(context,true);
	}
	
	/**
	 * Package-visible counterpart to showDialog. It cancels the singleton dialog whichever request
	 * opened it, so overlapping requests that show the dialog share one instance and one cancel.
	 */
	static void dismissDialog(){
		LoadingDialog.getInstance().cancel();
	}

	/**
	 * 公共参数
	 */
	private static com.lidroid.xutils.http.RequestParams getCommonParms() {
		// Builds a new params object on every call, so each endpoint method can add its own fields
		// without touching any other request. All values are read when the method runs, not
		// cached.
		com.lidroid.xutils.http.RequestParams commenParams = new com.lidroid.xutils.http.RequestParams();
		commenParams.addBodyParameter(ParamKeys.imei,
				AppConstants.PHONE_IMEI);
		commenParams.addBodyParameter(ParamKeys.imsi,
				AppConstants.PHONE_IMSI);
		commenParams
				.addBodyParameter(ParamKeys.machine,
						AppConstants.PHONE_MODEL);
		commenParams.addBodyParameter(ParamKeys.os, AppConstants.OS);
		// The OS version code is an int, so it is turned into text first; requestAppUpdate also
		// sends this same value under the code key.
		commenParams.addBodyParameter(ParamKeys.osVersion,
				String.valueOf(AppConstants.OSVERSION_CODE));
		// The client id is read from AppSettings on each call, so a new value stored there shows
		// up in the very next request.
		commenParams.addBodyParameter(ParamKeys.clientId,
				String.valueOf(AppSettings.getClientId()));
		commenParams.addBodyParameter(ParamKeys.systemVersion,
				AppConstants.PHONE_SYS_RELEASE);
		commenParams.addBodyParameter(ParamKeys.channel,
				AppConstants.CHANNEL_ID);
		commenParams.addBodyParameter(ParamKeys.macString,
				AppConstants.MAC_STRING);
		commenParams.addBodyParameter(ParamKeys.androidId,
				AppConstants.ANDROID_ID);
		commenParams.addBodyParameter(ParamKeys.serialNumber,
				AppConstants.SERIAL_NUMBER);
		commenParams.addBodyParameter(ParamKeys.uuidString,
				AppConstants.UUID_STRING);
		// The caller owns the returned params and adds to it; any key added again later, such as
		// imei in some methods, is appended as a second entry rather than replacing the first.
		return commenParams;
	}
	
	/**
	 *  应用开始
	 */
	public static void requestStart(final Handler handler) {

		// The start request carries only the common fields. ClientInitCallback receives the reply
		// and reports to the handler given here.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
                        ApiUrls.getStart(), param, new ClientInitCallback(handler));

	}

	/**
	 * 获取游戏下载地址
	 * @params user_id 用户Id
	 */
	public static void requestGameurl(){
		
		// No handler is passed in, so GameUrlCallback deals with the reply by itself. The user id
		// comes from AppSettings at call time.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
		
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
                        ApiUrls.getGameurl(), param, new GameUrlCallback());

	}
	
	/**
	 * 获取字母列表
	 */
	public static void requestClassifyList(final Handler handler) {
		// Sent with no RequestParams at all, so this request carries none of the common device
		// fields built by getCommonParms.
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getClassifyList(), new KeyListCallback(handler));
	}

    /**
     * A–Z列表接口
     */
    public static void requestThemeList(final Handler handler, int classifyId) {

        // The classify id chosen from the letter list is sent as text; ResultListCallback reports
        // the themes to the handler.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.classifyId, String.valueOf(classifyId));

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getThemeList(), param, new ResultListCallback(handler));
    }

    /**
     * 标签的点击量
     * @param themeId
     */
    public static void requestThemeLike(final Handler handler, int themeId) {
        // Sends the tapped theme id so the server can count the click; ThemeLikeCallback reports
        // the outcome to the handler.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.themeId, String.valueOf(themeId));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getThemeLike(), param, new ThemeLikeCallback(handler));
    }
    /**
     * 请求素材列表
     */
    public static void requestPackageList(final Handler handler, int type) {
        // Caller type values of 3 and above share one server type and pick a sort order instead.
        // For example, type 5 sends type 3 with sort 2, while type 1 sends type 1 and no sort
        // field.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        if (type >= 3) {
            param.addBodyParameter(ParamKeys.type, String.valueOf(3));
            // The sort starts at 0 for caller type 3, so 3, 4 and 5 become sorts 0, 1 and 2.
            param.addBodyParameter(ParamKeys.sort, String.valueOf(type - 3));
        } else {
            param.addBodyParameter(ParamKeys.type, String.valueOf(type));
        }
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPackageList(), param, new PackageListCallback(handler));
    }

    /**
     * 请求素材下载URL
     */
    public static void requestPackageDownloadUrl(final Handler handler, PackageEntity pe) {
        // The entity's id is sent as materialId. The whole PackageEntity is also handed to the
        // callback, so the reply can be matched to the package that asked for it.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.materialId, String.valueOf(pe.id));
        param.addBodyParameter(ParamKeys.imei, AppConstants.PHONE_IMEI);
        // imei already appears in the common fields, so it is added here a second time.
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPkDownload(), param, new PackageDownloadUrlCallback(handler, pe));
    }

    /**
     * 素材使用记录
     */
    public static void requestPackageDownloadRes(final Handler handler, final int materialId) {
        // Posts to the same URL as requestPackageDownloadUrl with the same fields. It passes only
        // the material id, and a different callback, PackageDownloadResCallback, handles the
        // reply.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.materialId, String.valueOf(materialId));
        param.addBodyParameter(ParamKeys.imei, AppConstants.PHONE_IMEI);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPkDownload(), param, new PackageDownloadResCallback(handler));
    }

    /**
     * 软件升级
     */
    public static void requestAppUpdate(final Handler handler) {
        // The installed version code goes in the code field, so the server can compare it with its
        // newest build; AppUpdateCallback reports the outcome.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.code, String.valueOf(AppConstants.OSVERSION_CODE));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpdate(), param, new AppUpdateCallback(handler));
    }

    /**
     *  启动页广告
     */
    @Deprecated
    public static void requestSplash(final Handler handler) {
        // Marked deprecated. os is already among the common fields and is added again; the reply
        // is handed as a string to the handler by StringResponseCallback.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.os, AppConstants.OS);
        param.addBodyParameter(ParamKeys.code, String.valueOf(AppConstants.OSVERSION_CODE));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getStartPager(), param, new StringResponseCallback(handler));
    }

    /**
     * 问题类型
     */
    public static void requestFbType(Handler handler, String type, String feedback, String mobile) {

        // Sent with no RequestParams, so none of the method's arguments and none of the common
        // fields go into this request; it only fetches the list of feedback types.
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getFbType(), new FbTypeCallback(handler));
    }

    /**
     * 用户反馈
     */
	public static void requestFeedback(final Handler handler, String type, String mobile,
			String feedback) {

		// The user's phone, feedback text and question type go out with the user id from
		// AppSettings. machine and imei are added again beside the common copies. NoDataCallback
		// reports to the handler.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		param.addBodyParameter(ParamKeys.phone, mobile);
		param.addBodyParameter(ParamKeys.userId,
				AppSettings.getUserId());
		param.addBodyParameter(ParamKeys.content, feedback);
		param.addBodyParameter(ParamKeys.machine,
				AppConstants.PHONE_MODEL);
		param.addBodyParameter(ParamKeys.imei, AppConstants.PHONE_IMEI);
		param.addBodyParameter(ParamKeys.questionType, type);

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
                        ApiUrls.getFeedback(), param, new NoDataCallback(handler));
	}

    /**
     * 素材搜索输入框
     */
    public static void requestLaber(final Handler handler,int type) {
        // Fetches the label suggestions for the search box of the given material type.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, String.valueOf(type));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getLaberList(), param, new LaberListCallback(handler));
    }

    /**
     * 搜索借口
     */
    public static void requestSearchRes(final Handler handler, int type, String name) {
        // The type limits the search to one kind of material, and name is the label text typed by
        // the user; ContentMessageCallback reports the matches.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, String.valueOf(type));
        param.addBodyParameter(ParamKeys.laberName, name);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getLaberSearch(), param, new ContentMessageCallback(handler));
    }

    /**
     * 图片分享
     */
	public static void requestShare(ImageMessage info) {
		// Every share field is copied from the ImageMessage, plus the user id from AppSettings.
		// SilentRequestCallback takes no handler, so the caller gets no result message.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		param.addBodyParameter(ParamKeys.resourceId, info.resourceId);
		param.addBodyParameter(ParamKeys.shareType, info.shareType);
		param.addBodyParameter(ParamKeys.shareStyle, info.shareStyle);
		param.addBodyParameter(ParamKeys.imei, AppConstants.PHONE_IMEI);
		param.addBodyParameter(ParamKeys.type, info.type);
		param.addBodyParameter(ParamKeys.useType, info.useType);
		param.addBodyParameter(ParamKeys.expressIds, info.expressIds);
		param.addBodyParameter(ParamKeys.chartletIds, info.chartletIds);
		param.addBodyParameter(ParamKeys.yanWritings, info.yanWritings);
		param.addBodyParameter(ParamKeys.writings, info.writings);
		param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
		param.addBodyParameter(ParamKeys.productId, info.productId);
		param.addBodyParameter(ParamKeys.themeId, info.themeId);

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getShare(), param,
				new SilentRequestCallback());

	}

    /**
     * 上传图片
     */
    public static void uploadImage(String resource,String description,File file) {
    	// Upload without progress: the file travels as a multipart part under the image key. Only
    	// the resource id is passed to ImageMsgDeleteCallback, so that callback can act on that
    	// resource after the reply.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.resourceId, resource);
		param.addBodyParameter(ParamKeys.description, description);
		param.addBodyParameter(ParamKeys.image, file);
		param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpload(), param, new ImageMsgDeleteCallback(resource));
    }

    /**
     * 上传图片带有进度条
     */
    public static void uploadImage(final Handler handler, final String resourceId, String laber, String description, File file) {
    	// Same fields as the plain upload plus a label. This overload reports progress through the
    	// handler via ImageMsgDeleteProgressCallback, which also receives the resource id.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.resourceId, resourceId);
		param.addBodyParameter(ParamKeys.description, description);
		param.addBodyParameter(ParamKeys.image, file);
		param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
		param.addBodyParameter(ParamKeys.laber, laber);

        // Raises the timeout to 15000 ms on the shared client before sending the file, so the
        // upload has longer to finish; every request sent later through httpClient keeps this
        // setting.
        httpClient.configTimeout(15000);

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpload(), param, new ImageMsgDeleteProgressCallback(handler,resourceId));
    }

    /**
     * 应用列表
     */
    public static void requestAppList(final Handler handler) {
    	// Like requestClassifyList, sent with no RequestParams, so no common fields are attached.
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAppList(), new MessageDetailCallback(handler));
    }

    /**
     * app点击连接
     */
    public static void requestAppClick(final Handler handler, int appId) {
    	// The app id is sent as applicationId and also handed to AppIdUrlCallback, so the returned
    	// link can be tied to the app that was tapped.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.applicationId, String.valueOf(appId));
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAppClick(), param, new AppIdUrlCallback(handler, appId));
    }

    /**
     * 登录注册接口
     */
    public static void requestLogin(final Handler handler, String mobile, String code) {
    	
    	// The verification code travels under the password key. String.valueOf turns a null mobile
    	// or code into the text "null" instead of throwing.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.mobile, String.valueOf(mobile));
    	param.addBodyParameter(ParamKeys.password, String.valueOf(code));
    	param.addBodyParameter(ParamKeys.imei, AppConstants.PHONE_IMEI);
    	
    	// LoginCallback handles the reply to this login or registration and reports to the
    	// handler.
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getLogin(), param, new LoginCallback(handler));
    }
    
    /**
     * 获取个人信息接口
     */
    public static void requestUserAccountInfo(final Handler handler, String userId) {

    	// The user id is passed in by the caller rather than read from AppSettings, so any user's
    	// account info can be requested.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.userId, userId);
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUser(), param, new UserAccountInfoCallback(handler));
    }
    
    /**
     * 个人中心
     */
    public static void requestUserOtherInfo(final Handler handler, String userId) {

    	// Fetches the profile page data of the given user; PersonalCenterCallback reports to the
    	// handler.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.userId, userId);
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSeeOthers(), param, new PersonalCenterCallback(handler));
    }

    /**
     * 注册接口
     */
    public static void requestRegister(final Handler handler, String mobile, String code, String nickName) {
    	// Registration sends the mobile, the SMS code as msgCode and the nickname, each through
    	// String.valueOf, so a null value arrives as the text "null".
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.mobile, String.valueOf(mobile));
    	param.addBodyParameter(ParamKeys.msgCode, String.valueOf(code));
    	param.addBodyParameter(ParamKeys.nickName, String.valueOf(nickName));
    	param.addBodyParameter(ParamKeys.imei, AppConstants.PHONE_IMEI);

    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getRegister(), param, new DataListCallback(handler));
    }

    /**
     * 第三方登录接口
     */
    public static void requestThirdLogin(final Handler handler, LoginInfo info) {
    	// Every third-party login field is copied from LoginInfo; no user id is sent, since the
    	// key identifies the account. DataListMessageCallback reports the result.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.loginType, info.type);
    	param.addBodyParameter(ParamKeys.key, info.key);
    	param.addBodyParameter(ParamKeys.sex, info.sex);
    	param.addBodyParameter(ParamKeys.headImageUrl, info.headImageUrl);
    	param.addBodyParameter(ParamKeys.nickName, info.nickName);

    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getThirdLogin(), param, new DataListMessageCallback(handler));
    }

    /**
     * 获取验证码接口
     */
    public static void getCode(final Handler handler, String mobile, String type) {
    	// The type string tells the server which kind of SMS code to send; ActionDoneCallback
    	// reports whether sending worked.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.mobile, mobile);
    	param.addBodyParameter(ParamKeys.type, String.valueOf(type));
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCode(), param, new ActionDoneCallback(handler));
    }

    /**
     * 设置新密码
     */
    public static void requestSetPwd(final Handler handler, String newPwd) {
    	// Overload without a code: the same new password fills both newPwd and confirmPwd. It
    	// posts to the same URL as requestChangePwd but sends no oldPwd and no userId.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.newPwd, newPwd);
    	param.addBodyParameter(ParamKeys.confirmPwd, newPwd);
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpdatePwd(), param, new ActionDoneMessageCallback(handler));
    }

    /**
     * 设置密码接口
     */
    public static void requestSetPwd(final Handler handler, String msgCode, String newPwd) {
        // Overload with an SMS code: it posts to the set-password URL with the code, the password
        // twice and the user id from AppSettings; SetPwdCallback reports the result.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.msgCode, msgCode);
        param.addBodyParameter(ParamKeys.newPwd, newPwd);
        param.addBodyParameter(ParamKeys.confirmPwd, newPwd);
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSetPwd(), param, new SetPwdCallback(handler));
    }

    /**
     * 修改密码接口
     */
    public static void requestChangePwd(final Handler handler, String oldPwd, String newPwd) {
        // Change password sends the old password, and the new one as both newPwd and confirmPwd,
        // so the server's confirm check always matches.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.oldPwd, oldPwd);
        param.addBodyParameter(ParamKeys.newPwd, newPwd);
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.confirmPwd, newPwd);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpdatePwd(), param, new ChangePwdCallback(handler));
    }

    /**
     * 判断验证码是否正确
     */
    public static void requestGetPwd(final Handler handler, String mobile, String code) {
        // Checks the mobile and SMS code pair before a reset. GetPwdCallback reports whether the
        // server accepts the code.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.mobile, String.valueOf(mobile));
        param.addBodyParameter(ParamKeys.msgCode, String.valueOf(code));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPwd(), param, new GetPwdCallback(handler));
    }

    /**
     * 修改用户信息接口
     */
    public static void requestUpdateUser(final Handler handler, UserAccountInfo info, boolean headImageChanged) {
    	
    	// The user id is taken from the UserAccountInfo argument, not from AppSettings.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.userId, String.valueOf(info.userId));
    	
        // The head image file is attached only when the path is not empty and the caller says it
        // changed. headImageUrl holds a local file path here, and it is turned into a File for
        // multipart upload.
        if (!StringUtils.isEmpty(info.headImageUrl) && headImageChanged) {
            File headImage = new File(info.headImageUrl);
            param.addBodyParameter(ParamKeys.headImage, headImage);
        }
        // sex is always sent. The optional text fields after it are sent only when not null, so
        // leaving one null keeps the server value, while an empty string is still sent.
        param.addBodyParameter(ParamKeys.sex, String.valueOf(info.sex));
        if (info.nickName != null) {
        	param.addBodyParameter(ParamKeys.nickName, info.nickName);
        }
        if (info.signature != null) {
        	param.addBodyParameter(ParamKeys.signature, info.signature);
        }
        if (info.education != null) {
        	param.addBodyParameter(ParamKeys.education, info.education);
        }
        if (info.career != null) {
        	param.addBodyParameter(ParamKeys.career, info.career);
        }
        if (info.qq != null) {
        	param.addBodyParameter(ParamKeys.qq, info.qq);
        }
        if (info.birth != null) {
        	param.addBodyParameter(ParamKeys.birth, info.birth);
        }
        // The type flag follows headImageChanged alone: "1" when it is true, even if no file was
        // attached because the path was empty, and "0" otherwise.
        if (headImageChanged) {
        	param.addBodyParameter(ParamKeys.type, "1");
        } else {
        	param.addBodyParameter(ParamKeys.type, "0");
        }
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpdateUser(), param, new ListMessageCallback(handler));
    }

    /**
     * x秀首页
     */
    public static void requestXShow(final Handler handler, String classifyId, int sort, int pageNo) {
    	
    	
        // The classify id travels under the type key and the sort under requestType; pageNo
        // selects the page of the home list.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, classifyId);
        param.addBodyParameter(ParamKeys.requestType, String.valueOf(sort));
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getXshowList(), param, new XshowHomeCallback(handler));
    }

    /**
     * 获取图片详情接口
     */
    public static void requestImageDetail(final Handler handler, String productId) {
        
        // The current user id is sent along with the product id, so the details can reflect this
        // user's own state for the image.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.productId, productId);
        param.addBodyParameter(ParamKeys.userId,AppSettings.getUserId());
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getImageDetail(), param, new UserInfoCallback(handler));
    }

    /**
     * ‘最新’评论列表接口
     */
    public static void requestDiscussList(final Handler handler, String productId) {
        
        // Fetches the latest comments for a product with no page number; requestMoreDiscussList is
        // the paged variant on another URL.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.productId, productId);
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDiscuss(), param, new OptionListCallback(handler));
    }

    /**
     * 点击‘更多’的评论接口
     */
    public static void requestMoreDiscussList(final Handler handler, String productId, int pageNo) {
        
    	// Paged comment list for the "more" view. pageNo is passed through unchanged, so the
    	// caller keeps track of which page comes next.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.productId, productId);
    	param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAllDiscuss(), param, new PageListCallback(handler));
    }

    /**
     * 评论赞接口
     */
    public static void requestPraiseProduct(final Handler handler, String discussId, int status) {
        
    	// The id argument is sent under the productId key. status is sent as type and also handed
    	// to TypedMessageCallback, so the reply can be matched to the like or unlike that was
    	// asked for.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.productId, discussId);
    	param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
    	param.addBodyParameter(ParamKeys.type, String.valueOf(status));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPraiseProduct(), param, new TypedMessageCallback(handler,status));
    }

    /**
     * 评论接口
     */
    public static void requestDiscussProduct(final Handler handler, String productId, DiscussSubmitEntity submitEntity) {
        
    	// type comes from the entity's getType().
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
    	param.addBodyParameter(ParamKeys.productId, productId);
    	param.addBodyParameter(ParamKeys.type, submitEntity.getType());
        // The content, image URL and mrIds fields are each sent only when not empty, so a comment
        // with only an image or only stickers leaves the other fields out.
        if (!StringUtils.isEmpty(submitEntity.content)) {
        	param.addBodyParameter(ParamKeys.content, submitEntity.content);
        }
        if (!StringUtils.isEmpty(submitEntity.imageUrl)) {
        	param.addBodyParameter(ParamKeys.imageUrl, submitEntity.imageUrl);
        }
        if (!StringUtils.isEmpty(submitEntity.mrIds)) {
        	param.addBodyParameter(ParamKeys.mrIds, submitEntity.mrIds);
        }
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDiscussProduct(), param, new SimpleMessageCallback(handler));
    }

    /**
     * 二级评论回复接口
     */
    public static void requestDiscussReply(final Handler handler, String discussId, String receiveUserId, String content) {
        
    	// Second-level reply: it sends the parent discuss id, the user being replied to and the
    	// text, with the sender's id from AppSettings.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
    	param.addBodyParameter(ParamKeys.discussId, discussId);
    	param.addBodyParameter(ParamKeys.receiveUserId, receiveUserId);
    	param.addBodyParameter(ParamKeys.content, content);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDiscussReply(), param, new NotifyMessageCallback(handler));
    }

    /**
     * 作品接口
     */
	public static void requestProductList(final Handler handler, String otherUserId, int pageNo) {
		// The given user's id is sent, so this lists another user's products page by page.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		param.addBodyParameter(ParamKeys.userId, otherUserId);
		param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getProductList(), param,
				new TitleListCallback(handler));
	}

    /**
     * 粉丝接口
     */
    public static void requestFansList(final Handler handler, String userId, int pageNo) {
    	
        // Paged follower list of the given user; TagListCallback reports each page.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, userId);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getFansList(), param, new TagListCallback(handler));
    }

    /**
     * 点赞人列表接口
     */
    public static void requestPraise(final Handler handler, String discussId, int pageNo) {
    	// The id argument is sent under the productId key together with the page; UserListCallback
    	// reports the users who liked it.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.productId, discussId);
    	param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPraiseMore(), param, new UserListCallback(handler));
    }

    /**
     * 所有评论接口
     */
	public static void requestCommentList(final Handler handler,
			String otherUserId, int pageNo) {
		// Paged list of all comments by the given user, reported to a Handler through
		// CommentListCallback.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		param.addBodyParameter(ParamKeys.userId, otherUserId);
		param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAllMyDiscuss(), param,
				new CommentListCallback(handler));
	}
	
	/**
	 * Posts the same fields to the same URL as requestCommentList, but hands the result to a typed
	 * ResponseListener through UserCommentListCallback instead of a Handler.
	 */
	public static void requestUserCommentList(String otherUserId, int pageNo,
			ResponseListener<MyDiscussResponse> listener) {
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		param.addBodyParameter(ParamKeys.userId, otherUserId);
		param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAllMyDiscuss(), param,
				new UserCommentListCallback(listener));
	}

    /**
     * 全部二级评论
     */
    public static void requestAllTwoDiscussList(final Handler handler, String discussId, int pageNo) {
        // Paged second-level replies under one comment, selected by discussId.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.discussId, discussId);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAllTwoDiscuss(), param, new TwoDiscussListCallback(handler));
    }

    /**
     * 评论点赞接口
     */
    public static void requestDiscussZ(final Handler handler, String discussId) {
        // Like on a comment: it sends the current user and the comment id; DiscussPraiseCallback
        // reports the result.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.discussId, discussId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDiscussZ(), param, new DiscussPraiseCallback(handler));
    }

    /**
     * 图片发布
     */
    public static void requestRelease(final Handler handler, int type, String productId) {
        // The product id is sent under the resourceId key, and type selects how it is published;
        // PrintFailureCallback reports to the handler.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.resourceId, productId);
        param.addBodyParameter(ParamKeys.type, String.valueOf(type));

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getRelease(), param, new PrintFailureCallback(handler));
    }

    /**
     * 下架接口
     */
    public static void requestDownProduct(final Handler handler, String discussId) {
        // Takes down a product: the id argument goes under productId, with the current user id
        // from AppSettings.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.productId, discussId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDownProduct(), param, new DownProductCallback(handler));
    }

    /**
     * 举报图片接口
     */
    public static void requestReportProduct(final Handler handler, String discussId, String content) {
        // The report reason text travels under the type key; ReportProductCallback reports the
        // result.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.productId, discussId);
        param.addBodyParameter(ParamKeys.type, content);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getReportImage(), param, new ReportProductCallback(handler));
    }

    /**
     * 修改个人背景接口
     */
    public static void requestUpdateCover(final Handler handler, File file) {
        // Uploads the cover image as a multipart file part with the current user id.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.image, file);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpdateCover(), param, new UpdateCoverCallback(handler));
    }
    /**
     * 获取第三方绑定
     */
    public static void requestBindingThird(final Handler handler, File file) {
    	// Sends the current user id and a file to the third-party binding URL;
    	// BindingThirdCallback reports to the handler.
    	com.lidroid.xutils.http.RequestParams param = getCommonParms();
    	param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
    	param.addBodyParameter(ParamKeys.image, file);
    	httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getBindingThird(), param, new BindingThirdCallback(handler));
    }

    /**
     * The messageId argument is sent under the userId key, not under messageId; type selects the
     * message category and pageNo the page.
     */
    public static void requestMessagelist(final Handler handler, int type, String messageId, int pageNo) {
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, String.valueOf(type));
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        param.addBodyParameter(ParamKeys.userId, messageId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMessagelist(), param, new MessageListCallback(handler));
    }

    /**
     * 消息已读
     * @param type
     * @param messageId
     */
    public static void requestMessageRead(int type, String messageId) {
        // Marks a message read without a handler, so MessageReadCallback takes care of the reply
        // by itself and the caller hears nothing back.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.type, String.valueOf(type));
        param.addBodyParameter(ParamKeys.messageId, messageId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMessageRead(), param, new MessageReadCallback());
    }

    /**
     * 删除
     */
    public static void requestMessageDel(final Handler handler, String messageId) {
        // Deletes one message of the current user; MessageDelCallback reports to the handler.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.messageId, messageId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMessagedelt(), param, new MessageDelCallback(handler));
    }

    /**
     * 获取系统通知详情
     */
    public static void requestSysIndustryInfo(final Handler handler, String messageId) {
        // The message id is sent under the industryId key to fetch one system notice in full.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.industryId, messageId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSysIndustryInfo(), param, new SysIndustryInfoCallback(handler));
    }

    /**
     * 我的关注接口
     */
    public static void requestAttention(final Handler handler, String userId, int pageNo) {
        // Paged list of the users the given user follows; AttentionCallback reports each page.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, userId);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyFollow(), param, new AttentionCallback(handler));
    }

    /**
     * 搜索接口（作品）
     */
    public static void requestSearchProduct(final Handler handler, String key, int pageNo) {
        // The search keyword travels under the laber key for product search; requestSearchUser
        // sends the same fields to the author search URL.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.laber, key);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSearchPru(), param, new SearchProductCallback(handler));
    }

    /**
     * 搜索接口（作者）
     */
    public static void requestSearchUser(final Handler handler, String key, int pageNo) {
        // Same fields as requestSearchProduct but posted to the user search URL, with
        // SearchUserCallback handling the reply.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.laber, key);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSearchUser(), param, new SearchUserCallback(handler));
    }
    /**
     * 热门标签
     */
    public static void requestHotLaber(final Handler handler) {
        // Hot labels need only the common fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getHotLaber(), param, new HotLaberCallback(handler));
    }

    /**
     * 删除标签
     */
    public static void requestDeleteLaber(final Handler handler, String laber) {
        // Removes one label for the current user. RefreshHomeCallback handles the reply, and
        // requestAddLaber uses its own counterpart, RefreshHomeAltCallback.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.laber, laber);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDeleteLaber(), param, new RefreshHomeCallback(handler));
    }

    /**
     * 添加标签
     */
    public static void requestAddLaber(final Handler handler, String laber) {
        // Adds a label for the current user, with the same fields as requestDeleteLaber but a
        // different URL and callback.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.laber, laber);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAddLaber(), param, new RefreshHomeAltCallback(handler));
    }

    /**
     * 搜索标签
     */
    public static void requestSearchLabers(final Handler handler, String laber) {
        // Looks up labels matching the text for the current user; SearchLabersCallback reports the
        // matches.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.laber, laber);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSearchLaber(), param, new SearchLabersCallback(handler));
    }

    /**
     * 成功案例列表
     */
    public static void requestCaseList(final Handler handler, String key) {
        // The key argument is sent as the type field to pick which success cases are listed.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, key);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCaseList(), param, new CaseListCallback(handler));
    }

    /**
     * 私人定制发布修改接口
     */
    @Deprecated
	public static void requestCustom(Handler handler, PublishRequest publish) {

		// Marked deprecated. The publish fields are sent as they stand, with description under the
		// description key; requestColouredDSubmit sends it under depict instead.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();

		param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
		param.addBodyParameter(ParamKeys.type, publish.type);
		param.addBodyParameter(ParamKeys.description, publish.description);
		param.addBodyParameter(ParamKeys.contact, publish.contact);
		param.addBodyParameter(ParamKeys.qqContact, publish.qqContact);
		param.addBodyParameter(ParamKeys.url, publish.url);
		param.addBodyParameter(ParamKeys.thumbnail, publish.thumbnail);

		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCustom(), param,
				new SubmitWorkCallback(handler));
    }

    /**
     * 定制单提交接口
     */
    public static void requestColouredDSubmit(Handler handler, PublishRequest publish) {

        // Order submission is account-bound, so the token from AppSettings goes in an HTTP header
        // while the order fields go in the body.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.type, publish.type);
        // The description is sent under the depict key here, unlike the deprecated requestCustom.
        // The phone shell, receiver and address fields follow it.
        param.addBodyParameter(ParamKeys.depict, publish.description);
        param.addBodyParameter(ParamKeys.contact, publish.contact);
        param.addBodyParameter(ParamKeys.qqContact, publish.qqContact);
        param.addBodyParameter(ParamKeys.url, publish.url);
        param.addBodyParameter(ParamKeys.thumbnail, publish.thumbnail);
        param.addBodyParameter(ParamKeys.phoneShell, publish.phoneShell);
        param.addBodyParameter(ParamKeys.receivePerson, publish.receivePerson);
        param.addBodyParameter(ParamKeys.receiveAddress, publish.receiveAddress);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getColouredDSubmit(), param, new SubmitOrderCallback(handler));
    }
    /**
     * 话题列表
     */
    public static void requestXPlay(final Handler handler) {
        // The topic list needs only the common fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getTopicList(), param, new TopicListCallback(handler));
    }

    /**
     * 标签更改状态
     */
    public static void requestUpdateStatus(final Handler handler, String mrId, String status) {
        // The mrId argument is sent under productId and status as text; UpdateStatusCallback
        // reports the new state.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.productId, mrId);
        param.addBodyParameter(ParamKeys.status, String.valueOf(status));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUpdateStatus(), param, new UpdateStatusCallback(handler));
    }

    /**
     * 绘画列表(旧)
     */
    public static void requestDrawIndex(final Handler handler, String type, int pageNo) {
        // Older paged drawing list; String.valueOf on a String only turns null into "null".
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, String.valueOf(type));
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDrawIndex(), param, new DrawIndexCallback(handler));
    }

    /**
     * 绘画者信息(其他人主页)
     */
    public static void requestPainterOtherInfo(final Handler handler, String userId) {
        // Painter info for any user, selected by the given user id.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, userId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDrawUser(), param, new PainterInfoCallback(handler));
    }

    /**
     * 获取作品类型
     */
    public static void requestProductType(final Handler handler, String parent) {
        // The parent type picks which child product types the server returns.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.parentType, parent);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getProductType(), param, new ProductTypeCallback(handler));
    }

    /**
     * 发布需求
     */
    public static void requestDrawSubmit(final Handler handler, DrawInfo info) {
        // Each optional draw field is sent only when not empty, so a blank field is left out
        // instead of clearing a value on the server.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        if (!StringUtils.isEmpty(info.drawId)) {
        	param.addBodyParameter(ParamKeys.drawId, info.drawId);
        }
        if (!StringUtils.isEmpty(info.type)) {
        	// The draw's type is sent under the typeId key, not under type.
        	param.addBodyParameter(ParamKeys.typeId, info.type);
        }
        if (!StringUtils.isEmpty(info.description)) {
        	param.addBodyParameter(ParamKeys.description, info.description);
        }
        if (!StringUtils.isEmpty(info.contact)) {
        	param.addBodyParameter(ParamKeys.contact, info.contact);
        }
        // drawId is checked a second time here, so a non-empty id is appended once more under the
        // same key.
        if (!StringUtils.isEmpty(info.drawId)) {
        	param.addBodyParameter(ParamKeys.drawId, info.drawId);
        }
        if (!StringUtils.isEmpty(info.topicId)) {
        	param.addBodyParameter(ParamKeys.topicId, info.topicId);
        }
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSubmitDraw(), param, new DrawSubmitCallback(handler));
    }

    /**
     * 原稿
     */
    public static void requestSrcPsList(final Handler handler, int pageNo) {
        // A pageNo of 0 leaves the field out, so page 0 means "let the server choose its default
        // page".
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        if (pageNo != 0) {
        	param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        }
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSrcProduct(), param, new SrcPsListCallback(handler));
    }

    /**
     * 我的需求
     */
    public static void requestMyPsList(final Handler handler, int pageNo) {
        // Same rule as requestSrcPsList: pageNo 0 is not sent. Otherwise it lists the current
        // user's own requests.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        if (pageNo != 0) {
        	param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        }
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyPSrc(), param, new MyPsListCallback(handler));
    }

    /**
     * 大家都在画(点击大家都在画列表接口)
     */
    public static void requestPsList(final Handler handler, String srcPid, int pageNo) {

        // srcPid is sent as joinId to list every entry made for one source image; pageNo is always
        // sent here, even when it is 0.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        param.addBodyParameter(ParamKeys.joinId, String.valueOf(srcPid));
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPsProduct(), param, new PsListCallback(handler));
    }

    /**
     * 用户投稿需求
     */
    @Deprecated
    public static void requestSeekPs(final Handler handler, PublishRequest publish) {
        // Marked deprecated. publish.image is attached under the image key together with type and
        // description.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.type, String.valueOf(publish.type));
        param.addBodyParameter(ParamKeys.description, publish.description);
        param.addBodyParameter(ParamKeys.image, publish.image);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSeekPs(), param, new SeekPsCallback(handler));

    }

    /**
     * 用户投稿上传图片
     */
    public static void uploadPsImage(Handler handler, ImageMessage info) {

        // The description is optional and left out when empty. The image goes under image, and the
        // product and join ids tie the upload to the source it answers.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        if (!StringUtils.isEmpty(info.description)) {
        	param.addBodyParameter(ParamKeys.description, info.description);
        }
        param.addBodyParameter(ParamKeys.image, info.image);
        param.addBodyParameter(ParamKeys.srcProductId, info.productId);
        param.addBodyParameter(ParamKeys.joinId, String.valueOf(info.joinId));
        
        // As in uploadImage, sets the 15000 ms timeout on the shared client, which stays in effect
        // for all later requests.
        httpClient.configTimeout(15000);
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSubmitP(), param, new UploadPsImageCallback(handler));
    }

    /**
     * 商品接口
     */
    public static void requestCommodityList(final Handler handler, String RMB) {
        // The RMB argument is sent as the type field to filter the commodity list.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, RMB);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCommodityList(), param, new CommodityListCallback(handler));
    }

    /**
     * 微信支付调用后台统一下单
     */
    @Deprecated
    public static void requestWxOrderMsg(final Handler handler, String payType, CommodityOrder order) {
        // Marked deprecated. Order fields come from CommodityOrder and payType is sent as type;
        // WxOrderCallback handles the WeChat Pay prepay reply.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.amount, order.amount);
        param.addBodyParameter(ParamKeys.type, payType);
        param.addBodyParameter(ParamKeys.commodityInfoId, order.commodityInfoId);
        param.addBodyParameter(ParamKeys.orderNo, order.orderNo);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getWxOrderInfo(), param, new WxOrderCallback(handler));
    }

    /**
     * 支付宝调用后台统一下单
     */
    @Deprecated
    public static void requestAlipayInfo(final Handler handler, String payType, CommodityOrder order) {
        // Marked deprecated. It has the same fields as requestWxOrderMsg but a different URL, with
        // AlipayInfoCallback handling the reply.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.amount, order.amount);
        param.addBodyParameter(ParamKeys.type, payType);
        param.addBodyParameter(ParamKeys.commodityInfoId, order.commodityInfoId);
        param.addBodyParameter(ParamKeys.orderNo, order.orderNo);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAlipayInfo(), param, new AlipayInfoCallback(handler));
    }

    /**
     * 图片上传(入口)
     */
    public static void uploadImageRUrl(final Handler handler, File file) {

        // Generic image upload that returns a URL. It raises the shared client's timeout first,
        // like the other file uploads.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.image, file);
        
        httpClient.configTimeout(15000);
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUploadImage(), param, new UploadImageUrlCallback(handler));
    }

    /**
     * 我的订单列表
     */
    public static void requestOrderList(final Handler handler, int pageNo) {
        // Order endpoints carry the token in a header. The log line below prints the URL, user id
        // and page for debugging.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        DebugLog.i("我的订单参数:>>" + ApiUrls.getOrderListNew() + "userid:" + AppSettings.getUserId() + "pageNo:" + pageNo);
        
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getOrderListNew(), param, new OrderListCallback(handler));
    }

    /**
     * 商品详情
     */
    public static void requestCommodityDetail(final Handler handler, String pmCommodityId) {
        // Commodity detail needs only its id and the common fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.pmCommodityId, pmCommodityId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCommodityDetail(), param, new CommodityDetailCallback(handler));
    }

    /**
     * 取消订单接口
     */
    public static void requestCancelOrder(final Handler handler, String accountBuyId) {
        // Cancel needs the token header, the user id and the order's accountBuyId.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();

        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.accountBuyId, accountBuyId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCancelOrderNew(), param, new CancelOrderCallback(handler));
    }

    /**
     * 删除订单接口
     */
    public static void requestDeleteOrder(final Handler handler, String accountBuyId) {
        // Same fields as requestCancelOrder, posted to the delete URL with DeleteOrderCallback.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.accountBuyId, accountBuyId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getdelOrderNew(), param, new DeleteOrderCallback(handler));
    }

    /**
     * 获取未读数
     */
    public static void requestMessageCount(Handler handler) {
        // Unread message count for the current user; MessageCountCallback reports the number.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMessageCount(), param, new MessageCountCallback(handler));
    }

    /**
     * 圈子热门排序接口
     */
    public static void requestRankList(final Context context, final Handler handler, int pageNo) {
        // The pageNo argument is sent under the type key, not pageNo.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.type, String.valueOf(pageNo));
        // The loading dialog is shown just before sending. Nothing in this method cancels it;
        // dismissDialog is the matching call in this class.
        showDialog(context,true);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleRanking(), param, new RankListCallback(handler));
    }

    /**
     * 新建圈子
     */
    public static void requestCircleCreate(final Handler handler, CircleInfo info) {
        // Each circle field goes through String.valueOf, so a null thumbnail, logo, description or
        // name is sent as the text "null" rather than being left out.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.thumbnail, String.valueOf(info.thumbnail));
        param.addBodyParameter(ParamKeys.logo, String.valueOf(info.logo));
        param.addBodyParameter(ParamKeys.depict, String.valueOf(info.depict));
        param.addBodyParameter(ParamKeys.name, String.valueOf(info.name));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleCreate(), param, new CircleCreateCallback(handler));
    }

    /**
     * 圈子用户(我的圈子列表)
     */
    public static void requestCircleList(final Handler handler) {
        // Lists the circles of the current user.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleList(), param, new CircleListCallback(handler));

    }

    /**
     * 圈子详情接口
     */
    public static void requestCircleDetail(final Handler handler, String circleId) {
        // The current user id goes with the circle id, so the detail can reflect this user's own
        // relation to the circle.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleDetail(), param, new CircleDetailCallback(handler));
    }

    /**
     * 获取圈子作品
     */
    public static void requestCircleProduct(final Handler handler, String circleId, int pageNo) {
        // Paged products of one circle, with the current user id.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleProductList(), param, new CircleProductCallback(handler));
    }

    /**
     * 其他人圈子列表
     */
    public static void requestCircleUsers(final Handler handler, String circleId, int pageNo) {
        // Paged member list of one circle.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.circleId, circleId);
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleUserList(), param, new CircleUsersCallback(handler));
    }

    /**
     * 搜索圈子或圈子创建者
     */
    public static void requestCircleSearch(Handler handler, String key) {
        // One keyword searches both circle names and creators, as the endpoint name says.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.keyword, key);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleSearch(), param, new CircleSearchCallback(handler));
    }

    /**
     * 关注圈子添加圈子用户
     */
    public static void requestCircleFollow(final Handler handler, String circleId) {
        // Follows a circle for the current user; requestCircleCancelFollow sends the same fields
        // to undo it.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleFollow(), param, new CircleFollowCallback(handler));
    }

    /**
     * 取消关注删除圈子用户
     */
    public static void requestCircleCancelFollow(final Handler handler, String circleId) {
        // Unfollows the circle; CircleCancelFollowCallback reports the result.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleCancelFollow(), param, new CircleCancelFollowCallback(handler));
    }

    /**
     * 编缉圈子
     */
    public static void requestCircleEdit(final Handler handler, CircleInfo info) {
        // Edit sends the circle id but no name, unlike create, so the name cannot be changed
        // through this call. null fields become "null" through String.valueOf.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.thumbnail, String.valueOf(info.thumbnail));
        param.addBodyParameter(ParamKeys.logo, String.valueOf(info.logo));
        param.addBodyParameter(ParamKeys.depict, String.valueOf(info.depict));
        param.addBodyParameter(ParamKeys.circleId, String.valueOf(info.circleId));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleUpdate(), param, new CircleEditCallback(handler));
    }

    /**
     * 解散圈子接口
     */
    public static void requestCircleDismiss(final Handler handler, String circleId) {
        // Dismisses the circle as the current user.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleDelete(), param, new CircleDismissCallback(handler));
    }

    /**
     * 删除圈子作品
     */
    public static void requestCircleCancelPro(final Handler handler, String circleId, String productIdS) {
        // productIdS carries the ids of the products to remove, as one string, in a single
        // request.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);
        param.addBodyParameter(ParamKeys.productIdS, productIdS);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleCancelProduct(), param, new CircleCancelProCallback(handler));
    }

    /**
     * 置顶用户
     */
    public static void requestCircleTopUser(final Handler handler, String circleId, String circleUserId) {
        // Pins one member, given by circleUserId, in the circle.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);
        param.addBodyParameter(ParamKeys.circleUserId, circleUserId);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleTopUser(), param, new CircleTopUserCallback(handler));
    }

    /**
     * 撤销用户
     */
    public static void requestCircleCancelUser(final Handler handler, String circleId, String circleUserId) {
        // Same fields as requestCircleTopUser, posted to the cancel-user URL.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.circleId, circleId);
        param.addBodyParameter(ParamKeys.circleUserId, circleUserId);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleCancelUser(), param, new CircleCancelUserCallback(handler));
    }

    /**
     * 玩法修改新接口
     */
    public static void requestPIndexNew(final Handler handler, int pageNo) {
        // Paged list from the newer play index endpoint for the current user.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPIndexNew(), param, new PIndexNewCallback(handler));
    }

    /**
     * 根据需求ID获取需求详情
     */
    public static void requestPsPeriodsDetail(final Handler handler, String periodsId) {
        // The request id travels under the periods key.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        param.addBodyParameter(ParamKeys.periods, String.valueOf(periodsId));

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPsPeriodsDetail(), param, new PsPeriodsDetailCallback(handler));
    }

    /**
     * 我参与的需求列表
     */
    public static void requestMyHelpPsList(final Handler handler) {
        // Lists the requests the current user joined; it is not paged.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPsMyHelpP(), param, new MyHelpPsListCallback(handler));
    }

    /**
     * 滚动广告列表
     */
    public static void requestAdvirtList(final Handler handler) {
        // The ad list needs only the common fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAdvirtList(), param, new AdvirtListCallback(handler));
    }

    /**
     * 广告位轮播图
     */
    public static void requestXShowTabs(final Handler handler) {
        // Tab and carousel data for the show home page, with no extra fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getXShowTabs(), param, new XShowTabsCallback(handler));
    }

    /**
     * 获取表情包列表
     */
	public static void requestDiscussEmojiPackages(final Handler handler) {
		// Fetches the emoji packages offered in the comment editor.
		com.lidroid.xutils.http.RequestParams param = getCommonParms();
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDiscussEmojiPackages(),
				param, new DiscussEmojiPackagesCallback(handler));
	}

    /**
     * 标签
     */
    public static void requestLabelList(final Handler handler, int status) {
        // The status argument is sent as the type field.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.type, String.valueOf(status));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPreviewLaberList(), param, new PreviewLaberListCallback(handler));
    }

    /**
     * 添加标签
     */
    public static void requestAddlabel(String name) {
        // Fire-and-forget: AddLabelCallback takes no handler, so the caller learns nothing about
        // the result.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.userId, String.valueOf(AppSettings.getUserId()));
        param.addBodyParameter(ParamKeys.name, String.valueOf(name));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getLaberAdd(), param, new AddLabelCallback());
    }

    /**
     * The parameters are remapped: productId goes under materialId, materialId under
     * materialResId, and the type number as text under name. BusinessClickCallback takes no
     * handler, so the click is only recorded.
     */
    public static void requestBusinessClick(String productId, int userId, int type, String materialId) {
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.materialId, productId);
        param.addBodyParameter(ParamKeys.userId, String.valueOf(userId));
        param.addBodyParameter(ParamKeys.name, String.valueOf(type));
        param.addBodyParameter(ParamKeys.materialResId, materialId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getBusinessClick(), param, new BusinessClickCallback());
    }


    /**
     * 我的钱包
     */
    public static void requestMyWallet(final Handler handler) {
        // Wallet endpoints identify the user by the token header alone; no userId body field is
        // sent.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyWallet(), param, new MyWalletCallback(handler));
    }

    /**
     * 收支记录
     * page_no 分页
     */
    public static void requestMyWalletLog(final Handler handler, int pageNo) {
        // Paged income and expense log, identified by the token.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyWalletLog(), param, new MyWalletLogCallback(handler));
    }
    /**
     * 我的红包
     */
    public static void requestMyRedPacket(final Handler handler) {
        // Red packet balance for the token's user.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyRedPacket(), param, new MyRedPacketCallback(handler));
    }

    /**
     * 红包记录
     * page_no 分页
     */
    public static void requestMyRedPacketLog(final Handler handler, int pageNo) {
        // Paged red packet history, identified by the token.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyRedPacketLog(), param, new MyRedPacketLogCallback(handler));
    }

    /**
     * 充值接口
     * price  充值金额
     */
    public static void requestgetRecharge(final Handler handler,int payType, String price) {
        // payType picks the payment channel and price is the amount as entered; RechargeCallback
        // reports to the handler.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.payType, String.valueOf(payType));
        param.addBodyParameter(ParamKeys.price, price);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getRecharge(), param, new RechargeCallback(handler));
    }

    /**
     * 领取新人红包或者首次签到
     */
    public static void requestGetRedorSign(final Handler handler) {
        // One endpoint serves both the new-user red packet and the first sign-in; the server
        // decides which applies.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getRedorSign(), param, new RedOrSignCallback(handler));
    }

    /**
     * 领取奖励接口
     */
    public static void requestReceiveRed() {
        // No handler is taken, so ReceiveRedCallback handles the reward reply by itself.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getReceiveRed(), param, new ReceiveRedCallback());
    }

    /**
     * Banner列表
     */
    public static void requestBannerIndex(final Handler handler,String type,String req_type_id) {
        // type is always sent, while columnType is added only when req_type_id is not empty.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();

        param.addBodyParameter(ParamKeys.type, type);
        if (!StringUtils.isEmpty(req_type_id)) {
            param.addBodyParameter(ParamKeys.columnType, req_type_id);
        }

        // type is also handed to TypedResponseCallback, so the handler can tell which banner group
        // a reply belongs to.
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getBannerIndex(), param, new TypedResponseCallback(handler,type));
    }

    /**
     * 约画入口
     */
    public static void requestDemandPIndex(final Handler handler) {
        // Entry data for the drawing-request section, identified by the token.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDemandPIndex(), param, new DemandPIndexCallback(handler));
    }

    /**
     * 获取悬赏作品大厅接口
     */
    public static void requestAllDemandP(final Handler handler, String type, int pageNo) {
        // The type argument is the list order and travels under the orderFried key, together with
        // the page.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.orderFried, type);
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAllDemandP(), param, new AllDemandPCallback(handler));
    }

    /**
     * 获取悬赏作品我的订单
     */
    public static void requestMyPricePs(final Handler handler, int pageNo) {
        // Paged list of the token user's reward orders.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyPricePs(), param, new MyPricePsCallback(handler));
    }

    /**
     * 获取持有量列表
     */
    public static void requestMyPOther(final Handler handler, int pageNo) {
        // Paged list of holdings for the token's user.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.pageNo, String.valueOf(pageNo));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getMyPOther(), param, new MyPOtherCallback(handler));
    }

    /**
     * 首页玩彩绘
     */
    public static void requestColouredIndex(final Handler handler) {
        // Uses a literal "version" key rather than a ParamKeys constant, and sends the same
        // version code as osVersion.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter("version", String.valueOf(AppConstants.OSVERSION_CODE));
        DebugLog.i("首页玩彩绘:", ApiUrls.getColouredIndex());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getColouredIndex(), param, new ColouredIndexCallback(handler));
    }

    /**
     * 圈子广场
     */
    public static void requestCircleIndex(final Handler handler) {
        // The circle square needs only the common fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getCircleIndex(), param, new CircleIndexCallback(handler));
    }

    /**
     * 所有圈子(用户)
     */
    public static void requestAllCircle(final Handler handler) {
        // Lists all circles with no user field.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getAllCircle(), param, new AllCircleCallback(handler));

    }

    /**
     * 绘画入口(新)
     */
    public static void requestDrawIndexNew(final Handler handler) {
        // Newer drawing entry endpoint, with no extra fields.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getDrawIndexNew(), param, new DrawIndexNewCallback(handler));

    }

    /**
     *  拍价作品上传
     */
    public static void requestPricePSubmit(Handler handler, PublishRequest info) {

        // Priced work upload: price, description under depict, type, URL and thumbnail come from
        // the PublishRequest, with the token in the header.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.price, info.price);
        param.addBodyParameter(ParamKeys.depict, info.description);
        param.addBodyParameter(ParamKeys.type, String.valueOf(info.type));
        param.addBodyParameter(ParamKeys.url, info.url);
        param.addBodyParameter(ParamKeys.thumbnail, info.thumbnail);

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPricePSubmit(), param, new PricePsCallback(handler));
    }

    /**
     * 查询余额
     */
    public static void requestQueryBalance(final Handler handler) {
        // Balance query identified by the token alone.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getQueryBalance(), param, new QueryBalanceCallback(handler));
    }


    /**
     * 获取支付参数接口
     */
    public static void requestPayParameter(final Handler handler, String orderId, final int type) {
        // The order id goes under accountBuyId. The pay type is sent and also given to
        // GetPayParameterCallback, so the reply can be read for that channel.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();

        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.accountBuyId, orderId);
        param.addBodyParameter(ParamKeys.payType, String.valueOf(type));
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getPayParameter(), param, new GetPayParameterCallback(handler, type));
    }

    /**
     * 任务接口(一次性)
     */
    public static void requestTaskDisposableList(final Handler handler) {
        // One-time task list, identified by the token.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getTaskDisposableList(), param, new NewTaskListCallback(handler));
    }

    /**
     * 任务接口(每日)
     */
    public static void requestTaskDayList(final Handler handler) {
        // Daily task list, on the same pattern as requestTaskDisposableList but a different URL
        // and callback.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getTaskDayList(), param, new DayTaskListCallback(handler));
    }

    /**
     * 确定作品
     */
    public static void requestConfirmP(final Handler handler, String joinId, String psId) {
        // Confirms one entry, psId, as the chosen work for the request joinId.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.joinId, joinId);
        param.addBodyParameter(ParamKeys.psId, psId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getConfirmP(), param, new ConfirmPCallback(handler));
    }

    /**
     * 整点秀
     */
    public static void requestZXxiu() {
        // Sends both the token and the user id. EmptyCallback is used, so no result is reported.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.userId, AppSettings.getUserId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getZXxiu(), param, new EmptyCallback());
    }

    /**
     * 提现
     */
    public static void requestPickup(final Handler handler, WithdrawRequest info) {
        // payType 2 sends the Alipay account, while 6 sends the mobile plus the SMS code stored in
        // AppSettings. Any other type sends no account field; payType and price are always sent.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        if (info.payType == 2) {
        	param.addBodyParameter(ParamKeys.account, String.valueOf(info.aliAccount));
        } else if (info.payType == 6) {
        	param.addBodyParameter(ParamKeys.account, String.valueOf(info.mobile));
        	param.addBodyParameter(ParamKeys.msgCode, String.valueOf(AppSettings.getMsgCode()));
        }
        param.addBodyParameter(ParamKeys.payType, String.valueOf(info.payType));
        param.addBodyParameter(ParamKeys.price, info.price);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getWithdraw(), param, new PostResultCallback(handler));
    }

    /**
     * 设置首页
     */
    public static void requestSettingIndex() {
        // Settings home data, with no handler; SettingIndexCallback handles the reply by itself.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getSettingIndex(), param, new SettingIndexCallback());
    }

    /**
     * 获取支付订单信息
     * @param orderId  订单id
     */
    public static void requestOrderMsg(final Handler handler, String orderId) {
        // Fetches one order for payment by its accountBuyId and logs the URL first.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        param.addBodyParameter(ParamKeys.accountBuyId, orderId);
        DebugLog.i("获取支付订单信息Url:" + ApiUrls.getOrderDetail());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getOrderDetail(), param, new PaymentOrderCallback(handler));
    }

    /**
     * 最后一次下单人信息
     */
    public static void requestLastAccount(final Handler handler) {
        // Fetches the receiver details from the user's last order, so a new order form can be
        // prefilled; ServiceDataCallback reports them.
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addHeader(ParamKeys.tokenId, AppSettings.getTokenId());
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getLastAccount(), param, new ServiceDataCallback(handler));
    }

    /**
     * Sign-in ping with only the common fields; SilentStringCallback reports nothing to the
     * caller.
     */
    public static void requestUserSign() {
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getUserSign(), param, new SilentStringCallback());

    }

    /**
     * Records a banner click by application id without notifying the caller.
     */
    public static void requestBannerClick(String applicationId) {
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        param.addBodyParameter(ParamKeys.applicationId, applicationId);
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getBannerClick(), param, new SilentTextCallback());
    }

    /**
     * Delivers the QQ group info to a typed ResponseListener instead of a Handler.
     */
    public static void requesQqGroup(ResponseListener<QqGroupResponse> listener) {
        com.lidroid.xutils.http.RequestParams param = getCommonParms();
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getQqGroup(), param, new QqGroupCallback(listener));
    }

    /**
     * Codes passed on to handlers as message arguments. getDataSuccess matches the server's code
     * as strings, and it also handles 10005 and 10007, which have no constant here.
     */
    public interface ResultCode {
        /**
         * The leading zeros make this an octal literal in Java, and its value is 0. getDataSuccess
         * does not use it; it compares against the string "00000".
         */
        final static int codeSuccess = 00000;
        final static int codeSysErr = 10000;
        final static int codeParmsErr = 10001;
        final static int codeNoData = 10002;
        final static int codeReSubmit = 10003;
        final static int codeOverdue = 10004;
    }
    
    /**
     * 解析返回码，成功返回true，失败时把错误信息发给handler
     */
    static boolean getDataSuccess(Handler handler, String jsonVal, int responseCode) {
        // Returns true only for code "00000". Every other code, and any parse failure, returns
        // false after the side effect for that case, so callers should read the data only when
        // this is true.
        boolean success = false;
        try {
            // String.valueOf turns a null reply into the text "null", which is not a JSON object,
            // so a null reply ends in the JSONException branch rather than a NullPointerException.
            JSONObject jsonObject = new JSONObject(String.valueOf(jsonVal));
            // getString throws if "code" or "desc" is missing, so a reply without either also ends
            // as a JSON format error.
            String code = jsonObject.getString("code");
            String desc = jsonObject.getString("desc");
            if ("00000".equals(code)) {
                success = true;
            } else if ("10002".equals(code)) {
                // No data: the handler gets responseCode with codeNoData and the desc. For
                // example, {"code":"10002","desc":"x"} sends what=responseCode, arg codeNoData,
                // object "x" and returns false.
                MessageSender.sendMessage(handler, responseCode, ResultCode.codeNoData, desc);
            } else if ("10000".equals(code) || "10001".equals(code)) {
                // System and parameter errors share one path: only responseCode and the server's
                // desc are sent, with no ResultCode value.
                MessageSender.sendMessage(handler, responseCode, desc);
            } else if ("10005".equals(code)) {
                // Code 10005 opens LoginActivity from the current activity only when no one is
                // logged in and an activity exists. The handler is told responseCode in either
                // case.
                if (!LoginManager.getinstance().hasLogin()) {
                    Activity activity = AppManager.getActivityManager().currentActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
                MessageSender.sendMessage(handler, responseCode);
            } else if ("10003".equals(code)) {
                MessageSender.sendMessage(handler, responseCode, ResultCode.codeReSubmit, desc);
            } else if ("10004".equals(code)) {
                MessageSender.sendMessage(handler, responseCode, ResultCode.codeOverdue, desc);
            } else if ("10007".equals(code)) {
            	// Code 10007 only shows desc as a toast; the handler receives no message, so a
            	// caller waiting on it hears nothing.
            	ToastUtils.show(desc, 100);
            } else {
                // Any code not listed above is reported like a system error, with responseCode and
                // desc.
                MessageSender.sendMessage(handler, responseCode, desc);
            }
        } catch (JSONException e) {
            // A parse failure reports JSON_FORAMT_ERROR as the message code in place of the
            // caller's responseCode.
            MessageSender.sendMessage(handler, HandlerCodes.JSON_FORAMT_ERROR);
        }
        return success;
    }
    
    /**
     * 解析返回码，成功返回true
     */
    static boolean getDataSuccess(String jsonVal) {
        // Handler-free variant: it also returns true only for "00000", but most failure codes are
        // dropped without notice.
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(jsonVal));
            String code = jsonObject.getString("code");
            String desc = jsonObject.getString("desc");
            if ("00000".equals(code)) {
                success = true;
            } else if ("10002".equals(code)) {
            	// Only the no-data code surfaces here, as a toast of desc.
            	ToastUtils.show(desc, 100);
            } else if ("10000".equals(code) || "10001".equals(code)) {
            } else if ("10005".equals(code)) {
                // As in the handler version, 10005 opens the login screen only when no one is
                // logged in and a current activity exists.
                if (!LoginManager.getinstance().hasLogin()) {
                    Activity activity = AppManager.getActivityManager().currentActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
            } else if ("10003".equals(code)) {
            } else if ("10004".equals(code)) {
            } else {
            }
        } catch (JSONException e) {
        }
        // A parse failure also lands here with false, since the catch block is empty.
        return success;
    }
}
