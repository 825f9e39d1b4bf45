/*
 * Landing screen for custom products. onCreate asks the server for commodity list "1", and
 * initClassifLayout turns the handler's result into a row of equal-width icon cells. Each cell
 * opens PersonalTailorDetailActivity with its CommodityMsgEntity as the "commodityMsgEntity"
 * extra. The title bar's right button opens a two-item menu whose clicks go to
 * PersonalTailorMenuListener.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.CommodityListEntity;
import app.model.CommodityMsgEntity;
import app.net.callback.ServerApi;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.TitleMenuDialog;
import com.rongc.dmx.R;

import java.util.List;

/*
 * 个性定制
 * */
public class PersonalTailorActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_persional_tai);
		initTitleBar(R.string.custom_image, R.drawable.back_btn,
				R.drawable.more_right, 0, 0);
		iv_persional_tai = (ImageView) findViewById(R.id.iv_persional_tai);
		classify_layout = (LinearLayout) findViewById(R.id.custom_classify_layout);
		ServerApi.requestCommodityList(handler, "1");
	}

	/**
	 * Labels of the title-bar menu, in the order the menu dialog receives them.
	 */
	private String[] itemArray = new String[]{"我的订单","帮助"};

	@Override
	public void onClick(View v) {
	}

	/**
	 * A null or empty list adds nothing; cells are appended, so each call adds to whatever the
	 * layout already holds.
	 */
	final void initClassifLayout(List<CommodityMsgEntity> commodityMsgEntityList) {
		if (commodityMsgEntityList != null
				&& commodityMsgEntityList.size() > 0) {
			int size = commodityMsgEntityList.size();
			// The weight sum equals the item count and each cell gets width 0 with weight 1, so
			// the row splits evenly among the items.
			classify_layout.setWeightSum(size);
			for (int i = 0; i < size; ++i) {
				final CommodityMsgEntity commodityMsgEntity = commodityMsgEntityList
						.get(i);
				RelativeLayout layout = (RelativeLayout) getLayoutInflater()
						.inflate(R.layout.item_share_icon_text, null);
				ImageView iv = (ImageView) layout
						.findViewById(R.id.img_popu_share_item);
				TextView tv = (TextView) layout
						.findViewById(R.id.tv_popu_share_item);
				// The icon size is computed once from the first inflated icon, and that same
				// params object is reused for every icon, here and in later calls. With a 1080 px
				// screen and 3 items, each icon is 1080/4 = 270 px square.
				if (params == null) {
					params = (RelativeLayout.LayoutParams) iv
							.getLayoutParams();
					params.height = AppConstants.mScreenWidth / (size + 1);
					params.width = AppConstants.mScreenWidth / (size + 1);
				}
				iv.setLayoutParams(params);
				tv.setText(commodityMsgEntity.name);
				tv.setTextColor(Color.WHITE);
				tv.setBackgroundColor(0x40000000);
				imageLoader.displayImage(commodityMsgEntity.thumbnail, iv,
						getNormalOption());
				classify_layout.addView(layout, new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				// Each listener captures its own final entity, so every cell opens the detail of
				// the item it shows.
				layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent personalCustomIntent = new Intent(
								PersonalTailorActivity.this,
								PersonalTailorDetailActivity.class);
						personalCustomIntent.putExtra("commodityMsgEntity",
								commodityMsgEntity);
						startActivity(personalCustomIntent);
					}
				});

			}
		}
	}

	CommodityListEntity commodityListEntity;


	ImageView iv_persional_tai;
	private LinearLayout classify_layout;

	private RelativeLayout.LayoutParams params;

	private Handler handler = new PersonalTailorHandler(this);

	@Override
	public void topRightClick(View view) {
		TitleMenuDialog dialog = new TitleMenuDialog(this);
		dialog.initView(itemArray);
		dialog.show();
		dialog.setOnMenuItemClickListener(new PersonalTailorMenuListener(this));
	}
}
