/*
 * Builds a quoted key=value order string from PayOrderParams and appends the signature and
 * signature type already carried in those params. It then hands the string to an AlipayRunnable,
 * which runs on a newly started thread so the caller does not wait. getInstance lazily creates one
 * shared instance, and that instance is passed to the runnable. The inner PayResult class splits a
 * semicolon-separated result string into status, result and memo fields.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import app.model.PayOrderParams;

public class AliPayUtil {
	/**
	 * Single shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static AliPayUtil aliPayUtil;
	private AliPayUtil(){
		
	}
	public static AliPayUtil getInstance(){
		if(aliPayUtil==null)
			aliPayUtil=new AliPayUtil();
		return aliPayUtil;
	}
	
	public void requestOrder(final Activity context, PayOrderParams alipay) {
		String orderInfo = getOrderInfo(alipay);

		// The signature and its type are copied from the params as given; nothing in this class
		// computes or checks them.
		String sign = alipay.sign;
		String sign_type = alipay.sign_type;
		
		orderInfo += "&sign=\"" + sign + "\"&" + "sign_type=\"" + sign_type
				+ "\"";
		// requestOrder returns as soon as the thread below is started, without waiting for the
		// runnable to finish.
		Runnable payRunnable = new AlipayRunnable(this,context, orderInfo);

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	private String getOrderInfo(PayOrderParams params) {

		// Every value is wrapped in double quotes and the pairs are joined with '&', so the result
		// begins partner="p1"&seller_id="s1"&…; the statements' order fixes the field order, and a
		// null field is written as the text null.
		String orderInfo = "partner=" + "\"" + params.partner + "\"";

		orderInfo += "&seller_id=" + "\"" + params.seller_id + "\"";

		orderInfo += "&out_trade_no=" + "\"" + params.out_trade_no + "\"";

		orderInfo += "&subject=" + "\"" + params.subject + "\"";

		orderInfo += "&body=" + "\"" + params.body + "\"";

		orderInfo += "&total_fee=" + "\"" + params.total_fee + "\"";

		orderInfo += "&notify_url=" + "\"" + params.notify_url + "\"";

		orderInfo += "&service=" + "\"" + params.service + "\"";

		orderInfo += "&payment_type=" + "\"" + params.payment_type + "\"";

		orderInfo += "&_input_charset=" + "\"" + params._input_charset + "\"";

		// These two fields are fixed literals rather than values taken from params.
		orderInfo += "&it_b_pay=" + "\"" + "30m" + "\"";
		orderInfo += "&return_url=" + "\"" + "m.alipay.com" + "\"";
		return orderInfo;
	}
	
	/**
	 * 支付宝支付结果
	 */
	class PayResult {
		private String resultStatus;
		private String result;
		private String memo;

		public PayResult(String rawResult) {
			// A null or empty raw string leaves all three fields null; otherwise each
			// ';'-separated part is tested against all three prefixes in turn.
			if (!TextUtils.isEmpty(rawResult)) {
				String[] resultParams = rawResult.split(";");
				for (String resultParam : resultParams) {
					if (resultParam.startsWith("resultStatus")) {
						resultStatus = gatValue(resultParam, "resultStatus");
					}
					if (resultParam.startsWith("result")) {
						result = gatValue(resultParam, "result");
					}
					if (resultParam.startsWith("memo")) {
						memo = gatValue(resultParam, "memo");
					}
				}
			}
		}

		@Override
		public String toString() {
			return "resultStatus={" + resultStatus + "};memo=" + "{" + memo
					+ "};result={" + result + "}";
		}

		/**
		 * Returns the text between the first "key={" and the last '}' in content; for example,
		 * memo={ok} with key memo gives ok.
		 */
		private String gatValue(String content, String key) {
			String prefix = key + "={";
			return content.substring(content.indexOf(prefix) + prefix.length(),
					content.lastIndexOf("}"));
		}

		/**
		 * @return the resultStatus
		 */
		public String getResultStatus() {
			return resultStatus;
		}

		/**
		 * @return the memo
		 */
		public String getMemo() {
			return memo;
		}

		/**
		 * @return the result
		 */
		public String getResult() {
			return result;
		}
	}
}
