// Stands in for the Easemob chat SDK 2.x (com.easemob.util.HanziToPinyin): splits text into one token per
// character, each token's target being the character itself (no pinyin table here).
package com.easemob.util;

import java.util.ArrayList;

public class HanziToPinyin {
	private static final HanziToPinyin instance = new HanziToPinyin();

	public static class Token {
		public String source;
		public String target;
	}

	public static HanziToPinyin getInstance() {
		return instance;
	}

	/**
	 * Runs of Latin letters are not joined and spaces become tokens, unlike the real class.
	 */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		for (int i = 0; i < input.length(); i++) {
			Token token = new Token();
			token.source = input.substring(i, i + 1);
			token.target = token.source;
			tokens.add(token);
		}
		return tokens;
	}
}
