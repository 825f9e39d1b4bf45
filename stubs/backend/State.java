/*
 * Part of the stand-in for the app's server (see Backend): its state in memory, seeded from one
 * small data file and changed by the requests.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class State {

	/** The seeded lists (users, posts, banners, ...), changed in place by the requests. */
	public final JsonObject data;
	/** Files that the app uploaded, by the name they are served under at /files/. */
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** The session token of each logged-in user id. */
	public final Map<String, String> tokens = new HashMap<String, String>();

	private final String seed;

	private State(String seed) throws IOException {
		this.seed = seed;
		this.data = new JsonObject();
		reset();
	}

	static State load(String seed) throws IOException {
		return new State(seed);
	}

	/** Back to the seeded state: the data file again, no uploads, no sessions. */
	public synchronized void reset() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
		for (String key : new java.util.ArrayList<String>(data.keySet())) {
			data.remove(key);
		}
		for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
			data.add(e.getKey(), e.getValue());
		}
		files.clear();
		tokens.clear();
	}

	public JsonArray list(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonArray());
		}
		return data.getAsJsonArray(name);
	}

	/** The first item of a list whose field has the given value, or null. */
	public JsonObject find(String list, String field, String value) {
		for (JsonElement e : list(list)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}

	/** Copies the fields that the source has into the target. */
	public static JsonObject copy(JsonObject target, JsonObject source, String... fields) {
		for (String f : fields) {
			if (source.has(f)) {
				target.add(f, source.get(f));
			}
		}
		return target;
	}

	/** A field as text; "" when the object or the field is missing. */
	public static String str(JsonObject o, String f) {
		return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
	}

	/** A count field; 0 when missing. */
	public static int num(JsonObject o, String f) {
		return str(o, f).length() == 0 ? 0 : o.get(f).getAsInt();
	}

	/** A user's posts, or only the public ones. */
	public java.util.List<JsonObject> postsOf(String userId, boolean publicOnly) {
		java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
		for (JsonElement e : list("posts")) {
			JsonObject p = e.getAsJsonObject();
			if (str(p, "userId").equals(userId) && (!publicOnly || "1".equals(str(p, "isPublic")))) {
				out.add(p);
			}
		}
		return out;
	}

	/** One more than the largest numeric id in the list. */
	public int nextId(String list, String field) {
		int max = 0;
		for (JsonElement e : list(list)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field)) {
				max = Math.max(max, o.get(field).getAsInt());
			}
		}
		return max + 1;
	}

	/** The user whose session token the call carries, or null. */
	public JsonObject userOf(Backend.Call call) {
		String token = call.header("tokenId");
		String userId = null;
		if (token != null) {
			for (Map.Entry<String, String> t : tokens.entrySet()) {
				if (t.getValue().equals(token)) {
					userId = t.getKey();
				}
			}
		} else {
			userId = call.get("userId");
		}
		return userId == null ? null : find("users", "userId", userId);
	}

	/** Like userOf, but a call without a live session is answered with 10005. */
	public JsonObject requireUser(Backend.Call call) throws Backend.Reply {
		JsonObject user = userOf(call);
		if (user == null) {
			throw new Backend.Reply("10005", "请先登录");
		}
		return user;
	}

	/** Starts a session for the user and returns its token. */
	public String login(JsonObject user) {
		String token = "t" + user.get("userId").getAsString() + "-" + Long.toHexString(System.nanoTime());
		tokens.put(user.get("userId").getAsString(), token);
		return token;
	}

	/** The time now as the app reads dates (yyyy-MM-dd HH:mm:ss.S). */
	public static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new java.util.Date());
	}

	/** Adds delta to a count kept as text (the app's models read counts as strings); returns it. */
	public static int bump(JsonObject o, String field, int delta) {
		int n = (o.has(field) && o.get(field).getAsString().length() > 0 ? o.get(field).getAsInt() : 0) + delta;
		o.addProperty(field, String.valueOf(n));
		return n;
	}

	/** A page of a list, pageNo counted from 1 and ten items a page. */
	public static JsonArray page(JsonArray all, int pageNo) {
		JsonArray out = new JsonArray();
		int from = Math.max(0, (pageNo - 1) * 10);
		for (int i = from; i < all.size() && i < from + 10; i++) {
			out.add(all.get(i));
		}
		return out;
	}
}
