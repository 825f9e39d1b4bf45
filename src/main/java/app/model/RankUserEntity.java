/*
 * Serializable ranking row that holds a score, a rank and a move count for each of three boards.
 * The getters take a board type and pick the matching field, and getAlterState turns the move into
 * an arrow drawable.
 */
package app.model;

import app.util.Constants;

import com.rongc.dmx.R;

import java.io.Serializable;

/**
 * 排行榜用户. Board type 1 is the total board, 2 charm, 3 originality; for each the user has a
 * score, a rank and the places moved since last time (positive = up).
 */
public class RankUserEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userId;
	public String nickName;
	public String headImageUrl;
	public String totalScore;
	public String charm;
	public String originality;
	public String totalRank;
	public String charmRank;
	public String originalityRank;
	public int totalAlter;
	public int charmAlter;
	public int originalityAlter;

	/**
	 * Chooses charm for Constants.RankType.charmRank, originality for originalityRank, and
	 * totalScore for any other value, so an unknown type falls back to the total board.
	 */
	public String getUserScore(int type) {
		return type == Constants.RankType.charmRank ? charm : type == Constants.RankType.originalityRank ? originality : totalScore;
	}

	/**
	 * Uses the same three-way choice as getUserScore, returning the rank text.
	 */
	public String getUserRankNum(int type) {
		return type == Constants.RankType.charmRank ? charmRank : type == Constants.RankType.originalityRank ? originalityRank : totalRank;
	}

	/**
	 * Uses the same choice for the int move count.
	 */
	public int getAlterNum(int type) {
		return type == Constants.RankType.charmRank ? charmAlter : type == Constants.RankType.originalityRank ? originalityAlter : totalAlter;
	}

	/** The arrow for the move: up, down, or none (0) when unchanged. */
	public int getAlterState(int type) {
		// For example, charmAlter = -3 with type charmRank gives triangle_down, and 2 gives
		// triangle_up.
		int alter = getAlterNum(type);
		return alter > 0 ? R.drawable.triangle_up : alter < 0 ? R.drawable.triangle_down : 0;
	}
}
