/*
 * Ranking data: a list of ranked users, one separate user entry, promotion text, share URL and
 * ranking time.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 互动榜信息
 */
public class RankingInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public List<RankUserEntity> userList;
	
	public RankUserEntity userObject;
	
	public String promoteStr;
	
	public String rankingShareUrl;
	
	public String rankingTime;
	
}
