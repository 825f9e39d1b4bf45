/*
 * Binds one CommodityOrder to an order row: the constructor looks up each child view once by id,
 * and initData then fills the text, loads the thumbnail through the shared Universal Image Loader
 * instance, and picks which action buttons show from the order's status string. showOrderAction
 * can afterwards hide the whole button row. The two buttons are public so the caller can attach
 * click handling.
 */
package app.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.CommodityOrder;

import app.util.StringUtils;

import com.rongc.dmx.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OrderViewHolder {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shared display settings for the thumbnail: placeholders while loading, for an empty URI and
	 * on failure, plus memory and disk caching; RGB_565 stores 2 bytes per pixel instead of 4 and
	 * keeps no alpha.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.normal_image_loading) // 加载图片时的图片
			.showImageForEmptyUri(R.drawable.normal_image_error) // 没有图片资源时的图片
			.showImageOnFail(R.drawable.normal_image_error) // 加载失败时的图片
			.cacheInMemory(true) // 启用内存缓存
			.cacheOnDisc(true) // 启用外存缓存
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置最低配置
			.build();
	private TextView tv_time, tv_type, tv_status, tv_commodityName,
			tv_commodityType, tv_amount, tv_num, tv_orderNo,tv_product_num,tv_amount_totle;
	public Button btn_cancel_order, btn_pay;
	// 订单图片
	private ImageView iv_commodityThumbnail;
	// 按钮layout
	private View action_order_layout;
	
	private TextView tv_phone_type,tv_receiver_name,tv_address;
	private LinearLayout layout_address;

	/**
	 * The view must be the inflated order layout containing all these ids, since findViewById
	 * returns null for an id it cannot find and initData would then fail on that field.
	 */
	public OrderViewHolder(View view) {
		tv_time = (TextView) view.findViewById(R.id.tv_time);
		tv_type = (TextView) view.findViewById(R.id.tv_type);
		tv_status = (TextView) view.findViewById(R.id.tv_status);
		tv_commodityName = (TextView) view.findViewById(R.id.tv_commodityName);
		tv_commodityType = (TextView) view.findViewById(R.id.tv_commodityType);
		tv_amount = (TextView) view.findViewById(R.id.tv_amount);
		tv_num = (TextView) view.findViewById(R.id.tv_num);

		tv_orderNo = (TextView) view.findViewById(R.id.tv_orderNo);
		// 合计
		tv_product_num = (TextView) view.findViewById(R.id.tv_product_num);
		tv_amount_totle = (TextView) view.findViewById(R.id.tv_amount_totle);
		// 按钮
		btn_cancel_order = (Button) view.findViewById(R.id.btn_cancel_order);
		btn_pay = (Button) view.findViewById(R.id.btn_pay);
		iv_commodityThumbnail = (ImageView) view
				.findViewById(R.id.iv_commodityThumbnail);
		// 按钮layout与收货信息
		action_order_layout=view.findViewById(R.id.action_order_layout);
		tv_phone_type=(TextView) view.findViewById(R.id.tv_phone_type);
		tv_receiver_name=(TextView) view.findViewById(R.id.tv_receiver_name);
		tv_address=(TextView) view.findViewById(R.id.tv_address);
		layout_address=(LinearLayout) view.findViewById(R.id.layout_address);
	}

	/**
	 * Every branch compares order.status with equals, so status must be non-null before this is
	 * called.
	 */
	public void initData(CommodityOrder order) {
		tv_type.setText(order.type);
		tv_status.setText(getOrderType(order.status));
		tv_commodityName.setText(order.commodityName);
		tv_commodityType.setText(order.commodityType);
		tv_amount.setText("￥:" + StringUtils.getPrice(order.amount));
		tv_num.setText("X" + order.num);
		tv_time.setText(StringUtils.getDateCN(order.addTime));

		// 订单号,若订单号 不为空,则显示
		if (!StringUtils.isEmpty(order.orderNo)) {
			tv_orderNo.setVisibility(View.VISIBLE);
			tv_orderNo.setText("订单编号：" + order.orderNo);
		} else {
			// INVISIBLE keeps the order number's space in the layout, so the row does not shift
			// when the number is missing.
			tv_orderNo.setVisibility(View.INVISIBLE);
		}
		tv_product_num.setText("共"+order.num+"件商品");
		tv_amount_totle.setText("合计￥："+StringUtils.getPrice(order.amount));
		// 设置按钮状态
		if (order.status.equals("0") || order.status.equals("2")) {
			// 待付款
			btn_pay.setVisibility(View.VISIBLE);
			// Statuses "0" and "2" both mean awaiting payment, so both show pay and cancel.
			btn_pay.setText("付款");
			// 可取消订单
			btn_cancel_order.setVisibility(View.VISIBLE);
			btn_cancel_order.setText("取消订单");
		} else if (order.status.equals("1")) {
			// 成功定制，可再定制
			btn_pay.setText("再定制");
			btn_pay.setVisibility(View.VISIBLE);
			// Status "1" shows only the reorder action on the pay button.
			btn_cancel_order.setVisibility(View.GONE);
		} else if (order.status.equals("3")) {
			// 已取消，可删除订单
			btn_pay.setVisibility(View.GONE);
			// Status "3" reuses the cancel button as a delete action; any other status, such as
			// "4", sets neither button, so they keep whatever visibility and text they last had.
			btn_cancel_order.setVisibility(View.VISIBLE);
			btn_cancel_order.setText("删除订单");
		}
		// The options above supply the placeholders when commodityThumbnail is empty or fails to
		// load.
		imageLoader.displayImage(order.commodityThumbnail, iv_commodityThumbnail, options);
		//手机型号
		if(!StringUtils.isEmpty(order.phoneShell)){
			tv_phone_type.setVisibility(View.VISIBLE);
			tv_phone_type.setText("手机型号 : "+order.phoneShell);
		}else{
			// Unlike the order number, these optional lines use GONE, so they take up no space
			// when empty.
			tv_phone_type.setVisibility(View.GONE);
		}
		//收货人
		if(!StringUtils.isEmpty(order.receivePerson)){
			tv_receiver_name.setVisibility(View.VISIBLE);
			tv_receiver_name.setText("收 货 人 : "+order.receivePerson);
		}else{
			tv_receiver_name.setVisibility(View.GONE);
		}
		//收货地址
		if(!StringUtils.isEmpty(order.receiveAddress)){
			// The whole layout_address container is toggled, so everything inside it hides along
			// with the address text.
			layout_address.setVisibility(View.VISIBLE);
			tv_address.setText(order.receiveAddress);
		}else{
			layout_address.setVisibility(View.GONE);
		}
	}

	// 为false时隐藏按钮layout
	public void showOrderAction(boolean isShow){
		// This only ever hides the row; passing true leaves the current visibility unchanged.
		if(!isShow){
			action_order_layout.setVisibility(View.GONE);
		}
	}
	/**
	 * Maps the status code to a label, e.g. "2" gives 待付款 like "0"; an unknown code yields an
	 * empty string.
	 */
	private String getOrderType(String status) {
		String type = "";
		if (status.equals("0")) {
			type = "待付款";
		} else if (status.equals("1")) {
			type = "成功定制";
		} else if (status.equals("2")) {
			type = "待付款";
		} else if (status.equals("3")) {
			type = "已取消";
		} else if (status.equals("4")) {
			type = "已经删除";
		}
		return type;
	}

}
