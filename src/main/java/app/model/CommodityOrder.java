/*
 * Serializable purchase order for a commodity: ids, type, receiver and address, amount, freight,
 * count, add time, thumbnail, name, status and customization mode. Every value, including amount,
 * freight and count, is a string, so callers must parse the numbers themselves.
 */
package app.model;

import java.io.Serializable;

public class CommodityOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 采购商品id
	 */

	public String accountBuyId;

	/**
	 * 商品id
	 */
	public String commodityId;

	/**
	 * 商品编号
	 */
	public String commodityInfoId;

	/**
	 * 商品类型
	 */
	public String commodityType;

	/**
	 * 收货地址
	 */

	public String receiveAddress;

	/**
	 * 收货人员
	 */
	public String receivePerson;

	/**
	 * 订单号
	 */
	@Deprecated
	public String orderNo;

	/**
	 * 总金额
	 */
	public String amount;

	/**
	 * 运费
	 */
	public String freight;

	/**
	 * 商品数量
	 */
	public String num;

	/**
	 * 添加时间
	 */
	public String addTime;

	/**
	 * 商品图片路径
	 */
	public String commodityThumbnail;

	public String type;

	/**
	 * 商品名称
	 */
	public String commodityName;

	/**
	 * 订单状态
	 */
	public String status;

	/***
	 * 定制方式
	 */
	public String phoneShell;
}
