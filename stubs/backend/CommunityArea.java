/*
 * Part of the stand-in for the app's server (see Backend): the community. A post with its
 * praise, stamps and praisers, comments with their replies and likes, comment images, saving,
 * reporting, visibility and deleting, searching posts and users, the ranking, and the interest
 * labels that a user follows.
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

class CommunityArea implements Backend.Area {

	private final State state;

	CommunityArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/pm/detail":
			return detail(post(call), state.userOf(call));
		case "/diys/client/pm/getDiscuss":
			return discussions(call.get("productId", ""));
		case "/diys/client/pm/getAllDiscuss":
			return State.page(newest(call.get("productId", "")), call.getInt("pageNo", 1));
		case "/diys/client/pm/zProduct":
			return praise(post(call), state.requireUser(call), call.getInt("type", 0));
		case "/diys/client/pm/discussProduct":
			return discuss(call, state.requireUser(call));
		case "/diys/client/topicNew/uploadImage":
			return uploadImage(call);
		case "/diys/client/pm/discussReply":
			return reply(call, state.requireUser(call));
		case "/diys/client/pm/discussZ":
			return likeDiscuss(discussion(call), state.requireUser(call));
		case "/diys/client/pm/getAllTwoDiscuss":
			return State.page(discussion(call).getAsJsonArray("list"), call.getInt("pageNo", 1));
		case "/diys/client/pm/moreZ":
			return praisers(post(call), call.getInt("pageNo", 1));
		case "/diys/client/pm/downProduct":
			State.bump(post(call), "downloadCount", 1);
			return new JsonPrimitive("");
		case "/diys/client/pm/reportImage":
			return report(post(call), call);
		case "/diys/client/pm/updateStatus":
			return updateStatus(post(call), state.requireUser(call), call.get("status", ""));
		case "/diys/client/pm/searchPru":
			return searchPosts(call.get("laber", "").trim(), call.getInt("pageNo", 1));
		case "/diys/client/pm/searchUser":
			return searchUsers(call.get("laber", "").trim(), call.getInt("pageNo", 1));
		case "/diys/client/circle/ranking":
			return ranking(call.getInt("type", 1), state.userOf(call));
		case "/diys/client/pm/hotLaber":
			return hotLabels();
		case "/diys/client/pm/searchLaber":
			return searchLabels(call.get("laber", "").trim());
		case "/diys/client/pm/addLaber":
			return follow(state.requireUser(call), call.get("laber", "").trim(), true);
		case "/diys/client/pm/lessenLaber":
			return follow(state.requireUser(call), call.get("laber", "").trim(), false);
		default:
			return null;
		}
	}

	private JsonObject post(Backend.Call call) throws Backend.Reply {
		JsonObject post = state.find("posts", "productId", call.get("productId", ""));
		if (post == null) {
			throw new Backend.Reply("10002", "作品不存在");
		}
		return post;
	}

	private JsonObject discussion(Backend.Call call) throws Backend.Reply {
		JsonObject d = state.find("discusses", "discussId", call.get("discussId", ""));
		if (d == null) {
			throw new Backend.Reply("10002", "评论不存在");
		}
		return d;
	}

	private static JsonArray ids(JsonObject o, String field) {
		if (!o.has(field)) {
			o.add(field, new JsonArray());
		}
		return o.getAsJsonArray(field);
	}

	/** A post as a viewer sees it: isZ/isC say whether the viewer praised or stamped it. */
	private JsonObject view(JsonObject post, JsonObject viewer) {
		JsonObject v = post.deepCopy();
		JsonPrimitive me = new JsonPrimitive(UserArea.id(viewer));
		v.addProperty("isZ", ids(v, "praiseUsers").contains(me) ? "1" : "0");
		v.addProperty("isC", ids(v, "stampUsers").contains(me) ? "1" : "0");
		v.remove("praiseUsers");
		v.remove("stampUsers");
		if (!v.has("stampCount")) {
			v.addProperty("stampCount", "0");
		}
		return v;
	}

	/** A user's own details (UserOtherInfoEntity), with the labels followed. */
	private JsonObject info(JsonObject user) {
		JsonObject i = user.deepCopy();
		for (String f : new String[] { "password", "thirdKey", "redpacket", "balance", "points" }) {
			i.remove(f);
		}
		int praises = 0;
		for (JsonObject p : state.postsOf(UserArea.id(user), false)) {
			praises += State.num(p, "praiseCount");
		}
		i.addProperty("productCount", String.valueOf(state.postsOf(UserArea.id(user), false).size()));
		i.addProperty("praisesCount", String.valueOf(praises));
		if (!i.has("attentionLabel")) {
			i.addProperty("attentionLabel", "");
		}
		return i;
	}

	private JsonArray briefs(JsonArray userIds, int max) {
		JsonArray out = new JsonArray();
		for (int i = userIds.size() - 1; i >= 0 && out.size() < max; i--) {
			JsonObject u = state.find("users", "userId", userIds.get(i).getAsString());
			if (u != null) {
				out.add(UserArea.brief(state, u));
			}
		}
		return out;
	}

	/** The post with the newest praisers; a post kept to its owner is shown to the owner only. */
	private JsonElement detail(JsonObject post, JsonObject viewer) throws Backend.Reply {
		if (!"1".equals(State.str(post, "isPublic")) && !post.get("userId").getAsString().equals(UserArea.id(viewer))) {
			throw new Backend.Reply("10002", "作品仅作者可见");
		}
		JsonObject answer = new JsonObject();
		answer.add("pmProductInfoDto", view(post, viewer));
		answer.add("userList", briefs(ids(post, "praiseUsers"), 8));
		return answer;
	}

	/** A comment as the lists show it, with its writer, likes and replies. */
	private JsonObject show(JsonObject d) {
		JsonObject v = d.deepCopy();
		JsonObject writer = state.find("users", "userId", d.get("discussUserId").getAsString());
		v.addProperty("nickName", writer == null ? "" : writer.get("nickName").getAsString());
		v.addProperty("headImageUrl", writer == null ? "" : writer.get("headImageUrl").getAsString());
		v.addProperty("praises", String.valueOf(ids(v, "praiseUsers").size()));
		v.addProperty("replys", String.valueOf(ids(v, "list").size()));
		v.remove("praiseUsers");
		return v;
	}

	/** A post's comments, newest first. */
	private JsonArray newest(String productId) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("discusses");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject d = all.get(i).getAsJsonObject();
			if (d.get("productId").getAsString().equals(productId)) {
				out.add(show(d));
			}
		}
		return out;
	}

	/** The hot comments (the three most liked, with at least one like) and the first page of the newest. */
	private JsonElement discussions(String productId) {
		JsonArray all = newest(productId);
		List<JsonObject> liked = new ArrayList<JsonObject>();
		for (JsonElement e : all) {
			if (e.getAsJsonObject().get("praises").getAsInt() > 0) {
				liked.add(e.getAsJsonObject());
			}
		}
		Collections.sort(liked, new ByCount("praises"));
		JsonArray hot = new JsonArray();
		for (int i = 0; i < liked.size() && i < 3; i++) {
			hot.add(liked.get(i));
		}
		JsonObject answer = new JsonObject();
		answer.add("hotList", hot);
		answer.add("newList", State.page(all, 1));
		return answer;
	}

	/** Type 0 praises the post once; type 1 sets or takes back the user's stamp. */
	private JsonElement praise(JsonObject post, JsonObject user, int type) throws Backend.Reply {
		JsonPrimitive me = new JsonPrimitive(UserArea.id(user));
		if (type == 0) {
			if (ids(post, "praiseUsers").contains(me)) {
				throw new Backend.Reply("10003", "已经赞过了");
			}
			ids(post, "praiseUsers").add(me);
			State.bump(post, "praiseCount", 1);
		} else if (ids(post, "stampUsers").remove(me)) {
			State.bump(post, "stampCount", -1);
		} else {
			ids(post, "stampUsers").add(me);
			State.bump(post, "stampCount", 1);
		}
		return new JsonPrimitive("");
	}

	/** Stores a comment: text (type 0), an emoji item (type 1, by mrIds) or an uploaded image (type 2). */
	private JsonElement discuss(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject post = post(call);
		int type = call.getInt("type", 0);
		String content = call.get("content", "");
		String image = call.get("imageUrl", "");
		JsonObject item = state.find("resources", "id", call.get("mrIds", ""));
		if (type == 1 && item != null) {
			content = item.get("imageUrl").getAsString();
		}
		if (type == 2 ? image.length() == 0 : content.length() == 0) {
			throw new Backend.Reply("10001", "评论内容不能为空");
		}
		JsonObject d = new JsonObject();
		d.addProperty("discussId", String.valueOf(state.nextId("discusses", "discussId")));
		d.addProperty("productId", post.get("productId").getAsString());
		d.addProperty("discussUserId", UserArea.id(user));
		d.addProperty("type", type);
		d.addProperty("content", content);
		d.addProperty("imageUrl", image);
		d.addProperty("thumbnail", image);
		d.addProperty("createdWhen", State.now());
		d.add("praiseUsers", new JsonArray());
		d.add("list", new JsonArray());
		state.list("discusses").add(d);
		State.bump(post, "discussCount", 1);
		return new JsonPrimitive("");
	}

	/** Stores a picture sent with a comment (or a circle, a request...) under /files/. */
	private JsonElement uploadImage(Backend.Call call) throws Backend.Reply {
		byte[] image = call.files.get("image");
		if (image == null) {
			throw new Backend.Reply("10001", "请选择图片");
		}
		String name = "u" + (state.files.size() + 1) + ".jpg";
		state.files.put(name, image);
		JsonObject link = new JsonObject();
		link.addProperty("url", "/files/" + name);
		link.addProperty("thumbnail", "/files/" + name);
		return link;
	}

	/** Adds a reply under a comment, to its writer or to another replier. */
	private JsonElement reply(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject d = discussion(call);
		String content = call.get("content", "").trim();
		if (content.length() == 0) {
			throw new Backend.Reply("10001", "回复内容不能为空");
		}
		JsonObject to = state.find("users", "userId", call.get("receiveUserId", ""));
		JsonObject r = new JsonObject();
		r.addProperty("discussUserId", UserArea.id(user));
		r.addProperty("discussNickName", user.get("nickName").getAsString());
		r.addProperty("receiveUserId", UserArea.id(to));
		r.addProperty("receiveNickName", to == null ? "" : to.get("nickName").getAsString());
		r.addProperty("content", content);
		r.addProperty("createdWhen", State.now());
		ids(d, "list").add(r);
		return new JsonPrimitive("");
	}

	private JsonElement likeDiscuss(JsonObject d, JsonObject user) throws Backend.Reply {
		JsonPrimitive me = new JsonPrimitive(UserArea.id(user));
		if (ids(d, "praiseUsers").contains(me)) {
			throw new Backend.Reply("10003", "已经赞过了");
		}
		ids(d, "praiseUsers").add(me);
		return new JsonPrimitive("");
	}

	/** Who praised the post, newest first, a page at a time. */
	private JsonElement praisers(JsonObject post, int pageNo) {
		JsonObject answer = new JsonObject();
		answer.add("userList", State.page(briefs(ids(post, "praiseUsers"), Integer.MAX_VALUE), pageNo));
		return answer;
	}

	private JsonElement report(JsonObject post, Backend.Call call) {
		JsonObject r = new JsonObject();
		r.addProperty("productId", post.get("productId").getAsString());
		r.addProperty("userId", call.get("userId", ""));
		r.addProperty("reason", call.get("type", ""));
		state.list("reports").add(r);
		return new JsonPrimitive("");
	}

	/** The owner makes the post own-only (1) or public (2), or deletes it with its comments (3). */
	private JsonElement updateStatus(JsonObject post, JsonObject user, String status) throws Backend.Reply {
		if (!post.get("userId").getAsString().equals(UserArea.id(user))) {
			throw new Backend.Reply("10001", "不是你的作品");
		}
		JsonObject answer = new JsonObject();
		if ("3".equals(status)) {
			state.list("posts").remove(post);
			JsonArray discusses = state.list("discusses");
			for (int i = discusses.size() - 1; i >= 0; i--) {
				if (discusses.get(i).getAsJsonObject().get("productId").getAsString().equals(post.get("productId").getAsString())) {
					discusses.remove(i);
				}
			}
			return answer;
		}
		if (!"1".equals(status) && !"2".equals(status)) {
			throw new Backend.Reply("10001", "参数错误");
		}
		post.addProperty("isPublic", "1".equals(status) ? "98" : "1");
		answer.add("pmProductInfoDto", view(post, user));
		return answer;
	}

	/** Public posts, newest first, whose description, labels or author has the keyword. */
	private JsonElement searchPosts(String key, int pageNo) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("posts");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject p = all.get(i).getAsJsonObject();
			if ("1".equals(State.str(p, "isPublic")) && (State.str(p, "description").contains(key)
					|| State.str(p, "productLabel").contains(key) || State.str(p, "nickName").contains(key))) {
				out.add(view(p, null));
			}
		}
		return State.page(out, pageNo);
	}

	private JsonElement searchUsers(String key, int pageNo) {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("users")) {
			JsonObject u = e.getAsJsonObject();
			if (u.has("nickName") && u.get("nickName").getAsString().contains(key)) {
				out.add(UserArea.brief(state, u));
			}
		}
		return State.page(out, pageNo);
	}

	/**
	 * The ranking: charm is the praise that a user's public posts got, originality their number,
	 * the total both. Type 1 lists by total, 2 by charm, 3 by originality.
	 */
	private JsonElement ranking(int type, JsonObject viewer) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : state.list("users")) {
			JsonObject u = e.getAsJsonObject();
			int charm = 0;
			List<JsonObject> posts = state.postsOf(UserArea.id(u), true);
			for (JsonObject p : posts) {
				charm += State.num(p, "praiseCount");
			}
			JsonObject row = new JsonObject();
			row.add("userId", u.get("userId"));
			row.add("nickName", u.get("nickName"));
			row.add("headImageUrl", u.get("headImageUrl"));
			row.addProperty("totalScore", String.valueOf(charm + posts.size()));
			row.addProperty("charm", String.valueOf(charm));
			row.addProperty("originality", String.valueOf(posts.size()));
			rows.add(row);
		}
		String[] scores = { "totalScore", "charm", "originality" };
		String[] ranks = { "totalRank", "charmRank", "originalityRank" };
		for (int k = 0; k < 3; k++) {
			Collections.sort(rows, new ByCount(scores[k]));
			for (int i = 0; i < rows.size(); i++) {
				rows.get(i).addProperty(ranks[k], String.valueOf(i + 1));
			}
		}
		Collections.sort(rows, new ByCount(scores[Math.max(1, Math.min(3, type)) - 1]));
		JsonObject answer = new JsonObject();
		JsonArray list = new JsonArray();
		for (JsonObject row : rows) {
			list.add(row);
			if (row.get("userId").getAsString().equals(UserArea.id(viewer))) {
				answer.add("userObject", row);
			}
		}
		answer.add("userList", list);
		answer.addProperty("promoteStr", "发布作品、多得赞，就能上榜");
		answer.addProperty("rankingShareUrl", "/files/ranking.html");
		answer.addProperty("rankingTime", State.now().substring(0, 10));
		return answer;
	}

	/** Sorts rows by a count kept as text, largest first. */
	private static class ByCount implements Comparator<JsonObject> {
		private final String field;

		ByCount(String field) {
			this.field = field;
		}

		@Override
		public int compare(JsonObject a, JsonObject b) {
			return b.get(field).getAsInt() - a.get(field).getAsInt();
		}
	}

	/** The posts carrying a label. */
	private List<JsonObject> labelled(String name) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : state.list("posts")) {
			JsonObject p = e.getAsJsonObject();
			for (String l : State.str(p, "productLabel").split(",")) {
				if (l.trim().equals(name) && "1".equals(State.str(p, "isPublic"))) {
					out.add(p);
				}
			}
		}
		return out;
	}

	/** The labels with the number of public posts carrying each and the newest one's picture, most used first. */
	private JsonElement hotLabels() {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : state.list("labels")) {
			JsonObject l = e.getAsJsonObject();
			List<JsonObject> posts = labelled(l.get("name").getAsString());
			JsonObject row = new JsonObject();
			row.addProperty("labelId", l.get("id").getAsString());
			row.add("labelName", l.get("name"));
			row.addProperty("productCount", String.valueOf(posts.size()));
			row.add("cover", posts.isEmpty() ? l.get("cover") : posts.get(posts.size() - 1).get("thumbnail"));
			rows.add(row);
		}
		Collections.sort(rows, new ByCount("productCount"));
		JsonArray out = new JsonArray();
		for (JsonObject row : rows) {
			out.add(row);
		}
		return out;
	}

	private JsonElement searchLabels(String key) {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("labels")) {
			JsonObject l = e.getAsJsonObject();
			if (l.get("name").getAsString().contains(key)) {
				JsonObject item = new JsonObject();
				item.addProperty("id", l.get("id").getAsString());
				item.add("name", l.get("name"));
				item.addProperty("type", "1");
				out.add(item);
			}
		}
		return out;
	}

	/** Follows (or stops following) a label; the user's labels are kept comma-separated in attentionLabel. */
	private JsonElement follow(JsonObject user, String label, boolean add) throws Backend.Reply {
		if (label.length() == 0) {
			throw new Backend.Reply("10001", "标签不能为空");
		}
		List<String> labels = new ArrayList<String>();
		for (String l : (user.has("attentionLabel") ? user.get("attentionLabel").getAsString() : "").split(",")) {
			if (l.trim().length() > 0 && !l.trim().equals(label)) {
				labels.add(l.trim());
			}
		}
		if (add) {
			labels.add(label);
			EditArea.addLabel(state, label);
		}
		user.addProperty("attentionLabel", String.join(",", labels));
		return info(user);
	}
}
