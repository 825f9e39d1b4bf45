/*
 * Part of the stand-in for the app's server (see Backend): accounts and user pages. SMS codes,
 * registering, setting, changing and recovering the password, the profile with its avatar and
 * cover, a user's works, the comments on them, whom a user follows and their fans, the career
 * lists, and painters: their page, their works, their types and the commissions sent to them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;

class UserArea implements Backend.Area {

	private final State state;
	private final Random random = new Random();

	UserArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/cmUser/getCode":
			return sendCode(call.get("mobile", "").trim(), call.get("type", ""));
		case "/diys/client/cmUser/register":
			return register(call);
		case "/diys/client/cmUser/setPwd":
			return setPassword(call, state.requireUser(call), true);
		case "/diys/client/cmUser/updatePwd":
			return setPassword(call, state.requireUser(call), false);
		case "/diys/client/cmUser/getPwd":
			return recover(call);
		case "/diys/client/cmUser/updateUser":
			return update(call, state.requireUser(call));
		case "/diys/client/cmUser/updateCover":
			return cover(call, state.requireUser(call));
		case "/diys/client/cmUser/getSysIndustryInfo":
			return industries(call.get("industryId", "0"));
		case "/diys/client/pm/productList":
			return State.page(works(call.get("userId", ""), false), call.getInt("pageNo", 1));
		case "/diys/client/pm/myDiscuss":
			return State.page(comments(call.get("userId", "")), call.getInt("pageNo", 1));
		case "/diys/client/pm/myFollow":
			return State.page(people(user(call), false), call.getInt("pageNo", 1));
		case "/diys/client/topic/drawUser":
			return painter(user(call));
		case "/diys/client/topic/getType":
			return types(call.get("parentType", "0"));
		case "/diys/client/topic/submitDraw":
			return commission(call, state.requireUser(call));
		case "/diys/client/topic/drawIndex":
			return State.page(works(null, true), call.getInt("pageNo", 1));
		default:
			return null;
		}
	}

	/** The fields of a user as the lists show one (UserBrief). */
	static final String[] BRIEF = { "userId", "nickName", "headImageUrl", "sex", "birth", "city", "career", "fansCount",
			"friendsCount", "attentionLabel" };

	static String id(JsonObject user) {
		return user == null ? "" : user.get("userId").getAsString();
	}

	private JsonObject user(Backend.Call call) throws Backend.Reply {
		JsonObject user = state.find("users", "userId", call.get("userId", ""));
		if (user == null) {
			throw new Backend.Reply("10002", "用户不存在");
		}
		return user;
	}

	/** Keeps an uploaded file and returns the path it is served under, or null without one. */
	static String keep(State state, byte[] file) {
		if (file == null) {
			return null;
		}
		String name = "u" + (state.files.size() + 1) + ".jpg";
		state.files.put(name, file);
		return "/files/" + name;
	}

	/** A new public post of the user's picture. */
	static JsonObject newPost(State state, JsonObject user, String url, String description) {
		JsonObject post = new JsonObject();
		post.addProperty("productId", String.valueOf(state.nextId("posts", "productId")));
		post.add("userId", user.get("userId"));
		post.add("nickName", user.get("nickName"));
		post.add("headImageUrl", user.get("headImageUrl"));
		post.addProperty("columnType", "ps");
		post.addProperty("url", url);
		post.addProperty("thumbnail", url);
		post.addProperty("description", description);
		post.addProperty("productLabel", "");
		post.addProperty("createdWhen", State.now());
		for (String count : new String[] { "praiseCount", "stampCount", "discussCount", "shareCount", "downloadCount" }) {
			post.addProperty(count, "0");
		}
		post.addProperty("isPublic", "1");
		post.addProperty("jumpType", 0);
		state.list("posts").add(post);
		return post;
	}

	/** Whether the code is the last one sent to the phone number. */
	static boolean codeMatches(State state, String mobile, String code) {
		JsonObject sent = state.find("smsCodes", "mobile", mobile);
		return sent != null && code.length() > 0 && sent.get("code").getAsString().equals(code);
	}

	/** Sends a code: type 1 for a new number, 2 for a registered one, 3 for any (withdraw to a phone). */
	private JsonElement sendCode(String mobile, String type) throws Backend.Reply {
		if (!mobile.matches("1\\d{10}")) {
			throw new Backend.Reply("10001", "手机号格式错误");
		}
		boolean known = state.find("users", "mobile", mobile) != null;
		if ("1".equals(type) && known) {
			throw new Backend.Reply("10001", "该手机号已注册");
		}
		if ("2".equals(type) && !known) {
			throw new Backend.Reply("10001", "该手机号未注册");
		}
		JsonObject sent = state.find("smsCodes", "mobile", mobile);
		if (sent == null) {
			sent = new JsonObject();
			sent.addProperty("mobile", mobile);
			state.list("smsCodes").add(sent);
		}
		sent.addProperty("type", type);
		sent.addProperty("code", String.valueOf(100000 + random.nextInt(900000)));
		return new JsonPrimitive("");
	}

	/** Makes the account of a new number with its code, logged in; the password is set next. */
	private JsonElement register(Backend.Call call) throws Backend.Reply {
		String mobile = call.get("mobile", "").trim();
		if (!codeMatches(state, mobile, call.get("msgCode", ""))) {
			throw new Backend.Reply("10001", "验证码错误");
		}
		if (state.find("users", "mobile", mobile) != null) {
			throw new Backend.Reply("10001", "该手机号已注册");
		}
		JsonObject user = new JsonObject();
		user.addProperty("userId", String.valueOf(state.nextId("users", "userId")));
		user.addProperty("mobile", mobile);
		user.addProperty("nickName", call.get("nickName", "用户" + mobile.substring(7)));
		user.addProperty("headImageUrl", "/img/head.png");
		user.addProperty("sex", "1");
		user.addProperty("balance", 0.0);
		user.addProperty("points", 0);
		user.addProperty("level", "1");
		user.addProperty("fansCount", "0");
		user.addProperty("friendsCount", "0");
		state.list("users").add(user);
		return HomeArea.account(user, state.login(user));
	}

	/** Sets the password with the SMS code (setPwd) or, changing it, with the old one when there is one. */
	private JsonElement setPassword(Backend.Call call, JsonObject user, boolean withCode) throws Backend.Reply {
		String pwd = call.get("newPwd", "");
		if (pwd.length() < 6 || !pwd.equals(call.get("confirmPwd", ""))) {
			throw new Backend.Reply("10001", "密码至少6位且两次输入一致");
		}
		if (withCode ? !codeMatches(state, user.has("mobile") ? user.get("mobile").getAsString() : "", call.get("msgCode", ""))
				: user.has("password") && !user.get("password").getAsString().equals(call.get("oldPwd"))) {
			throw new Backend.Reply("10001", withCode ? "验证码错误" : "原密码错误");
		}
		user.addProperty("password", pwd);
		return new JsonPrimitive("");
	}

	/** Logs in a registered number with its code, so that a new password can be set. */
	private JsonElement recover(Backend.Call call) throws Backend.Reply {
		JsonObject user = state.find("users", "mobile", call.get("mobile", "").trim());
		if (user == null || !codeMatches(state, call.get("mobile", "").trim(), call.get("msgCode", ""))) {
			throw new Backend.Reply("10001", "验证码错误");
		}
		return HomeArea.account(user, state.login(user));
	}

	/** Changes the fields sent; type 1 (the home screen's avatar upload, which sends no profile) only the avatar. */
	private JsonElement update(Backend.Call call, JsonObject user) throws Backend.Reply {
		String head = keep(state, call.files.get("headImage"));
		if ("1".equals(call.get("type"))) {
			if (head != null) {
				user.addProperty("headImageUrl", head);
			}
			return HomeArea.account(user, null);
		}
		if (call.fields.containsKey("nickName") && call.get("nickName").trim().length() == 0) {
			throw new Backend.Reply("10001", "昵称不能为空");
		}
		for (String f : new String[] { "sex", "nickName", "signature", "education", "career", "qq", "birth" }) {
			if (call.fields.containsKey(f)) {
				user.addProperty(f, call.get(f));
			}
		}
		return HomeArea.account(user, null);
	}

	private JsonElement cover(Backend.Call call, JsonObject user) throws Backend.Reply {
		String cover = keep(state, call.files.get("image"));
		if (cover == null) {
			throw new Backend.Reply("10001", "请选择图片");
		}
		user.addProperty("coverThumbnail", cover);
		return new JsonPrimitive("");
	}

	/** The career groups (no id or "0") or the careers of a group. */
	private JsonElement industries(String parent) {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("industries")) {
			if (e.getAsJsonObject().get("parentIndustryId").getAsString().equals(parent.length() == 0 ? "0" : parent)) {
				out.add(e);
			}
		}
		return out;
	}

	/** Public works, newest first: one user's, or (painted) those of all painters. */
	private JsonArray works(String userId, boolean painted) {
		JsonArray out = new JsonArray();
		JsonArray all = state.list("posts");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject p = all.get(i).getAsJsonObject();
			JsonObject owner = state.find("users", "userId", State.str(p, "userId"));
			if ("1".equals(State.str(p, "isPublic")) && (painted ? owner != null && owner.has("painter")
					: State.str(p, "userId").equals(userId))) {
				out.add(shown(p));
			}
		}
		return out;
	}

	/** A post as the lists show it (ProductDetail). */
	static JsonObject shown(JsonObject post) {
		JsonObject v = post.deepCopy();
		v.remove("praiseUsers");
		v.remove("stampUsers");
		v.addProperty("isZ", "0");
		v.addProperty("isC", "0");
		return v;
	}

	/** The comments on a user's works, a work at a time (UserComment), with the replies. */
	private JsonArray comments(String userId) {
		JsonArray out = new JsonArray();
		JsonArray posts = works(userId, false);
		for (JsonElement e : posts) {
			JsonObject p = e.getAsJsonObject();
			JsonArray list = new JsonArray();
			for (JsonElement d : state.list("discusses")) {
				JsonObject o = d.getAsJsonObject();
				if (o.get("productId").getAsString().equals(p.get("productId").getAsString())) {
					JsonObject writer = state.find("users", "userId", o.get("discussUserId").getAsString());
					JsonObject c = new JsonObject();
					c.add("discussUserId", o.get("discussUserId"));
					c.addProperty("discussNickName", writer == null ? "" : writer.get("nickName").getAsString());
					c.add("receiveUserId", p.get("userId"));
					c.add("receiveNickName", p.get("nickName"));
					c.add("content", o.get("content"));
					c.add("createdWhen", o.get("createdWhen"));
					list.add(c);
					list.addAll(o.getAsJsonArray("list"));
				}
			}
			if (list.size() > 0) {
				JsonObject uc = new JsonObject();
				for (String f : new String[] { "productId", "thumbnail", "praiseCount", "discussCount" }) {
					uc.add(f, p.get(f));
				}
				uc.addProperty("searchCount", "0");
				uc.add("list", list);
				out.add(uc);
			}
		}
		return out;
	}

	/** Whom the user follows, or (fans) who follows the user. */
	private JsonArray people(JsonObject user, boolean fans) {
		JsonArray out = new JsonArray();
		JsonPrimitive me = user.get("userId").getAsJsonPrimitive();
		for (JsonElement e : state.list("users")) {
			JsonObject u = e.getAsJsonObject();
			boolean linked = fans ? u.has("follows") && u.getAsJsonArray("follows").contains(me)
					: user.has("follows") && user.getAsJsonArray("follows").contains(u.get("userId"));
			if (linked) {
				out.add(brief(state, u));
			}
		}
		return out;
	}

	/** A user as the lists show one (UserBrief): with the age, the public works and the comments on them. */
	static JsonObject brief(State state, JsonObject user) {
		JsonObject b = State.copy(new JsonObject(), user, BRIEF);
		if (State.str(user, "birth").length() > 0) {
			b.addProperty("age", String.valueOf(java.time.Period.between(java.time.LocalDate.parse(State.str(user, "birth")),
					java.time.LocalDate.now()).getYears()));
		}
		java.util.List<JsonObject> posts = state.postsOf(id(user), true);
		int discusses = 0;
		for (JsonObject p : posts) {
			discusses += State.num(p, "discussCount");
		}
		b.addProperty("productCount", String.valueOf(posts.size()));
		b.addProperty("discussCount", String.valueOf(discusses));
		return b;
	}

	/** A painter's page (FansPage): the details, the fans and the types of work offered (productType names them). */
	private JsonElement painter(JsonObject user) {
		JsonObject detail = State.copy(brief(state, user), user, "coverThumbnail", "signature", "introduce", "level");
		int praises = 0;
		for (JsonElement p : works(id(user), false)) {
			praises += State.num(p.getAsJsonObject(), "praiseCount");
		}
		detail.addProperty("praisesCount", String.valueOf(praises));
		detail.addProperty("attentionsCount", String.valueOf(user.has("follows") ? user.getAsJsonArray("follows").size() : 0));
		detail.addProperty("isRead", "0");
		JsonArray offered = types("0");
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (JsonElement t : offered) {
			names.add(State.str(t.getAsJsonObject(), "name"));
		}
		detail.addProperty("productType", String.join("、", names));
		JsonObject page = new JsonObject();
		page.add("userDetail", detail);
		page.add("fansList", people(user, true));
		page.add("typeList", offered);
		return page;
	}

	private JsonArray types(String parent) {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("productTypes")) {
			if (e.getAsJsonObject().get("parentId").getAsString().equals(parent)) {
				out.add(e);
			}
		}
		return out;
	}

	/** A commission sent to a painter: what is wanted and how to reach the user. */
	private JsonElement commission(Backend.Call call, JsonObject user) throws Backend.Reply {
		JsonObject painter = state.find("users", "userId", call.get("drawId", ""));
		if (painter == null || !painter.has("painter")) {
			throw new Backend.Reply("10001", "画师不存在");
		}
		if (call.get("description", "").length() == 0 || call.get("contact", "").length() == 0) {
			throw new Backend.Reply("10001", "请填写需求和联系方式");
		}
		JsonObject c = new JsonObject();
		c.add("userId", user.get("userId"));
		for (String f : new String[] { "drawId", "typeId", "description", "contact", "topicId" }) {
			c.addProperty(f, call.get(f, ""));
		}
		c.addProperty("addTime", State.now());
		state.list("commissions").add(c);
		return new JsonPrimitive("");
	}
}
