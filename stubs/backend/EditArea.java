/*
 * Part of the stand-in for the app's server (see Backend): photo editing and publishing. The
 * emoji, sticker and emoticon packs with their items, the sticker search with its labels and
 * hot word, sponsor clicks, the share record, the label list of the share preview, and the
 * upload and release of a post.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class EditArea implements Backend.Area {

	private final State state;

	EditArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/pk/v1/list":
			return packages(call.get("type", ""), call.getInt("sort", 0));
		case "/diys/client/v42/v1/list":
			return packages("3", 0);
		case "/diys/client/pk/v1/download":
			return items(call.get("materialId", ""));
		case "/diys/client/v42/business/click":
			return businessClick(call);
		case "/diys/client/new/laber/list":
			return stickerLabels();
		case "/diys/client/new/laber/search":
			return searchItems(call.get("type", ""), call.get("laberName", "").trim());
		case "/diys/client/pk/v1/share":
			return share(call);
		case "/diys/client/pk/v1/upload":
			return upload(call);
		case "/diys/client/pm/release":
			return release(call);
		case "/diys/client/v42/laberList":
			return labelNames(call.getInt("type", 0));
		case "/diys/client/v42/laberAdd":
			addLabel(state, call.get("name", "").trim());
			return new JsonPrimitive("");
		default:
			return null;
		}
	}

	/** The packs of a type: sort 0 in their order, 1 newest first, 2 most downloaded first. */
	private JsonElement packages(String type, int sort) throws Backend.Reply {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("packages")) {
			if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
				int at = sort == 1 ? 0 : out.size();
				if (sort == 2) {
					int downloads = e.getAsJsonObject().get("downloads").getAsInt();
					while (at > 0 && out.get(at - 1).getAsJsonObject().get("downloads").getAsInt() < downloads) {
						at--;
					}
				}
				insert(out, at, e);
			}
		}
		if (out.size() == 0) {
			throw new Backend.Reply("10002", "暂无素材");
		}
		return out;
	}

	private static void insert(JsonArray list, int at, JsonElement e) {
		list.add(e);
		for (int i = list.size() - 1; i > at; i--) {
			list.set(i, list.get(i - 1));
		}
		list.set(at, e);
	}

	/** A pack's items; each request counts as a download of the pack. */
	private JsonElement items(String materialId) throws Backend.Reply {
		JsonObject pack = state.find("packages", "id", materialId);
		if (pack == null) {
			throw new Backend.Reply("10001", "素材不存在");
		}
		pack.addProperty("downloads", pack.get("downloads").getAsInt() + 1);
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("resources")) {
			if (e.getAsJsonObject().get("materialId").getAsString().equals(materialId)) {
				out.add(e);
			}
		}
		if (out.size() == 0) {
			throw new Backend.Reply("10002", "暂无素材");
		}
		return out;
	}

	/** Counts a tap on a pack's sponsor (name 1) or on a sponsored item (name 2). */
	private JsonElement businessClick(Backend.Call call) throws Backend.Reply {
		JsonObject target = "2".equals(call.get("name"))
				? state.find("resources", "id", call.get("materialResId", ""))
				: state.find("packages", "id", call.get("materialId", ""));
		if (target == null) {
			throw new Backend.Reply("10001", "参数错误");
		}
		State.bump(target, "clicks", 1);
		return new JsonPrimitive("");
	}

	/** The sticker search's label groups, with the word searched most as the hot word. */
	private JsonElement stickerLabels() {
		String hot = null;
		int most = 0;
		for (Map.Entry<String, JsonElement> w : hotWords().entrySet()) {
			if (w.getValue().getAsInt() > most) {
				most = w.getValue().getAsInt();
				hot = w.getKey();
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("hotLaber", hot);
		answer.add("laberList", state.list("stickerLabels"));
		return answer;
	}

	private JsonObject hotWords() {
		if (!state.data.has("hotWords")) {
			state.data.add("hotWords", new JsonObject());
		}
		return state.data.getAsJsonObject("hotWords");
	}

	/** The items of the type's packs whose name or pack name has the word; the word is counted. */
	private JsonElement searchItems(String type, String word) throws Backend.Reply {
		if (word.length() == 0) {
			throw new Backend.Reply("10001", "请输入搜索词");
		}
		hotWords().addProperty(word, hotWords().has(word) ? hotWords().get(word).getAsInt() + 1 : 1);
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("resources")) {
			JsonObject item = e.getAsJsonObject();
			JsonObject pack = state.find("packages", "id", item.get("materialId").getAsString());
			if (pack != null && pack.get("type").getAsString().equals(type)
					&& (item.get("name").getAsString().contains(word) || pack.get("name").getAsString().contains(word))) {
				out.add(item);
			}
		}
		if (out.size() == 0) {
			throw new Backend.Reply("10002", "没有搜索结果");
		}
		return out;
	}

	/** Records a share; sharing a post (type 5) counts on the post. */
	private JsonElement share(Backend.Call call) {
		JsonObject record = new JsonObject();
		for (String f : new String[] { "resourceId", "type", "useType", "shareType", "expressIds", "chartletIds",
				"yanWritings", "writings", "userId", "productId", "themeId" }) {
			record.addProperty(f, call.get(f, ""));
		}
		state.list("shares").add(record);
		JsonObject post = state.find("posts", "productId", call.get("productId", ""));
		if ("5".equals(call.get("type")) && post != null) {
			State.bump(post, "shareCount", 1);
		}
		return new JsonPrimitive("");
	}

	/** Stores the uploaded picture under /files/ and its post, kept to its owner until released. */
	private JsonElement upload(Backend.Call call) throws Backend.Reply {
		byte[] image = call.files.get("image");
		String resourceId = call.get("resourceId", "");
		if (image == null || image.length == 0 || resourceId.length() == 0) {
			throw new Backend.Reply("10001", "请选择图片");
		}
		String name = resourceId + ".jpg";
		state.files.put(name, image);
		JsonObject post = state.find("posts", "resourceId", resourceId);
		if (post == null) {
			post = new JsonObject();
			post.addProperty("productId", String.valueOf(state.nextId("posts", "productId")));
			post.addProperty("resourceId", resourceId);
			post.addProperty("columnType", "1");
			post.addProperty("createdWhen", State.now());
			for (String count : new String[] { "praiseCount", "stampCount", "discussCount", "shareCount", "downloadCount" }) {
				post.addProperty(count, "0");
			}
			post.addProperty("isPublic", "98");
			post.addProperty("jumpType", 0);
			state.list("posts").add(post);
		}
		owner(post, state.userOf(call));
		post.addProperty("url", "/files/" + name);
		post.addProperty("thumbnail", "/files/" + name);
		post.addProperty("description", call.get("description", ""));
		post.addProperty("productLabel", call.get("laber", ""));
		post.addProperty("machine", call.get("machine", ""));
		for (String label : call.get("laber", "").split(",")) {
			addLabel(state, label.trim());
		}
		return new JsonPrimitive("");
	}

	private static void owner(JsonObject post, JsonObject user) {
		post.addProperty("userId", user == null ? "" : user.get("userId").getAsString());
		post.addProperty("nickName", user == null ? "" : user.get("nickName").getAsString());
		post.addProperty("headImageUrl", user == null ? "" : user.get("headImageUrl").getAsString());
	}

	/** Publishes an uploaded post to everyone (type 1) or to its owner only (type 2). */
	private JsonElement release(Backend.Call call) throws Backend.Reply {
		JsonObject user = state.requireUser(call);
		JsonObject post = state.find("posts", "resourceId", call.get("resourceId", ""));
		if (post == null) {
			throw new Backend.Reply("10002", "作品还未上传");
		}
		if (post.get("userId").getAsString().length() == 0) {
			owner(post, user);
		} else if (!post.get("userId").getAsString().equals(user.get("userId").getAsString())) {
			throw new Backend.Reply("10001", "不是你的作品");
		}
		post.addProperty("isPublic", call.getInt("type", 1) == 2 ? "98" : "1");
		return new JsonPrimitive("");
	}

	/** The labels offered in the share preview: in order at first (type 0), turned by one on each refresh. */
	private JsonElement labelNames(int type) {
		JsonArray labels = state.list("labels");
		int turn = state.data.has("labelTurn") ? state.data.get("labelTurn").getAsInt() : 0;
		if (type == 1) {
			turn++;
			state.data.addProperty("labelTurn", turn);
		}
		JsonArray out = new JsonArray();
		for (int i = 0; i < labels.size() && i < 9; i++) {
			out.add(labels.get((i + turn) % labels.size()).getAsJsonObject().get("name"));
		}
		return out;
	}

	/** Adds a label that isn't known yet. */
	static void addLabel(State state, String name) {
		if (name.length() > 0 && state.find("labels", "name", name) == null) {
			JsonObject label = new JsonObject();
			label.addProperty("id", state.nextId("labels", "id"));
			label.addProperty("name", name);
			label.addProperty("cover", "/img/label.png");
			state.list("labels").add(label);
		}
	}
}
