/*
 * Part of the stand-in for the app's server (see Backend): circles. A circle's works are the
 * public posts of its members less those its owner hid; members join and leave, and the owner
 * pins or removes them, edits the circle or dissolves it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class CircleArea implements Backend.Area {

	private final State state;

	CircleArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/circle/index":
			return mine(state.requireUser(call));
		case "/diys/client/circle/search":
			return search(call.get("keyword", "").trim(), state.userOf(call));
		case "/diys/client/circle/detail":
			return view(circle(call), state.userOf(call));
		case "/diys/client/circle/productList":
			return State.page(works(circle(call)), call.getInt("pageNo", 1));
		case "/diys/client/circle/userList":
			return State.page(members(circle(call)), call.getInt("pageNo", 1));
		case "/diys/client/circle/follow":
			return join(circle(call), state.requireUser(call), true);
		case "/diys/client/circle/cancelFollow":
			return join(circle(call), state.requireUser(call), false);
		case "/diys/client/circle/create":
			return create(call, state.requireUser(call));
		case "/diys/client/circle/update":
			return edit(owned(call), call);
		case "/diys/client/circle/delete":
			state.list("circles").remove(owned(call));
			return new JsonPrimitive("");
		case "/diys/client/circle/cancelProduct":
			return hide(owned(call), call.get("productIdS", ""));
		case "/diys/client/circle/topUser":
			return moderate(owned(call), call.get("circleUserId", ""), true);
		case "/diys/client/circle/cancelUser":
			return moderate(owned(call), call.get("circleUserId", ""), false);
		default:
			return null;
		}
	}

	private JsonObject circle(Backend.Call call) throws Backend.Reply {
		JsonObject c = state.find("circles", "id", call.get("circleId", ""));
		if (c == null) {
			throw new Backend.Reply("10002", "圈子不存在");
		}
		return c;
	}

	/** The circle, when the caller owns it. */
	private JsonObject owned(Backend.Call call) throws Backend.Reply {
		JsonObject c = circle(call);
		if (!c.get("userId").getAsString().equals(UserArea.id(state.requireUser(call)))) {
			throw new Backend.Reply("10001", "只有圈主可以管理圈子");
		}
		return c;
	}

	private static JsonArray ids(JsonObject c, String field) {
		if (!c.has(field)) {
			c.add(field, new JsonArray());
		}
		return c.getAsJsonArray(field);
	}

	/** The circle as the lists show it (CircleEntity); its counts are brought up to date. */
	private JsonObject view(JsonObject c, JsonObject viewer) {
		JsonArray works = works(c);
		c.addProperty("imageNum", String.valueOf(works.size()));
		c.addProperty("userNum", String.valueOf(ids(c, "members").size()));
		c.add("latestImage", works.size() > 0 ? works.get(0).getAsJsonObject().get("thumbnail") : c.get("logo"));
		JsonObject v = c.deepCopy();
		v.remove("members");
		v.remove("top");
		v.remove("hidden");
		v.addProperty("isFollow", ids(c, "members").contains(new JsonPrimitive(UserArea.id(viewer))) ? 1 : 0);
		return v;
	}

	/** The public posts of the members, newest first, less those the owner hid. */
	private JsonArray works(JsonObject c) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("posts");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject p = all.get(i).getAsJsonObject();
			if ("1".equals(State.str(p, "isPublic")) && ids(c, "members").contains(new JsonPrimitive(State.str(p, "userId")))
					&& !ids(c, "hidden").contains(p.get("productId"))) {
				out.add(UserArea.shown(p));
			}
		}
		return out;
	}

	/** The members: those pinned, the last pinned first (as the app moves them), then the owner and the others. */
	private JsonArray members(JsonObject c) {
		JsonArray order = new JsonArray();
		for (int i = ids(c, "top").size() - 1; i >= 0; i--) {
			order.add(ids(c, "top").get(i));
		}
		order.add(c.get("userId"));
		for (JsonElement id : ids(c, "members")) {
			if (!order.contains(id)) {
				order.add(id);
			}
		}
		JsonArray out = new JsonArray();
		for (JsonElement id : order) {
			JsonObject u = state.find("users", "userId", id.getAsString());
			if (u != null) {
				out.add(UserArea.brief(state, u));
			}
		}
		return out;
	}

	/** The user's own circles, those joined, their totals and their newest works. */
	private JsonElement mine(JsonObject user) {
		JsonObject answer = new JsonObject();
		JsonArray own = new JsonArray();
		JsonArray joined = new JsonArray();
		JsonArray pictures = new JsonArray();
		int images = 0;
		int users = 0;
		for (JsonElement e : state.list("circles")) {
			JsonObject v = view(e.getAsJsonObject(), user);
			if (v.get("userId").getAsString().equals(UserArea.id(user))) {
				own.add(v);
			} else if (v.get("isFollow").getAsInt() == 1) {
				joined.add(v);
			} else {
				continue;
			}
			images += v.get("imageNum").getAsInt();
			users += v.get("userNum").getAsInt();
			JsonArray works = works(e.getAsJsonObject());
			if (works.size() > 0) {
				JsonObject p = new JsonObject();
				p.add("url", works.get(0).getAsJsonObject().get("thumbnail"));
				p.add("circleId", v.get("id"));
				pictures.add(p);
			}
		}
		JsonObject counts = new JsonObject();
		counts.addProperty("circleNum", own.size() + joined.size());
		counts.addProperty("totalImageNum", images);
		counts.addProperty("totalUserNum", users);
		answer.add("list", own);
		answer.add("followList", joined);
		answer.add("alllist", new JsonArray());
		answer.add("productList", pictures);
		answer.add("objMap", counts);
		for (String f : new String[] { "circleNum", "totalImageNum", "totalUserNum" }) {
			answer.add(f, counts.get(f));
		}
		return answer;
	}

	/** The circles whose name, introduction or owner's nickname has the keyword (none found is an empty answer, which the app reports). */
	private JsonElement search(String key, JsonObject viewer) throws Backend.Reply {
		if (key.length() == 0) {
			throw new Backend.Reply("10001", "请输入关键字");
		}
		JsonArray found = new JsonArray();
		for (JsonElement e : state.list("circles")) {
			JsonObject c = e.getAsJsonObject();
			JsonObject owner = state.find("users", "userId", c.get("userId").getAsString());
			if (State.str(c, "name").contains(key) || State.str(c, "depict").contains(key)
					|| (owner != null && State.str(owner, "nickName").contains(key))) {
				found.add(view(c, viewer));
			}
		}
		JsonObject answer = new JsonObject();
		answer.add("list", new JsonArray());
		answer.add("followList", new JsonArray());
		answer.add("alllist", found);
		return answer;
	}

	/** Joins or leaves a circle; its owner can't leave it. */
	private JsonElement join(JsonObject c, JsonObject user, boolean join) throws Backend.Reply {
		JsonPrimitive me = new JsonPrimitive(UserArea.id(user));
		boolean member = ids(c, "members").contains(me);
		if (join == member || (!join && c.get("userId").getAsString().equals(me.getAsString()))) {
			throw new Backend.Reply("10003", join ? "已经加入了" : "不能退出");
		}
		if (join) {
			ids(c, "members").add(me);
		} else {
			ids(c, "members").remove(me);
			ids(c, "top").remove(me);
		}
		view(c, user);
		return new JsonPrimitive("");
	}

	private JsonElement create(Backend.Call call, JsonObject user) throws Backend.Reply {
		String name = call.get("name", "").trim();
		if (name.length() == 0 || call.get("logo", "").length() == 0) {
			throw new Backend.Reply("10001", name.length() == 0 ? "圈子名称不能为空" : "请上传圈子封面");
		}
		if (state.find("circles", "name", name) != null) {
			throw new Backend.Reply("10001", "圈子名称已存在");
		}
		JsonObject c = new JsonObject();
		c.addProperty("id", String.valueOf(state.nextId("circles", "id")));
		c.add("userId", user.get("userId"));
		c.addProperty("name", name);
		c.addProperty("depict", call.get("depict", ""));
		c.addProperty("logo", call.get("logo"));
		c.addProperty("thumbnail", call.get("thumbnail", call.get("logo")));
		c.add("members", new JsonArray());
		ids(c, "members").add(user.get("userId"));
		state.list("circles").add(c);
		view(c, user);
		return new JsonPrimitive("");
	}

	/** Changes the introduction and the cover, where sent. */
	private JsonElement edit(JsonObject c, Backend.Call call) {
		for (String f : new String[] { "depict", "logo", "thumbnail" }) {
			c.addProperty(f, call.get(f, c.has(f) ? c.get(f).getAsString() : ""));
		}
		return new JsonPrimitive("");
	}

	/** Hides works (ids separated by commas) from the circle. */
	private JsonElement hide(JsonObject c, String productIds) throws Backend.Reply {
		if (productIds.trim().length() == 0 || "null".equals(productIds)) {
			throw new Backend.Reply("10001", "请选择作品");
		}
		for (String id : productIds.split("[,;\\s]+")) {
			if (id.length() > 0 && !ids(c, "hidden").contains(new JsonPrimitive(id))) {
				ids(c, "hidden").add(id);
			}
		}
		return new JsonPrimitive("");
	}

	/** Pins a member to the top of the list, or removes one; the owner is neither. */
	private JsonElement moderate(JsonObject c, String userId, boolean pin) throws Backend.Reply {
		JsonPrimitive member = new JsonPrimitive(userId);
		if (!ids(c, "members").contains(member) || userId.equals(c.get("userId").getAsString())) {
			throw new Backend.Reply("10001", "不是圈子成员");
		}
		ids(c, "top").remove(member);
		if (pin) {
			ids(c, "top").add(member);
		} else {
			ids(c, "members").remove(member);
		}
		return new JsonPrimitive("");
	}
}
