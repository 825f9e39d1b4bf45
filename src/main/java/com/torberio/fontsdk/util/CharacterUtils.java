/*
 * Turns text into a list of its distinct characters, each held as a one-character string.
 * Duplicates are dropped and first-seen order is kept, so the list's size is the number of
 * different characters.
 */
package com.torberio.fontsdk.util;

import java.util.ArrayList;

public class CharacterUtils {

	/**
	 * The distinct characters of the text in order, each as a string: "好好看" gives [好, 看]. The
	 * coloured font loader fetches one image per entry and counts one success per entry.
	 */
	public static ArrayList splitText(String text) {
		ArrayList<String> characters = new ArrayList<String>();
		for (int i = 0; i < text.length(); i++) {
			String character = charToString(text.charAt(i));
			// The contains check scans the list, so the cost grows with the square of the number
			// of distinct characters. A repeat such as the second "好" is skipped here.
			if (!characters.contains(character)) {
				characters.add(character);
			}
		}
		return characters;
	}

	public static String charToString(char c) {
		return String.valueOf(c);
	}
}
