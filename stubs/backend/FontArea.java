/*
 * Part of the stand-in for the font server that the font helper (com.torberio.fontsdk) calls, served
 * by Backend on GETs: the font list (the seed's "fonts"), previews and font files, cloud fonts, the
 * coloured-font list and its glyph images. Every TTF is a copy of a font the machine has, read from
 * the class path; glyph images are placeholders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.torberio.fontsdk.util.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class FontArea {

	/** The setting that the font helper reads the font server's address from. */
	static final String HOST_PROPERTY = "fontsdk.host";

	/** The font that every TTF served is a copy of (in org.robolectric:nativeruntime-dist-compat). */
	private static final String TTF = "fonts/Arvo-Bold.ttf";

	private final State state;
	private final String host;

	FontArea(State state, String host) {
		this.state = state;
		this.host = host;
	}

	/** Answers a GET on one of the font server's paths; false for any other request. */
	boolean serve(HttpExchange ex, String path, Backend.Call call) throws IOException {
		if (!"GET".equals(ex.getRequestMethod())) {
			return false;
		}
		if (path.equals("/cdndata/sdkapi/appAllFont")) {
			json(ex, fontList());
		} else if (path.equals("/api/cloudfont/url")) {
			json(ex, cloudFontUrl(call));
		} else if (path.equals("/api/colorfont/allfontlist")) {
			json(ex, coloredFonts());
		} else if (path.startsWith("/color-font/")) {
			Backend.send(ex, "image/png", Backend.placeholderPng(path));
		} else if (path.startsWith("/android_fonts/")) {
			file(ex, "font/ttf", cloudFontExists(path.split("/")) ? ttf() : null);
		} else if (path.startsWith("/fonts/")) {
			file(ex, path.endsWith(".zip") ? "application/zip" : "font/ttf", fontFile(path));
		} else {
			return false;
		}
		return true;
	}

	/** All fonts in one category, with their addresses on this server and their archive's size. */
	private JsonObject fontList() throws IOException {
		JsonArray fonts = new JsonArray();
		synchronized (state) {
			for (JsonElement e : state.list("fonts")) {
				JsonObject font = absolute(e.getAsJsonObject());
				font.addProperty("zipSize", zip(font).length);
				fonts.add(font);
			}
		}
		JsonObject category = new JsonObject();
		category.addProperty("id", "c1");
		category.addProperty("name", "全部");
		category.addProperty("fontNum", fonts.size());
		category.add("fontlist", fonts);
		JsonArray data = new JsonArray();
		data.add(category);
		JsonObject answer = new JsonObject();
		answer.addProperty("error_code", 0);
		answer.addProperty("error_msg", "success");
		answer.add("data", data);
		return answer;
	}

	/** The address of the cloud font holding the text's glyphs in the font fontId. */
	private JsonObject cloudFontUrl(Backend.Call call) {
		String text = call.get("text", "");
		JsonObject answer = new JsonObject();
		synchronized (state) {
			if (state.find("fonts", "fontIdNo", call.get("fontId", "")) == null) {
				answer.addProperty("error_code", "1");
				answer.addProperty("error_msg", "no such font");
				return answer;
			}
		}
		String m = Md5Utils.md5(text + call.get("fontId"));
		JsonObject data = new JsonObject();
		data.addProperty("url", host + "/android_fonts/" + call.get("appKey", "") + "/"
				+ URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20") + "/" + m.substring(0, 2) + "/"
				+ m.substring(2, 4) + "/" + m.substring(4, 6) + "/" + m.substring(6, 8) + "/" + m.substring(8) + ".ttf");
		answer.addProperty("error_code", "0");
		answer.addProperty("error_msg", "ok");
		answer.add("data", data);
		return answer;
	}

	/**
	 * /android_fonts/K/text/m[0:2]/m[2:4]/m[4:6]/m[6:8]/m[8:].ttf exists when m is the MD5 of the
	 * text and a font's fontIdNo (hashed as the helper's Md5Utils does).
	 */
	private boolean cloudFontExists(String[] p) {
		if (p.length != 9 || !p[8].endsWith(".ttf")) {
			return false;
		}
		String m = p[4] + p[5] + p[6] + p[7] + p[8].substring(0, p[8].length() - ".ttf".length());
		synchronized (state) {
			for (JsonElement e : state.list("fonts")) {
				if (Md5Utils.md5(p[3] + e.getAsJsonObject().get("fontIdNo").getAsString()).equals(m)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The coloured fonts: the same fonts, under the names the coloured-font list uses. */
	private JsonObject coloredFonts() {
		JsonArray data = new JsonArray();
		synchronized (state) {
			for (JsonElement e : state.list("fonts")) {
				JsonObject font = absolute(e.getAsJsonObject());
				JsonObject colored = new JsonObject();
				colored.add("fontName", font.get("name"));
				colored.add("fontIdNo", font.get("fontIdNo"));
				colored.add("ownImg", font.get("ownImg"));
				data.add(colored);
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("errorCode", 0);
		answer.addProperty("errorMsg", "ok");
		answer.add("data", data);
		return answer;
	}

	/** A font's preview (the TTF) or its archive, whose every download counts in dlDate; null if none. */
	private byte[] fontFile(String path) throws IOException {
		synchronized (state) {
			JsonObject font = state.find("fonts", "preview", path);
			if (font != null) {
				return ttf();
			}
			font = state.find("fonts", "fontDownloadUrl", path);
			if (font == null) {
				return null;
			}
			State.bump(font, "dlDate", 1);
			return zip(font);
		}
	}

	/** A ZIP holding the font as &lt;name&gt;-zh.ttf. */
	private static byte[] zip(JsonObject font) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry(font.get("name").getAsString() + "-zh.ttf"));
		zip.write(ttf());
		zip.closeEntry();
		zip.close();
		return bytes.toByteArray();
	}

	private static byte[] ttf;

	/** The font's bytes, read from the class path once. */
	private static synchronized byte[] ttf() throws IOException {
		if (ttf == null) {
			InputStream in = FontArea.class.getClassLoader().getResourceAsStream(TTF);
			try {
				ttf = in.readAllBytes();
			} finally {
				in.close();
			}
		}
		return ttf;
	}

	/** A copy of the font whose paths on this server (starting with "/") are made absolute. */
	private JsonObject absolute(JsonObject font) {
		JsonObject copy = font.deepCopy();
		for (Map.Entry<String, JsonElement> f : copy.entrySet()) {
			if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().startsWith("/")) {
				f.setValue(new JsonPrimitive(host + f.getValue().getAsString()));
			}
		}
		return copy;
	}

	private static void json(HttpExchange ex, JsonObject answer) throws IOException {
		Backend.send(ex, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The file with its length, or 404 when data is null. */
	private static void file(HttpExchange ex, String type, byte[] data) throws IOException {
		if (data == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
		} else {
			Backend.send(ex, type, data);
		}
	}
}
