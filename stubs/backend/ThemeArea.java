/*
 * Part of the stand-in for the app's server (see Backend): the theme photo's categories, their
 * themes, and liking a theme.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class ThemeArea implements Backend.Area {

	private final State state;

	ThemeArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/new/classify/list":
			return classifies();
		case "/diys/client/new/theme/list":
			return themes(call.get("classifyId", ""), call.get("imei", ""));
		case "/diys/client/new/theme/love":
			return love(call);
		default:
			return null;
		}
	}

	/** The categories, each with its number of themes and the likes its themes got. */
	private JsonElement classifies() throws Backend.Reply {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("classifies")) {
			JsonObject c = e.getAsJsonObject().deepCopy();
			int themes = 0;
			int loves = 0;
			for (JsonElement t : state.list("themes")) {
				if (t.getAsJsonObject().get("classifyId").getAsString().equals(c.get("id").getAsString())) {
					themes++;
					loves += t.getAsJsonObject().get("loveNum").getAsInt();
				}
			}
			c.addProperty("themeNum", themes);
			c.addProperty("loveNum", loves);
			out.add(c);
		}
		if (out.size() == 0) {
			throw new Backend.Reply("10002", "暂无分类");
		}
		return out;
	}

	/** A category's themes; isLove "1" for those this device liked. */
	private JsonElement themes(String classifyId, String imei) throws Backend.Reply {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("themes")) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("classifyId").getAsString().equals(classifyId)) {
				JsonObject theme = t.deepCopy();
				JsonArray lovers = (JsonArray) theme.remove("lovers");
				theme.addProperty("isLove", lovers != null && lovers.contains(new JsonPrimitive(imei)) ? "1" : "0");
				out.add(theme);
			}
		}
		if (out.size() == 0) {
			throw new Backend.Reply("10002", "该分类暂无主题");
		}
		return out;
	}

	/** Likes a theme once per device; no login needed. */
	private JsonElement love(Backend.Call call) throws Backend.Reply {
		JsonObject theme = state.find("themes", "id", call.get("themeId", ""));
		if (theme == null) {
			throw new Backend.Reply("10001", "主题不存在");
		}
		if (!theme.has("lovers")) {
			theme.add("lovers", new JsonArray());
		}
		JsonPrimitive imei = new JsonPrimitive(call.get("imei", ""));
		if (!theme.getAsJsonArray("lovers").contains(imei)) {
			theme.getAsJsonArray("lovers").add(imei);
			theme.addProperty("loveNum", theme.get("loveNum").getAsInt() + 1);
		}
		return new JsonPrimitive("");
	}
}
