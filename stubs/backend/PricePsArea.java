/*
 * Part of the stand-in for the app's server (see Backend): retouch requests with a bounty. A
 * request becomes an order that is published once paid (see CommerceArea); its picture is a post,
 * so comments and praise work as for any post. Answers are posts too, tied to the request; the
 * asker adopts one answer, which gets the bounty held since the order was paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class PricePsArea implements Backend.Area {

	private final State state;

	PricePsArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/clientNew/orderNew/pricePSubmit":
			return submit(call, state.requireUser(call));
		case "/diys/clientNew/content/allDemandP":
			return State.page(entities(sorted("price".equals(call.get("orderFried")), null, null)), call.getInt("pageNo", 1));
		case "/diys/clientNew/myInfo/myP":
			return State.page(entities(sorted(false, UserArea.id(state.requireUser(call)), null)), call.getInt("pageNo", 1));
		case "/diys/clientNew/myInfo/pOther":
			return State.page(entities(sorted(false, null, UserArea.id(state.requireUser(call)))), call.getInt("pageNo", 1));
		case "/diys/client/topic/pDetail":
			return detail(demand(call), state.userOf(call), call.getInt("pageNo", 1));
		case "/diys/client/topic/pIndex":
			return infoPage(sorted(false, null, null), call);
		case "/diys/client/topic/myP":
			return infoPage(sorted(false, UserArea.id(state.requireUser(call)), null), call);
		case "/diys/client/topic/myHelpP":
			return myAnswers(state.requireUser(call));
		case "/diys/client/topic/submitP":
			return answerRequest(call, state.requireUser(call));
		case "/diys/clientNew/orderNew/confirmP":
			return adopt(call, state.requireUser(call));
		default:
			return null;
		}
	}

	private JsonObject demand(Backend.Call call) throws Backend.Reply {
		JsonObject d = state.find("demands", "joinId", call.get("joinId", ""));
		if (d == null) {
			throw new Backend.Reply("10002", "悬赏不存在");
		}
		expire(d);
		return d;
	}

	/** A bounty not adopted within 24 hours times out (isGet 2) and goes back to the asker's wallet. */
	private void expire(JsonObject d) {
		double price = Double.parseDouble(State.str(d, "price"));
		try {
			long added = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(State.str(d, "addTime")).getTime();
			if ("0".equals(State.str(d, "isGet")) && price > 0 && added + 24 * 3600 * 1000L < System.currentTimeMillis()) {
				d.addProperty("isGet", "2");
				CommerceArea.move(state, state.find("users", "userId", State.str(d, "userId")), price, "5", "悬赏退回");
			}
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Records the request as an unpaid order; it is published when the order is paid. */
	private JsonElement submit(Backend.Call call, JsonObject user) throws Backend.Reply {
		if (call.get("url", "").length() == 0) {
			throw new Backend.Reply("10001", "请上传图片");
		}
		double price;
		try {
			price = Double.parseDouble(call.get("price", "0"));
		} catch (NumberFormatException e) {
			throw new Backend.Reply("10001", "悬赏金额错误");
		}
		if (price < 0) {
			throw new Backend.Reply("10001", "悬赏金额错误");
		}
		JsonObject d = new JsonObject();
		d.addProperty("userId", UserArea.id(user));
		d.addProperty("depict", call.get("depict", ""));
		d.addProperty("type", call.get("type", ""));
		d.addProperty("price", call.get("price", "0"));
		d.addProperty("url", call.get("url"));
		d.addProperty("thumbnail", call.get("thumbnail", call.get("url")));
		JsonObject order = CommerceArea.order(state, user, "2", call.get("price", "0"), "悬赏P图", d.get("thumbnail").getAsString());
		order.add("demand", d);
		JsonObject answer = new JsonObject();
		answer.add("accountBuyId", order.get("accountBuyId"));
		return answer;
	}

	/** Publishes a paid request: its picture becomes a post and the request joins the list. */
	static void publish(State state, JsonObject d) {
		JsonObject user = state.find("users", "userId", d.get("userId").getAsString());
		JsonObject post = UserArea.newPost(state, user, d.get("url").getAsString(), d.get("depict").getAsString());
		d.addProperty("joinId", String.valueOf(state.nextId("demands", "joinId")));
		d.add("productId", post.get("productId"));
		d.add("nickName", user.get("nickName"));
		d.add("headImageUrl", user.get("headImageUrl"));
		d.addProperty("addTime", State.now());
		d.addProperty("isGet", "0");
		d.addProperty("isZ", 0);
		post.add("joinId", d.get("joinId"));
		state.list("demands").add(d);
	}

	private List<JsonObject> answersOf(JsonObject d) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : state.list("psAnswers")) {
			if (e.getAsJsonObject().get("joinId").getAsString().equals(State.str(d, "joinId"))) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	/** Requests newest first (or by bounty), optionally only one asker's or those one user answered. */
	private List<JsonObject> sorted(boolean byPrice, String askerId, String answererId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		JsonArray all = state.list("demands");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject d = all.get(i).getAsJsonObject();
			expire(d);
			boolean answered = answererId == null;
			for (JsonObject a : answersOf(d)) {
				answered |= a.get("userId").getAsString().equals(answererId);
			}
			if ((askerId == null || askerId.equals(State.str(d, "userId"))) && answered) {
				out.add(d);
			}
		}
		if (byPrice) {
			Collections.sort(out, new ByPrice());
		}
		return out;
	}

	private static class ByPrice implements Comparator<JsonObject> {
		@Override
		public int compare(JsonObject a, JsonObject b) {
			return Double.compare(Double.parseDouble(State.str(b, "price")), Double.parseDouble(State.str(a, "price")));
		}
	}

	/** The requests as the lists show them (PricePsEntity), their counts brought up to date. */
	private JsonArray entities(List<JsonObject> demands) {
		JsonArray out = new JsonArray();
		for (JsonObject d : demands) {
			List<JsonObject> answers = answersOf(d);
			List<String> users = new ArrayList<String>();
			JsonArray items = new JsonArray();
			for (JsonObject a : answers) {
				if (!users.contains(a.get("userId").getAsString())) {
					users.add(a.get("userId").getAsString());
				}
				items.add(item(a, null));
			}
			JsonObject post = state.find("posts", "productId", State.str(d, "productId"));
			d.addProperty("totalProduct", answers.size());
			d.addProperty("totalUser", users.size());
			d.addProperty("totalDiscuss", State.num(post, "discussCount"));
			d.addProperty("totalPraise", State.num(post, "praiseCount"));
			d.addProperty("totalShare", State.num(post, "shareCount"));
			JsonObject e = d.deepCopy();
			if (items.size() > 0) {
				e.add("fristObj", items.get(0));
				e.add("allList", items);
			}
			out.add(e);
		}
		return out;
	}

	/** A request as the detail screens show it (TopicInfo). */
	private JsonObject info(JsonObject d, JsonObject viewer) {
		JsonObject post = state.find("posts", "productId", State.str(d, "productId"));
		JsonObject i = counts(post, viewer);
		i.add("id", d.get("joinId"));
		i.addProperty("topicId", 0);
		for (String f : new String[] { "userId", "nickName", "headImageUrl", "productId", "thumbnail", "url", "price", "isGet" }) {
			i.add(f, d.get(f));
		}
		i.add("description", d.get("depict"));
		i.add("joinTime", d.get("addTime"));
		List<String> users = new ArrayList<String>();
		for (JsonObject a : answersOf(d)) {
			if (!users.contains(a.get("userId").getAsString())) {
				users.add(a.get("userId").getAsString());
			}
		}
		i.addProperty("joinProducts", answersOf(d).size());
		i.addProperty("joinUser", users.size());
		return i;
	}

	/** An answer as the lists show it (TopicItem), with the post's counts. */
	private JsonObject item(JsonObject a, JsonObject viewer) {
		JsonObject post = state.find("posts", "productId", a.get("productId").getAsString());
		JsonObject user = state.find("users", "userId", a.get("userId").getAsString());
		JsonObject d = state.find("demands", "joinId", a.get("joinId").getAsString());
		JsonObject i = counts(post, viewer);
		i.add("id", a.get("id"));
		i.add("productId", a.get("productId"));
		i.addProperty("topicId", 0);
		i.add("psUserId", a.get("userId"));
		i.addProperty("psUserType", "0");
		i.add("psDescription", a.get("description"));
		i.add("psTime", a.get("time"));
		i.add("isGet", a.get("isGet"));
		i.add("srcProductId", d.get("productId"));
		i.add("nickName", user.get("nickName"));
		i.add("headImageUrl", user.get("headImageUrl"));
		i.add("joinId", a.get("joinId"));
		i.add("url", post.get("url"));
		i.add("thumbnail", post.get("thumbnail"));
		return i;
	}

	/** A post's counts, and isZ/isC saying whether the viewer praised or stamped it. */
	private static JsonObject counts(JsonObject post, JsonObject viewer) {
		JsonObject c = new JsonObject();
		for (String f : new String[] { "praiseCount", "shareCount", "discussCount", "stampCount", "downloadCount" }) {
			c.addProperty(f, State.num(post, f));
		}
		JsonPrimitive me = new JsonPrimitive(UserArea.id(viewer));
		c.addProperty("isZ", post != null && post.has("praiseUsers") && post.getAsJsonArray("praiseUsers").contains(me) ? "1" : "0");
		c.addProperty("isC", post != null && post.has("stampUsers") && post.getAsJsonArray("stampUsers").contains(me) ? "1" : "0");
		return c;
	}

	/** The request with a page of its answers; the adopted answer (or else the first) as fristObj. */
	private JsonElement detail(JsonObject d, JsonObject viewer, int pageNo) {
		JsonArray items = new JsonArray();
		JsonObject first = null;
		for (JsonObject a : answersOf(d)) {
			JsonObject i = item(a, viewer);
			items.add(i);
			if (first == null || "1".equals(State.str(a, "isGet"))) {
				first = i;
			}
		}
		JsonObject page = new JsonObject();
		page.add("list", State.page(items, pageNo));
		page.addProperty("totalPages", (items.size() + 9) / 10);
		page.add("topObj", info(d, viewer));
		if (first != null) {
			page.add("fristObj", first);
		}
		return page;
	}

	private JsonElement infoPage(List<JsonObject> demands, Backend.Call call) {
		JsonObject viewer = state.userOf(call);
		JsonArray infos = new JsonArray();
		for (JsonObject d : demands) {
			infos.add(info(d, viewer));
		}
		JsonObject page = new JsonObject();
		page.addProperty("totalPages", (infos.size() + 9) / 10);
		page.add("list", State.page(infos, call.getInt("pageNo", 1)));
		return page;
	}

	private JsonElement myAnswers(JsonObject user) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("psAnswers");
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getAsJsonObject().get("userId").getAsString().equals(UserArea.id(user))) {
				out.add(item(all.get(i).getAsJsonObject(), user));
			}
		}
		return out;
	}

	/** An answer: the uploaded picture becomes a post tied to the request. */
	private JsonElement answerRequest(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject d = demand(call);
		String url = UserArea.keep(state, call.files.get("image"));
		if (url == null) {
			throw new Backend.Reply("10001", "请选择图片");
		}
		JsonObject post = UserArea.newPost(state, user, url, call.get("description", ""));
		post.add("joinId", d.get("joinId"));
		JsonObject a = new JsonObject();
		a.addProperty("id", String.valueOf(state.nextId("psAnswers", "id")));
		a.add("joinId", d.get("joinId"));
		a.add("productId", post.get("productId"));
		a.addProperty("userId", UserArea.id(user));
		a.addProperty("description", call.get("description", ""));
		a.addProperty("time", State.now());
		a.addProperty("isGet", "0");
		state.list("psAnswers").add(a);
		return new JsonPrimitive("");
	}

	/** The asker adopts one answer: the bounty held since payment goes to the answerer's wallet. */
	private JsonElement adopt(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject d = demand(call);
		if (!State.str(d, "userId").equals(UserArea.id(user))) {
			throw new Backend.Reply("10001", "只有发布者可以采纳");
		}
		if (!"0".equals(State.str(d, "isGet"))) {
			throw new Backend.Reply("10003", "1".equals(State.str(d, "isGet")) ? "已经采纳过了" : "悬赏已超时");
		}
		JsonObject chosen = null;
		for (JsonObject a : answersOf(d)) {
			if (a.get("id").getAsString().equals(call.get("psId", ""))) {
				chosen = a;
			}
		}
		if (chosen == null) {
			throw new Backend.Reply("10001", "作品不存在");
		}
		chosen.addProperty("isGet", "1");
		d.addProperty("isGet", "1");
		double price = Double.parseDouble(State.str(d, "price"));
		if (price > 0) {
			CommerceArea.move(state, state.find("users", "userId", chosen.get("userId").getAsString()), price, "4", "悬赏收入");
		}
		return new JsonPrimitive("");
	}
}
