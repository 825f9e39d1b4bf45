/*
 * Input for publishing: an image file or its URL and thumbnail, description, type, price and topic
 * id, plus receiver, contact numbers, address, order number and customization mode.
 */
package app.model;

import java.io.File;
import java.io.Serializable;

public class PublishRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	public File image;

	public String url;

	public String thumbnail;

	public String description;

	public String type;

	public String price;
	public String topicId;

	/**
	 * 接收收货人
	 */
	public String receivePerson;
	/**
	 * 联系号码
	 */
	public String contact;
	/**
	 * QQ号码
	 */
	public String qqContact;
	/**
	 * 收货地址
	 */
	public String receiveAddress;

	public String orderNo;

	public String phoneShell;
}
