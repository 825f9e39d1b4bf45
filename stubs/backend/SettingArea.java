/*
 * Part of the stand-in for the app's server (see Backend): the settings screens. Feedback is
 * stored with its type and contact; the recommended apps are listed (their taps are counted by
 * HomeArea's application/click).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class SettingArea implements Backend.Area {

	private final State state;

	SettingArea(State state) {
		this.state = state;
	}

	@Override
	public JsonElement answer(String path, Backend.Call call) throws Backend.Reply {
		switch (path) {
		case "/diys/client/mg/v1/feedback":
			return feedback(call);
		case "/diys/client/new/application/list":
			return apps();
		default:
			return null;
		}
	}

	private JsonElement feedback(Backend.Call call) throws Backend.Reply {
		if (call.get("content", "").trim().length() == 0) {
			throw new Backend.Reply("10001", "反馈内容不能为空");
		}
		JsonObject f = new JsonObject();
		for (String field : new String[] { "userId", "questionType", "content", "phone", "machine" }) {
			f.addProperty(field, call.get(field, ""));
		}
		f.addProperty("createdWhen", State.now());
		state.list("feedbacks").add(f);
		return new JsonPrimitive("");
	}

	/** The apps as the list shows them; the download address comes with a tap. */
	private JsonElement apps() {
		JsonArray out = new JsonArray();
		for (JsonElement e : state.list("apps")) {
			JsonObject app = new JsonObject();
			for (String field : new String[] { "id", "name", "title", "logo" }) {
				app.add(field, e.getAsJsonObject().get(field));
			}
			out.add(app);
		}
		return out;
	}
}
