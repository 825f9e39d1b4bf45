/*
 * Part of the stand-in for the app's server (see Backend): commerce. Custom-painting products and
 * their orders, paying an order, the wallet with its log, recharge and withdrawal, the red-packet
 * log, and the tasks. Only the wallet pays an order here: the two payment services get plain
 * parameters and their orders stay unpaid, as nothing tells this server they were paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class CommerceArea implements Backend.Area {

	private final State state;

	CommerceArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/clientNew/userAccount/queryBalance":
			return balance(state.requireUser(call));
		case "/diys/clientNew/orderNew/getPayParameter":
			return pay(call, state.requireUser(call), call.getInt("payType", -1));
		case "/diys/client/topic/commodityList":
			return products(call.get("type", ""));
		case "/diys/client/topicNew/commodityDetail":
			return product(call.get("pmCommodityId", ""));
		case "/diys/clientNew/setting/getQQ":
			return state.data.get("qqGroup");
		case "/diys/clientNew/orderNew/colouredDSubmit":
			return submit(call, state.requireUser(call));
		case "/diys/clientNew/orderNew/orderDetail":
			return shown(order(call, state.requireUser(call)));
		case "/diys/clientNew/orderNew/orderList":
			return orders(state.requireUser(call), call.getInt("pageNo", 1));
		case "/diys/clientNew/orderNew/cancelOrder":
			return cancel(order(call, state.requireUser(call)));
		case "/diys/clientNew/orderNew/delOrder":
			return delete(order(call, state.requireUser(call)));
		case "/diys/clientNew/userAccount/myWallet":
			return wallet(state.requireUser(call));
		case "/diys/clientNew/userAccount/recharge":
			return recharge(call, state.requireUser(call));
		case "/diys/clientNew/userAccount/withdraw":
			return withdraw(call, state.requireUser(call));
		case "/diys/clientNew/userAccount/lastAccount":
			return lastAccount(state.requireUser(call));
		case "/diys/clientNew/userAccount/myRed":
			return red(state.requireUser(call));
		case "/diys/clientNew/score/taskDisposableList":
			return tasks("once", state.requireUser(call));
		case "/diys/clientNew/score/taskDayList":
			return tasks("day", state.requireUser(call));
		case "/diys/clientNew/userAccount/userSign":
			JsonObject signer = state.find("users", "clientId", call.get("clientId", "-"));
			if (signer == null) {
				throw new Backend.Reply("10005", "请先登录");
			}
			HomeArea.sign(signer);
			return new JsonPrimitive("");
		case "/diys/clientNew/orderNew/zXxiu":
			state.requireUser(call).addProperty("rated", true);
			return new JsonPrimitive("");
		default:
			return null;
		}
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	/** Adds delta to the user's wallet and logs it. */
	static void move(State state, JsonObject user, double delta, String type, String typeStr) {
		double now = user.get("balance").getAsDouble() + delta;
		user.addProperty("balance", now);
		JsonObject log = new JsonObject();
		log.add("userId", user.get("userId"));
		log.addProperty("type", type);
		log.addProperty("typeStr", typeStr);
		log.addProperty("price", money(Math.abs(delta)));
		log.addProperty("endAccountPrice", money(now));
		log.addProperty("addTime", State.now());
		log.addProperty("extra", "");
		state.list("walletLogs").add(log);
	}

	/** A new unpaid order (type 1 painting, 2 bounty request, 3 recharge). */
	static JsonObject order(State state, JsonObject user, String type, String amount, String name, String thumbnail) {
		JsonObject o = new JsonObject();
		String id = String.valueOf(state.nextId("orders", "accountBuyId"));
		o.addProperty("accountBuyId", id);
		o.addProperty("orderNo", "DMX" + System.currentTimeMillis() + id);
		o.add("userId", user.get("userId"));
		o.addProperty("type", type);
		o.addProperty("amount", amount);
		o.addProperty("freight", "0");
		o.addProperty("num", "1");
		o.addProperty("commodityName", name);
		o.addProperty("commodityThumbnail", thumbnail);
		o.addProperty("addTime", State.now());
		o.addProperty("status", "0");
		state.list("orders").add(o);
		return o;
	}

	private JsonObject order(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject o = state.find("orders", "accountBuyId", call.get("accountBuyId", ""));
		if (o == null || !o.get("userId").getAsString().equals(user.get("userId").getAsString())) {
			throw new Backend.Reply("10001", "订单不存在");
		}
		return o;
	}

	private JsonElement balance(JsonObject user) {
		JsonObject a = new JsonObject();
		a.addProperty("walletPrice", user.get("balance").getAsDouble());
		a.addProperty("redPrice", user.has("redPrice") ? user.get("redPrice").getAsDouble() : 0);
		a.addProperty("score", String.valueOf(user.get("points").getAsInt()));
		a.addProperty("monthNum", user.has("monthNum") ? user.get("monthNum").getAsInt() : 0);
		a.addProperty("monthIntegral", user.has("monthIntegral") ? user.get("monthIntegral").getAsInt() : 0);
		return a;
	}

	/**
	 * Pay type 0 settles a free order and 3 pays from the wallet; 1, 2, 4 and 5 get the parameters
	 * for a payment service (for 4 and 5 the part that the wallet doesn't cover), the order staying unpaid.
	 */
	private JsonElement pay(Backend.Call call, JsonObject user, int payType) throws Backend.Reply {
		JsonObject order = order(call, user);
		if (!"0".equals(order.get("status").getAsString())) {
			throw new Backend.Reply("10003", "订单已处理");
		}
		double amount = Double.parseDouble(order.get("amount").getAsString());
		double wallet = user.get("balance").getAsDouble();
		if (payType == 0 || payType == 3) {
			if (payType == 0 ? amount > 0 : wallet < amount) {
				throw new Backend.Reply("10001", payType == 0 ? "订单需要支付" : "余额不足");
			}
			if (amount > 0) {
				move(state, user, -amount, "2", "支付订单");
			}
			order.addProperty("status", "1");
			order.addProperty("payType", String.valueOf(payType));
			if (order.has("demand")) {
				PricePsArea.publish(state, order.getAsJsonObject("demand"));
			}
			return new JsonPrimitive("");
		}
		if (payType != 1 && payType != 2 && payType != 4 && payType != 5) {
			throw new Backend.Reply("10001", "支付方式错误");
		}
		return parameters(order, payType >= 4 ? Math.max(0, amount - wallet) : amount);
	}

	/** Plain parameters for the payment services' stand-ins. */
	private static JsonElement parameters(JsonObject order, double fee) {
		JsonObject p = new JsonObject();
		String no = order.get("orderNo").getAsString();
		p.addProperty("orderNo", no);
		p.addProperty("out_trade_no", no);
		p.addProperty("subject", order.get("commodityName").getAsString());
		p.addProperty("body", order.get("commodityName").getAsString());
		p.addProperty("total_fee", money(fee));
		p.addProperty("partner", "stand-in-partner");
		p.addProperty("seller_id", "stand-in-seller");
		p.addProperty("service", "mobile.securitypay.pay");
		p.addProperty("payment_type", "1");
		p.addProperty("_input_charset", "utf-8");
		p.addProperty("notify_url", "/files/notify");
		p.addProperty("notifyurl", "/files/notify");
		p.addProperty("sign", "unsigned");
		p.addProperty("sign_type", "RSA");
		p.addProperty("appid", "stand-in-app");
		p.addProperty("partnerid", "stand-in-partner");
		p.addProperty("prepayid", "prepay-" + no);
		p.addProperty("noncestr", Long.toHexString(no.hashCode()));
		p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		p.addProperty("packageStr", "Sign=WXPay");
		return p;
	}

	/** The products of a kind, with the list's picture. */
	private JsonElement products(String type) throws Backend.Reply {
		JsonArray list = new JsonArray();
		for (JsonElement e : state.list("commodities")) {
			if (type.equals(e.getAsJsonObject().get("kind").getAsString())) {
				list.add(e);
			}
		}
		if (list.size() == 0) {
			throw new Backend.Reply("10002", "暂无商品");
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("indexImage", "/img/commodity_index.png");
		answer.add("list", list);
		return answer;
	}

	private JsonElement product(String id) throws Backend.Reply {
		JsonObject c = state.find("commodities", "id", id);
		if (c == null) {
			throw new Backend.Reply("10002", "商品不存在");
		}
		return c;
	}

	/** An order for a product type, with the photo to paint and where to send it. */
	private JsonElement submit(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject product = null;
		JsonObject type = null;
		for (JsonElement e : state.list("commodities")) {
			for (JsonElement t : e.getAsJsonObject().getAsJsonArray("list")) {
				if (t.getAsJsonObject().get("id").getAsString().equals(call.get("type", ""))) {
					product = e.getAsJsonObject();
					type = t.getAsJsonObject();
				}
			}
		}
		if (type == null) {
			throw new Backend.Reply("10001", "商品类型不存在");
		}
		if (call.get("url", "").length() == 0) {
			throw new Backend.Reply("10001", "请上传图片");
		}
		// type prices are in fen, orders in yuan
		JsonObject o = order(state, user, "1", money(type.get("price").getAsLong() / 100.0),
				product.get("name").getAsString(), product.get("thumbnail").getAsString());
		o.add("commodityId", product.get("id"));
		o.add("commodityInfoId", type.get("id"));
		o.add("commodityType", type.get("name"));
		for (String f : new String[] { "depict", "contact", "qqContact", "url", "thumbnail", "phoneShell", "receivePerson", "receiveAddress" }) {
			o.addProperty(f, call.get(f, ""));
		}
		JsonObject answer = new JsonObject();
		answer.add("accountBuyId", o.get("accountBuyId"));
		return answer;
	}

	/** The user's orders, newest first (recharges are not listed). */
	private JsonElement orders(JsonObject user, int pageNo) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("orders");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject o = all.get(i).getAsJsonObject();
			if (o.get("userId").getAsString().equals(user.get("userId").getAsString()) && !"3".equals(o.get("type").getAsString())) {
				out.add(shown(o));
			}
		}
		return State.page(out, pageNo);
	}

	/** An order as the app reads it: its kind by name. */
	private static JsonObject shown(JsonObject o) {
		JsonObject shown = o.deepCopy();
		shown.remove("demand");
		shown.addProperty("type", "1".equals(o.get("type").getAsString()) ? "彩绘定制" : "悬赏");
		return shown;
	}

	/** An unpaid order is cancelled (status 3). */
	private JsonElement cancel(JsonObject order) throws Backend.Reply {
		if (!"0".equals(order.get("status").getAsString()) && !"2".equals(order.get("status").getAsString())) {
			throw new Backend.Reply("10001", "订单不能取消");
		}
		order.addProperty("status", "3");
		return new JsonPrimitive("");
	}

	/** A cancelled order is deleted. */
	private JsonElement delete(JsonObject order) throws Backend.Reply {
		if (!"3".equals(order.get("status").getAsString())) {
			throw new Backend.Reply("10001", "订单不能删除");
		}
		state.list("orders").remove(order);
		return new JsonPrimitive("");
	}

	/** A user's log entries, newest first. */
	private JsonArray logOf(String list, JsonObject user) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list(list);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString())) {
				out.add(all.get(i));
			}
		}
		return out;
	}

	private JsonElement wallet(JsonObject user) {
		JsonObject w = new JsonObject();
		w.addProperty("walletPrice", money(user.get("balance").getAsDouble()));
		w.add("walletLogList", State.page(logOf("walletLogs", user), 1));
		return w;
	}

	private JsonElement red(JsonObject user) {
		JsonObject r = new JsonObject();
		r.addProperty("redPrice", money(user.has("redPrice") ? user.get("redPrice").getAsDouble() : 0));
		r.add("redLogList", State.page(logOf("redLogs", user), 1));
		return r;
	}

	/** A recharge is an order paid through a payment service: its parameters, and the wallet stays as it is. */
	private JsonElement recharge(Backend.Call call, JsonObject user) throws Backend.Reply {
		double price;
		try {
			price = Double.parseDouble(call.get("price", ""));
		} catch (NumberFormatException e) {
			price = 0;
		}
		int payType = call.getInt("payType", -1);
		if (price <= 0 || (payType != 1 && payType != 2)) {
			throw new Backend.Reply("10001", "充值金额错误");
		}
		return parameters(order(state, user, "3", money(price), "钱包充值", "/img/recharge.png"), price);
	}

	/** Withdraws to an Alipay account (2) or a phone bill (6, with the SMS code sent to it); the wallet must cover it. */
	private JsonElement withdraw(Backend.Call call, JsonObject user) throws Backend.Reply {
		int payType = call.getInt("payType", -1);
		String account = call.get("account", "");
		double price;
		try {
			price = Double.parseDouble(call.get("price", ""));
		} catch (NumberFormatException e) {
			price = 0;
		}
		if ((payType != 2 && payType != 6) || account.length() == 0 || price <= 0) {
			throw new Backend.Reply("10001", "参数错误");
		}
		if (payType == 6 && !UserArea.codeMatches(state, account, call.get("msgCode", ""))) {
			throw new Backend.Reply("10001", "验证码错误");
		}
		if (user.get("balance").getAsDouble() < price) {
			throw new Backend.Reply("10001", "余额不足");
		}
		move(state, user, -price, "3", payType == 2 ? "提现到支付宝" : "提现到话费");
		JsonObject last = state.find("lastAccounts", "userId", user.get("userId").getAsString());
		if (last == null) {
			last = new JsonObject();
			last.add("userId", user.get("userId"));
			state.list("lastAccounts").add(last);
		}
		last.addProperty("payType", payType);
		last.addProperty("price", money(price));
		last.remove(payType == 2 ? "mobile" : "aliAccount");
		last.addProperty(payType == 2 ? "aliAccount" : "mobile", account);
		return new JsonPrimitive("");
	}

	private JsonElement lastAccount(JsonObject user) {
		JsonObject last = state.find("lastAccounts", "userId", user.get("userId").getAsString());
		// none yet: an empty account, which the app fills in
		return last == null ? new JsonObject() : last;
	}

	/** The tasks of a kind, each with how much of it the user has done. */
	private JsonElement tasks(String kind, JsonObject user) {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("tasks")) {
			JsonObject t = e.getAsJsonObject();
			if (kind.equals(t.get("kind").getAsString())) {
				JsonObject shown = t.deepCopy();
				shown.remove("kind");
				shown.addProperty("doneNum", Math.min(t.get("dayNum").getAsInt(), done(t.get("id").getAsInt(), user)));
				out.add(shown);
			}
		}
		return out;
	}

	/** How often the user did a task: checked in today (0), bounty requests today (8) and ever (1019), rated (27), profile (1001), circles (1018). */
	private int done(int task, JsonObject user) {
		String id = user.get("userId").getAsString();
		switch (task) {
		case 0:
			return user.has("signedOn") && State.now().startsWith(user.get("signedOn").getAsString()) ? 1 : 0;
		case 8:
			return count("demands", id, State.now().substring(0, 10));
		case 1019:
			return count("demands", id, "");
		case 27:
			return user.has("rated") ? 1 : 0;
		case 1001:
			return user.has("signature") ? 1 : 0;
		case 1018:
			return count("circles", id, "");
		default:
			return 0;
		}
	}

	/** The user's items of a list, added on the day given (yyyy-MM-dd) or on any day (""). */
	private int count(String list, String userId, String day) {
		int n = 0;
		for (JsonElement e : state.list(list)) {
			JsonObject o = e.getAsJsonObject();
			n += o.get("userId").getAsString().equals(userId) && State.str(o, "addTime").startsWith(day) ? 1 : 0;
		}
		return n;
	}
}
