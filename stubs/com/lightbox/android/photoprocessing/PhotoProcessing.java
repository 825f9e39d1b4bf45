// Stands in for lightbox PhotoProcessing (com.lightbox.android.photoprocessing.PhotoProcessing, Java over a
// native library): the same twelve filters, done per pixel in Java. FILTERS holds the filters' name strings;
// filterPhoto returns a new filtered bitmap and leaves the given one as it was.
package com.lightbox.android.photoprocessing;

import android.graphics.Bitmap;

import com.rongc.dmx.R;

public class PhotoProcessing {
	public static final int[] FILTERS = { R.string.filter_original, R.string.filter_instafix, R.string.filter_ansel,
			R.string.filter_testino, R.string.filter_xpro, R.string.filter_retro, R.string.filter_bw,
			R.string.filter_sepia, R.string.filter_cyano, R.string.filter_georgia, R.string.filter_sahara,
			R.string.filter_hdr };

	public static Bitmap filterPhoto(Bitmap bitmap, int position) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = filterPixel(position, pixels[i]);
		}
		Bitmap filtered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		filtered.setPixels(pixels, 0, width, 0, 0, width, height);
		return filtered;
	}

	private static int filterPixel(int position, int color) {
		float r = (color >> 16) & 0xff;
		float g = (color >> 8) & 0xff;
		float b = color & 0xff;
		float l = 0.299f * r + 0.587f * g + 0.114f * b;
		switch (position) {
		case 1: // Instafix: a little more saturation, contrast and light
			return pack(color, con(sat(r, l, 1.15f), 1.1f) + 8, con(sat(g, l, 1.15f), 1.1f) + 8, con(sat(b, l, 1.15f), 1.1f) + 8);
		case 2: // Ansel: hard black and white
			return pack(color, con(l, 1.5f), con(l, 1.5f), con(l, 1.5f));
		case 3: // Testino: strong colours and contrast
			return pack(color, con(sat(r, l, 1.4f), 1.3f), con(sat(g, l, 1.4f), 1.3f), con(sat(b, l, 1.4f), 1.3f));
		case 4: // X-Pro: cross processed, hard red and green, lifted flat blue
			return pack(color, con(r, 1.3f), con(g, 1.2f), b * 0.75f + 45);
		case 5: // Retro: faded and warm
			return pack(color, con(sat(r, l, 0.6f), 0.85f) + 20, con(sat(g, l, 0.6f), 0.85f) + 8, con(sat(b, l, 0.6f), 0.85f) - 10);
		case 6: // Black and white
			return pack(color, l, l, l);
		case 7: // Sepia
			return pack(color, 0.393f * r + 0.769f * g + 0.189f * b, 0.349f * r + 0.686f * g + 0.168f * b,
					0.272f * r + 0.534f * g + 0.131f * b);
		case 8: // Cyano: cyan toned monochrome
			return pack(color, l * 0.75f, l * 0.95f + 10, l + 25);
		case 9: // Georgia: soft, bright and warm
			return pack(color, con(r, 0.9f) * 1.1f + 10, con(g, 0.9f) * 1.05f + 8, con(b, 0.9f) * 0.95f);
		case 10: // Sahara: pale and sandy
			return pack(color, sat(r, l, 0.5f) + 25, sat(g, l, 0.5f) + 15, sat(b, l, 0.5f) - 15);
		case 11: // HDR: opened shadows, more contrast and colour
			return pack(color, con(sat(gamma(r), l, 1.2f), 1.3f), con(sat(gamma(g), l, 1.2f), 1.3f), con(sat(gamma(b), l, 1.2f), 1.3f));
		default: // Original
			return color;
		}
	}

	private static float sat(float v, float l, float s) {
		return l + (v - l) * s;
	}

	private static float con(float v, float k) {
		return (v - 128) * k + 128;
	}

	private static float gamma(float v) {
		return (float) (255 * Math.pow(v / 255, 0.8));
	}

	private static int pack(int color, float r, float g, float b) {
		return (color & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
	}

	private static int clamp(float v) {
		return v < 0 ? 0 : v > 255 ? 255 : (int) v;
	}
}
