/*
 * Part of the stand-in for the app's server (see Backend): start-up, login, red packet and
 * check-in, unread dots, the square's columns and posts, the play tab's sections and banners.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class HomeArea implements Backend.Area {

	private final State state;

	HomeArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/cu/v1/start":
			return start(call);
		case "/diys/client/v42/getGameurl":
			return config().get("gameUrl");
		case "/diys/clientNew/setting/index":
			return state.data.get("settingIndex");
		case "/diys/client/mg/v1/update":
			return update(call);
		case "/diys/client/cmUser/login":
			return login(call);
		case "/diys/client/cmUser/thirdLogin":
			return thirdLogin(call);
		case "/diys/client/cmUser/getUser":
			return account(state.find("users", "userId", call.get("userId", "")), null);
		case "/diys/clientNew/userAccount/getRedorSign":
			// asked right after each login: the phone's client id is the user's now (check-in is sent with it alone)
			state.requireUser(call).addProperty("clientId", call.get("clientId", ""));
			return redOrSign(state.requireUser(call));
		case "/diys/clientNew/userAccount/receiveRed":
			return receiveRed(state.requireUser(call));
		case "/diys/client/pm/seeOthers":
			return seeOthers(call);
		case "/diys/client/sys/column":
			return state.list("columns");
		case "/diys/client/pm/index":
			return square(call);
		case "/diys/clientNew/content/bannerIndex":
			return bannerIndex(call.get("type", ""));
		case "/diys/clientNew/content/bannerClick":
			return bannerClick(call);
		case "/diys/clientNew/content/demandPIndex":
			return newest(state.list("demands"), 3);
		case "/diys/clientNew/content/colouredIndex":
			return coloured();
		case "/diys/clientNew/content/circleIndex":
			return newest(state.list("circles"), 3);
		case "/diys/clientNew/content/drawIndex":
			return newest(painted(), 3);
		case "/diys/client/new/application/click":
			return appClick(call);
		default:
			return null;
		}
	}

	private JsonObject config() {
		return state.data.getAsJsonObject("config");
	}

	/** The start-up handshake: a client id for a new install, the share texts and the counts. */
	private JsonElement start(Backend.Call call) {
		JsonObject answer = config().deepCopy();
		answer.remove("gameUrl");
		int clientId = call.getInt("clientId", 0);
		if (clientId <= 0) {
			clientId = state.nextId("clients", "clientId");
			JsonObject client = new JsonObject();
			client.addProperty("clientId", clientId);
			client.addProperty("imei", call.get("imei", ""));
			state.list("clients").add(client);
		}
		answer.addProperty("clientId", clientId);
		answer.addProperty("classifyNum", state.list("classifies").size());
		answer.addProperty("themeNum", state.list("themes").size());
		return answer;
	}

	/** The newer version when the app's version code is below it; no data otherwise. */
	private JsonElement update(Backend.Call call) throws Backend.Reply {
		JsonObject latest = state.data.getAsJsonObject("update");
		if (call.getInt("code", 0) >= latest.get("versionCode").getAsInt()) {
			throw new Backend.Reply("10002", "已是最新版本");
		}
		return latest;
	}

	private JsonElement login(Backend.Call call) throws Backend.Reply {
		JsonObject user = state.find("users", "mobile", call.get("mobile", ""));
		if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.get("password"))) {
			throw new Backend.Reply("10001", "手机号或密码错误");
		}
		return account(user, state.login(user));
	}

	/** Logs in with a platform's key, making the account on its first use. */
	private JsonElement thirdLogin(Backend.Call call) {
		String key = call.get("loginType", "") + ":" + call.get("key", "");
		JsonObject user = state.find("users", "thirdKey", key);
		if (user == null) {
			user = new JsonObject();
			user.addProperty("userId", String.valueOf(state.nextId("users", "userId")));
			user.addProperty("thirdKey", key);
			user.addProperty("nickName", call.get("nickName", "用户"));
			user.addProperty("headImageUrl", call.get("headImageUrl", "/img/head.png"));
			user.addProperty("sex", call.get("sex", "1"));
			user.addProperty("balance", 0.0);
			user.addProperty("points", 0);
			user.addProperty("level", "1");
			user.addProperty("fansCount", "0");
			user.addProperty("friendsCount", "0");
			state.list("users").add(user);
		}
		return account(user, state.login(user));
	}

	/** The account as the login screens read it. */
	static JsonObject account(JsonObject user, String token) {
		if (user == null) {
			return new JsonObject();
		}
		JsonObject a = State.copy(new JsonObject(), user, "userId", "mobile", "nickName", "headImageUrl", "birth", "career",
				"signature", "qq", "education");
		a.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
		a.addProperty("isSetPwd", user.has("password") ? "1" : "0");
		if (token != null) {
			a.addProperty("tokenId", token);
		}
		return a;
	}

	/** An unopened red packet first; otherwise today's check-in, counted once a day. */
	private JsonElement redOrSign(JsonObject user) {
		JsonObject answer = new JsonObject();
		if (user.has("redpacket")) {
			answer.addProperty("redpacket", user.get("redpacket").getAsString());
			return answer;
		}
		answer.add("cmUserSign", sign(user));
		return answer;
	}

	/** Today's check-in, counted once a day; the user's check-in totals. */
	static JsonObject sign(JsonObject user) {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (!user.has("signedOn") || !today.equals(user.get("signedOn").getAsString())) {
			boolean sameMonth = user.has("signedOn") && user.get("signedOn").getAsString().startsWith(today.substring(0, 7));
			user.addProperty("signedOn", today);
			user.addProperty("monthNum", sameMonth ? user.get("monthNum").getAsInt() + 1 : 1);
			user.addProperty("totalNum", user.has("totalNum") ? user.get("totalNum").getAsInt() + 1 : 1);
			user.addProperty("points", user.get("points").getAsInt() + 5);
			user.addProperty("monthIntegral", (sameMonth ? user.get("monthIntegral").getAsInt() : 0) + 5);
		}
		JsonObject sign = new JsonObject();
		sign.add("monthNum", user.get("monthNum"));
		sign.add("totalNum", user.get("totalNum"));
		sign.add("monthIntegral", user.get("monthIntegral"));
		sign.add("totalIntegral", user.get("points"));
		return sign;
	}

	/** Opens the red packet: its amount goes into the user's red-packet balance, and its log. */
	private JsonElement receiveRed(JsonObject user) throws Backend.Reply {
		if (!user.has("redpacket")) {
			throw new Backend.Reply("10002", "红包已领取");
		}
		double amount = Double.parseDouble(user.remove("redpacket").getAsString());
		user.addProperty("redPrice", (user.has("redPrice") ? user.get("redPrice").getAsDouble() : 0) + amount);
		JsonObject log = new JsonObject();
		log.add("userId", user.get("userId"));
		log.addProperty("type", "1");
		log.addProperty("redTypeStr", "红包");
		log.addProperty("price", String.format("%.2f", amount));
		log.addProperty("endAccountPrice", String.format("%.2f", user.get("redPrice").getAsDouble()));
		log.addProperty("addTime", State.now());
		state.list("redLogs").add(log);
		return new JsonPrimitive(String.valueOf(amount));
	}

	/** A user's page: the details, with isRead "1" while the user has unread messages. */
	private JsonElement seeOthers(Backend.Call call) throws Backend.Reply {
		JsonObject user = state.find("users", "userId", call.get("userId", ""));
		if (user == null) {
			throw new Backend.Reply("10002", "用户不存在");
		}
		JsonObject detail = user.deepCopy();
		detail.remove("password");
		detail.remove("thirdKey");
		int unread = 0;
		for (JsonElement m : state.list("messages")) {
			JsonObject o = m.getAsJsonObject();
			if (o.get("toUserId").getAsString().equals(user.get("userId").getAsString()) && !o.get("read").getAsBoolean()) {
				unread++;
			}
		}
		detail.addProperty("isRead", unread > 0 ? "1" : "0");
		if (!detail.has("attentionLabel")) {
			detail.addProperty("attentionLabel", "");
		}
		List<JsonObject> posts = state.postsOf(user.get("userId").getAsString(), false);
		detail.addProperty("productCount", String.valueOf(posts.size()));
		int praises = 0, discusses = 0;
		for (JsonObject p : posts) {
			praises += State.num(p, "praiseCount");
			discusses += State.num(p, "discussCount");
		}
		detail.addProperty("praisesCount", String.valueOf(praises));
		detail.addProperty("discussCount", String.valueOf(discusses));
		detail.addProperty("attentionsCount", String.valueOf(user.has("follows") ? user.getAsJsonArray("follows").size() : 0));
		JsonObject page = new JsonObject();
		page.add("userDetail", detail);
		page.add("fansList", new JsonArray());
		page.add("typeList", new JsonArray());
		return page;
	}

	/**
	 * A column's public posts, newest first, twelve a page, in rows of three; past the last page none.
	 * Page 1's rows carry the square's ads (its bannerList) in turn, and its first row the painters.
	 */
	private JsonElement square(Backend.Call call) {
		String column = call.get("type", "");
		JsonArray posts = new JsonArray();
		JsonArray all = state.list("posts");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject p = all.get(i).getAsJsonObject();
			if ("1".equals(p.get("isPublic").getAsString())
					&& (column.length() == 0 || column.equals(p.get("columnType").getAsString()))) {
				posts.add(p);
			}
		}
		int from = (call.getInt("pageNo", 1) - 1) * 12;
		JsonArray rows = new JsonArray();
		for (int i = from; i < posts.size() && i < from + 12; i += 3) {
			JsonArray three = new JsonArray();
			for (int j = i; j < i + 3 && j < posts.size(); j++) {
				three.add(posts.get(j));
			}
			JsonObject row = new JsonObject();
			row.add("productList", three);
			rows.add(row);
		}
		JsonArray ads = bannerIndex("show").getAsJsonArray("bannerList");
		for (int i = 0; from == 0 && i < rows.size() && i < ads.size(); i++) {
			rows.get(i).getAsJsonObject().add("banObject", ads.get(i));
		}
		if (from == 0 && rows.size() > 0) {
			rows.get(0).getAsJsonObject().add("drObject", painters());
		}
		return rows;
	}

	/** The banners of a page (start, show, play, ...), by the slot that each fills. */
	private JsonObject bannerIndex(String page) {
		JsonObject answer = new JsonObject();
		for (String slot : new String[] { "bannerList", "topBanner", "oneBanner", "twoBanner", "threeBanner", "bottomWord" }) {
			answer.add(slot, new JsonArray());
		}
		for (JsonElement e : state.list("banners")) {
			JsonObject b = e.getAsJsonObject();
			if (page.equals(b.get("page").getAsString())) {
				answer.getAsJsonArray(b.get("slot").getAsString()).add(b);
			}
		}
		if (answer.getAsJsonArray("bannerList").size() > 0) {
			answer.add("bannerListFirst", answer.getAsJsonArray("bannerList").get(0));
		}
		return answer;
	}

	/** Counts a banner's taps. */
	private JsonElement bannerClick(Backend.Call call) throws Backend.Reply {
		for (JsonElement e : state.list("banners")) {
			JsonObject b = e.getAsJsonObject();
			if (String.valueOf(b.get("id").getAsInt()).equals(call.get("applicationId", ""))) {
				b.addProperty("clicks", b.has("clicks") ? b.get("clicks").getAsInt() + 1 : 1);
				return new JsonPrimitive("");
			}
		}
		throw new Backend.Reply("10001", "参数错误");
	}

	private static JsonArray newest(JsonArray all, int count) {
		JsonArray out = new JsonArray();
		for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
			out.add(all.get(i));
		}
		return out;
	}

	/** The posts that painters made (posts of users marked as painters). */
	private JsonArray painted() {
		JsonArray out = new JsonArray();
		for (JsonElement p : state.list("posts")) {
			JsonObject user = state.find("users", "userId", p.getAsJsonObject().get("userId").getAsString());
			if (user != null && user.has("painter")) {
				out.add(p);
			}
		}
		return out;
	}

	/** The users marked as painters, as the lists show them. */
	private JsonArray painters() {
		JsonArray painters = new JsonArray();
		for (JsonElement u : state.list("users")) {
			if (u.getAsJsonObject().has("painter")) {
				painters.add(UserArea.brief(state, u.getAsJsonObject()));
			}
		}
		return painters;
	}

	/** The play tab's painting section: painted posts and the painters. */
	private JsonElement coloured() {
		JsonObject answer = new JsonObject();
		answer.add("productList", newest(painted(), 6));
		answer.add("drList", painters());
		return answer;
	}

	/** Counts a recommended app's tap and gives its download address. */
	private JsonElement appClick(Backend.Call call) throws Backend.Reply {
		JsonObject app = state.find("apps", "id", call.get("applicationId", ""));
		if (app == null) {
			throw new Backend.Reply("10001", "参数错误");
		}
		app.addProperty("clicks", app.has("clicks") ? app.get("clicks").getAsInt() + 1 : 1);
		return app.get("url");
	}
}
