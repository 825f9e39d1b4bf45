/*
 * Serializable payload that groups three CircleEntity lists, the works and a CircleCount of
 * totals.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 兴趣圈首页: the circle lists, the works and the totals in objMap.
 */
public class CircleDetailEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<CircleEntity> list;
	public List<CircleEntity> followList;
	public List<CircleEntity> alllist;
	public List<CircleWorkEntity> productList;
	public CircleCount objMap;

	/**
	 * The totals are ints, so an unset count reads 0 rather than null.
	 */
	public static class CircleCount implements Serializable {

		private static final long serialVersionUID = 1L;

		public int circleNum;
		public int totalImageNum;
		public int totalUserNum;
	}
}
