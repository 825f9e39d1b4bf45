/*
 * String constants naming the video and search click events.
 */
package app.util;

public class ClickEvents {
	//视频点击事件
	public static final String video_clicked="video_clicked";
	//搜索点击事件
	public static final String search_clicked = "search_clicked";
}
