/*
 * Part of the stand-in for the app's server (see Backend): the notices of the message centre.
 * Praise, stamps, shares and comments that other users give a user's posts become notices, once
 * each, kept in "messages" beside the seeded ones. They are counted per list while unread, listed
 * a page at a time, marked read and deleted.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

class MessageArea implements Backend.Area {

	/**
	 * The notice types (MessageEntity.type) of each list the app asks for: 1 system (shown as the app),
	 * 2 comments, 3 the other things users did to a post (praise, stamp, share, download).
	 */
	private static final List<List<String>> LISTS = Arrays.asList(Arrays.<String> asList(),
			Arrays.asList("0", "6", "7"), Arrays.asList("4"), Arrays.asList("1", "2", "3", "5"));

	private final State state;

	MessageArea(State state) {
		this.state = state;
	}

	/** Registered first, so that every call sees the notices of what happened before it. */
	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		collect();
		switch (path) {
		case "/diys/client/pm/messageCount":
			return counts(state.requireUser(call));
		case "/diys/client/pm/messagelist":
			return list(state.requireUser(call), types(call.getInt("type", 0)), call.getInt("pageNo", 1));
		case "/diys/client/pm/messageread":
			return read(state.requireUser(call), call.getInt("type", 0), call.get("messageId", ""));
		case "/diys/client/pm/messagedel":
			return delete(state.requireUser(call), call.get("messageId", ""));
		default:
			return null;
		}
	}

	private static List<String> types(int list) throws Backend.Reply {
		if (list < 1 || list >= LISTS.size()) {
			throw new Backend.Reply("10001", "参数错误");
		}
		return LISTS.get(list);
	}

	/** Makes the notices of praise, stamps, shares and comments not yet noticed. */
	private void collect() {
		for (JsonElement e : state.list("posts")) {
			JsonObject p = e.getAsJsonObject();
			for (String kind : new String[] { "praiseUsers:1", "stampUsers:2" }) {
				String[] k = kind.split(":");
				if (p.has(k[0])) {
					for (JsonElement u : p.getAsJsonArray(k[0])) {
						notice(k[1], u.getAsString(), p.get("productId").getAsString(), "", State.now());
					}
				}
			}
		}
		for (JsonElement e : state.list("shares")) {
			JsonObject s = e.getAsJsonObject();
			notice("3", s.get("userId").getAsString(), s.get("productId").getAsString(), "", State.now());
		}
		for (JsonElement e : state.list("discusses")) {
			JsonObject d = e.getAsJsonObject();
			notice("4:" + d.get("discussId").getAsString(), d.get("discussUserId").getAsString(),
					d.get("productId").getAsString(), d.get("content").getAsString(), d.get("createdWhen").getAsString());
		}
	}

	/** One notice to the post's owner, unless it is the owner's own doing or was made before. */
	private void notice(String kind, String from, String productId, String content, String when) {
		JsonPrimitive key = new JsonPrimitive(kind.startsWith("4:") ? kind : kind + ":" + productId + ":" + from);
		JsonObject post = state.find("posts", "productId", productId);
		if (state.list("noticed").contains(key) || from.length() == 0 || post == null || !post.has("userId")
				|| from.equals(post.get("userId").getAsString())) {
			return;
		}
		state.list("noticed").add(key);
		JsonObject m = new JsonObject();
		m.addProperty("id", state.nextId("messages", "id"));
		m.addProperty("fromUserId", from);
		m.addProperty("toUserId", post.get("userId").getAsString());
		m.addProperty("type", kind.substring(0, 1));
		m.addProperty("productId", productId);
		m.addProperty("content", content);
		m.addProperty("createdWhen", when);
		m.addProperty("read", false);
		state.list("messages").add(m);
	}

	private boolean mine(JsonObject m, JsonObject user) {
		return m.get("toUserId").getAsString().equals(user.get("userId").getAsString()) && m.has("type");
	}

	private int unread(JsonObject user, List<String> types) {
		int n = 0;
		for (JsonElement e : state.list("messages")) {
			JsonObject m = e.getAsJsonObject();
			if (mine(m, user) && types.contains(m.get("type").getAsString()) && !m.get("read").getAsBoolean()) {
				n++;
			}
		}
		return n;
	}

	private JsonElement counts(JsonObject user) {
		JsonObject counts = new JsonObject();
		counts.addProperty("sysCount", unread(user, LISTS.get(1)));
		counts.addProperty("dCount", unread(user, LISTS.get(2)));
		counts.addProperty("zCount", unread(user, LISTS.get(3)));
		return counts;
	}

	/** A list's notices, newest first, with the sender and the post's picture. */
	private JsonElement list(JsonObject user, List<String> types, int pageNo) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("messages");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject m = all.get(i).getAsJsonObject();
			if (mine(m, user) && types.contains(m.get("type").getAsString())) {
				out.add(view(m));
			}
		}
		return State.page(out, pageNo);
	}

	private JsonObject view(JsonObject m) {
		JsonObject from = m.has("fromUserId") ? state.find("users", "userId", m.get("fromUserId").getAsString()) : null;
		JsonObject post = state.find("posts", "productId", m.get("productId").getAsString());
		JsonObject v = new JsonObject();
		v.addProperty("messageId", m.get("id").getAsString());
		v.addProperty("userId", from == null ? "" : from.get("userId").getAsString());
		v.addProperty("sendUserId", from == null ? "" : from.get("userId").getAsString());
		v.add("type", m.get("type"));
		v.add("productId", m.get("productId"));
		v.add("content", m.get("content"));
		v.addProperty("nickName", from == null ? "" : from.get("nickName").getAsString());
		v.addProperty("headImageUrl", from == null ? "" : from.get("headImageUrl").getAsString());
		v.addProperty("isRead", m.get("read").getAsBoolean() ? "1" : "0");
		v.add("createdWhen", m.get("createdWhen"));
		v.addProperty("productUrl", post == null || !post.has("thumbnail") ? "" : post.get("thumbnail").getAsString());
		return v;
	}

	/** Marks one notice read, or with no notice given all of a list. */
	private JsonElement read(JsonObject user, int list, String messageId) throws Backend.Reply {
		if (messageId.length() > 0) {
			own(user, messageId).addProperty("read", true);
			return new JsonPrimitive("");
		}
		List<String> types = types(list);
		for (JsonElement e : state.list("messages")) {
			JsonObject m = e.getAsJsonObject();
			if (mine(m, user) && types.contains(m.get("type").getAsString())) {
				m.addProperty("read", true);
			}
		}
		return new JsonPrimitive("");
	}

	private JsonElement delete(JsonObject user, String messageId) throws Backend.Reply {
		state.list("messages").remove(own(user, messageId));
		return new JsonPrimitive("");
	}

	private JsonObject own(JsonObject user, String messageId) throws Backend.Reply {
		JsonObject m = state.find("messages", "id", messageId);
		if (m == null || !mine(m, user)) {
			throw new Backend.Reply("10001", "消息不存在");
		}
		return m;
	}
}
