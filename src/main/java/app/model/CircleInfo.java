/*
 * Serializable form data for a circle, with text fields and a local java.io.File for the cover.
 */
package app.model;

import java.io.File;
import java.io.Serializable;

/**
 * 创建/编辑兴趣圈的提交内容. image is the local cover before it is uploaded.
 */
public class CircleInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String circleId;
	public String name;
	public String depict;
	public String logo;
	public String thumbnail;
	public File image;

}
