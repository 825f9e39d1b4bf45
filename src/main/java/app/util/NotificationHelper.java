/*
 * Turns an incoming XG push into either a stored system message or a local notification that opens
 * a matching screen. Without custom content, notify saves the push to the database and lets XG
 * display it. Otherwise the JSON type field selects one of the skip methods, which attaches a
 * PendingIntent to the shared builder before notify posts it. Web links, unrecognised types and
 * malformed JSON are handed back to XG's doNotify. The lazily created singleton caches the
 * NotificationManager obtained from the first context passed in.
 */
package app.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.hh.loseface.activity.MainTakePhotoActivity;
import com.hh.loseface.activity.ProductDetailActivity;
import com.hh.loseface.activity.PsProductActivity;
import com.hh.loseface.activity.ThemeChooseActivity;
import com.rongc.dmx.R;
import com.tencent.android.tpush.XGNotifaction;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.MessageEntity;
import app.model.ProductDetail;

public class NotificationHelper {
	private static NotificationHelper notifyCationUtil;
	private NotificationManager notificationManager;

	private NotificationHelper() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static NotificationHelper getInstance() {
		if (null == notifyCationUtil) {
			notifyCationUtil = new NotificationHelper();
		}
		return notifyCationUtil;
	}

	public void notify(Context context, XGNotifaction notifaction) {
		// The manager is fetched once and reused for all later pushes.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		if (StringUtils.isEmpty(notifaction.getCustomContent())) {// 无自定义内容时保存为系统消息
			// The stored message gets the fixed type and id 101, and the push title is kept in
			// productId.
			MessageEntity sayHi = new MessageEntity();
			sayHi.nickName = "X秀手机P图";
			sayHi.createdWhen = DateUtil.getCurrDate(DateUtil.formatStr_yyyyMMddHHmmssS);
			sayHi.productId = notifaction.getTitle();
			sayHi.content = notifaction.getContent();
			sayHi.type = String.valueOf(101);
			sayHi.id = 101;
			DbRepository.saveSystemMessage(sayHi);
			notifaction.doNotify();
			return;
		}

		// StringBuilder.append writes a null title or content as the text null instead of failing.
		String title = new StringBuilder().append(notifaction.getTitle()).toString();
		String content = new StringBuilder().append(notifaction.getContent()).toString();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.icon_loseface).setContentTitle(title).setContentText(content);
		// 7 is DEFAULT_ALL: sound, vibration and lights together.
		builder.setDefaults(7);
		builder.setAutoCancel(true);
		if (!StringUtils.isEmpty(content)) {
			builder.setTicker(content);
		}
		try {
			JSONObject obj = new JSONObject(notifaction.getCustomContent());
			// getString throws JSONException when type or id is missing; the catch below then lets
			// XG show the push itself.
			String s_type = new StringBuilder().append(obj.getString("type")).toString();
			String s_id = new StringBuilder().append(obj.getString("id")).toString();
			// 对应的type id调整到对应的页面
			if (s_type.equals(PushType.emoji) || s_type.equals(PushType.chartlet)|| s_type.equals(PushType.emoticon)) {
				// These types open the photo screen and do not use the id.
				skipDiyActivity(context, builder);
			} else if (s_type.equals(PushType.theme)) {
				skipThemeActivity(context, s_id, builder);
			} else if (s_type.equals(PushType.weburl)) {
				// 打开网址
				notifaction.doNotify();
				return;
			} else if (s_type.equals(PushType.unpraised) || s_type.equals(PushType.shared) || s_type.equals(PushType.download) || s_type.equals(PushType.reonline) || s_type.equals(PushType.dicussed) || s_type.equals(PushType.praised)|| s_type.equals(PushType.discussreplyed)) {
				// 跳转到详情页面
				skipProductDetail(context, s_id, builder);
			}
			// 跳转到ps活动相关
			else if (s_type.equals(PushType.srcpsed) || s_type.equals(PushType.ps23hUnAccept) || s_type.equals(PushType.psAccept)
					|| s_type.equals(PushType.psOutTime) || s_type.equals(PushType.psPriceMoney) || s_type.equals(PushType.psUnAcceptOwner)
					|| s_type.equals(PushType.psUnAcceptGeted) || s_type.equals(PushType.psShared) || s_type.equals(PushType.psPraised)
					|| s_type.equals(PushType.psReplyed)|| s_type.equals(PushType.psDiscussed)|| s_type.equals(PushType.psDownload)) {
				skipPsProduct(context, s_id, builder);
			} else {
				notifaction.doNotify();
				return;
			}

			// The type string also serves as the notification id, so a new push of the same type
			// replaces the earlier one; for example, two praise pushes ("11") show as one. Only
			// the numeric PushType values reach this line, so parseInt succeeds.
			int type = Integer.parseInt(s_type.trim());
			notificationManager.notify(type, builder.build());
		} catch (JSONException e) {
			notifaction.doNotify();
			return;
		}
	}

	/**** 以下方法为跳转到对应的页面 ****/
	private void skipThemeActivity(Context context, String typeId, NotificationCompat.Builder builder) {
		Intent i = new Intent(context, ThemeChooseActivity.class);
		i.putExtra("classify_id", typeId);
		// The request code comes from the id, so notifications for different ids keep their own
		// PendingIntent and extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, typeId.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
	}

	private void skipDiyActivity(Context context, NotificationCompat.Builder builder) {
		Intent i = new Intent(context, MainTakePhotoActivity.class);
		// Every push of these types uses request code 0, so they share one PendingIntent, which
		// FLAG_UPDATE_CURRENT refreshes.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
	}

	private void skipProductDetail(Context context, String productId, NotificationCompat.Builder builder) {
		Intent i = new Intent(context, ProductDetailActivity.class);
		ProductDetail obj = new ProductDetail();
		obj.productId = productId;
		// Only productId is filled in. Because it is passed through putExtra, ProductDetail must
		// be Parcelable or Serializable.
		i.putExtra("productEntity", obj);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, productId.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
	}

	private void skipPsProduct(Context context, String joinId, NotificationCompat.Builder builder) {
		Intent i = new Intent(context, PsProductActivity.class);
		// The id from the push is passed as joinId, and its hash serves as the request code, as in
		// the other skip methods.
		i.putExtra("joinId", joinId);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, joinId.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
	}

	// 区分push所携带的类型
	interface PushType {
		// 表情类型
		String emoji = "1";
		// 图片类型
		String chartlet = "2";
		// 贴图类型
		String emoticon = "3";
		// 主题跳转
		String theme = "4";
		// 网址
		String weburl = "5";
		// 对图片点赞取消 跳转图片详情页面需要图片图片ID
		String unpraised = "6";
		// 分享
		String shared = "7";
		// 被下载
		String download = "8";
		// 图片被举报
		String reported = "9";
		// 作品重新发布
		String reonline = "10";
		// 点赞
		String praised = "11";
		// 讨论
		String dicussed = "12";
		// 会员发布的ps求帮P
		String srcpsed = "16";
		// 如果被评论了
		String discussreplyed = "17";
		/**
		 * adminReportPush, reported and psReport match no branch in notify, so these pushes go to
		 * doNotify.
		 */
		String adminReportPush = "18";
		String psOutTime="19";
		String ps23hUnAccept="21";
		// 采纳
		String psAccept = "20";
		String psUnAcceptGeted = "23";
		// 你的ps图，没有被采纳
		String psUnAcceptOwner = "22";
		// 土豪金币采纳
		String psPriceMoney = "24";
		//PS的评论
		String psReplyed="25";
		//PS点赞
		String psPraised="26";
		//PS分享
		String psShared="27";
		//PS讨论
		String psDiscussed="28";
		//PS 被下载
		String psDownload="29";
		//原创图举报
		String psReport="30";
	}
}
