/*
 * Previews a topic's source image and its products in a full-screen pager, keyed by the "joinId"
 * extra. onCreate requests the first list page with requestPsList; each page change updates the
 * counter label and, through initDetail, the praise and discuss row. MyPsViewPager asks for
 * further pages through onloadMore. Tapping praise marks the current item and sends
 * requestPraiseProduct. Tapping discuss opens PsProductActivity at the same position and closes
 * the preview. All replies go to PsImagePreviewHandler.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.TopicInfo;
import app.model.TopicItem;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.MyPsViewPager;
import com.hh.loseface.view.MyPsViewPager.OnLoadMoreListener;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * currentPosition 0 refers to psSrcEntity and n ≥ 1 refers to psProductList.get(n - 1). Page
 * selection sets it to the pager index. For example, pager index 2 shows psProductList.get(1)
 * and the label "3/totlePage".
 */
public class PsImagePreviewActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Page number for the first list request; later page numbers come from the pager's load-more
	 * callback.
	 */
	private static final int DEFAULT_STATE_PAGE = 1;
	private ImageView iv_back;
	private View praise_layout;
	private View discuss_layout;
	private ImageView iv_praise;
	private TextView tv_discuss_count;
	MyPsViewPager pager;
	TextView tv_num;
	String joinId;
	TopicInfo psSrcEntity;
	List<TopicItem> psProductList;
	List<String> urlList = new ArrayList<String>();
	int currentPosition = 0;
	/**
	 * Set to the "totlePage" extra plus one for the source page; for example, an extra of 4 gives
	 * 5, and pager index 1 shows "2/5".
	 */
	int totlePage = 0;
	CenterProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ps_image_preview);
		joinId = getIntent().getStringExtra("joinId");

		totlePage = getIntent().getIntExtra("totlePage", 0) + 1;
		pager = (MyPsViewPager) findViewById(R.id.pager);
		tv_discuss_count = (TextView) findViewById(R.id.tv_discuss_count);
		tv_num = (TextView) findViewById(R.id.tv_num);
		praise_layout = findViewById(R.id.praise_layout);
		discuss_layout = findViewById(R.id.discuss_layout);
		iv_praise = (ImageView) findViewById(R.id.iv_praise);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		praise_layout.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		discuss_layout.setOnClickListener(this);
		// 请求
		ServerApi.requestPsList(handler, joinId, DEFAULT_STATE_PAGE);
		progressDialog = new CenterProgressDialog(this, true);
		pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				tv_num.setText((position + 1) + "/" + totlePage);
				if (position == 0) {
					initDetail(psSrcEntity);
				} else {
					initDetail(psProductList.get(position - 1));
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		pager.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onloadMore(int pageNum) {
				ServerApi.requestPsList(handler, joinId, pageNum);
			}
		});
	}

	/**
	 * Declared after onCreate, but as a field initializer it is assigned when the object is built,
	 * before onCreate sends its first request.
	 */
	private Handler handler = new PsImagePreviewHandler(this) ;

	/**
	 * Both item types update the same views in the same way. Any other type, or null, leaves the
	 * views unchanged, so a call made before psSrcEntity arrives does nothing.
	 */
	final void initDetail(Object obj) {
		if (obj instanceof TopicInfo) {
			tv_discuss_count.setText(String.valueOf(((TopicInfo) obj).discussCount));
			if (((TopicInfo) obj).hasZ()) {
				iv_praise.setImageResource(R.drawable.praise_detail_click_red);
			} else {
				iv_praise.setImageResource(R.drawable.praise_ps_detail_btn);
			}
		} else if (obj instanceof TopicItem) {
			tv_discuss_count.setText(String.valueOf(((TopicItem) obj).discussCount));
			if (((TopicItem) obj).hasZ()) {
				iv_praise.setImageResource(R.drawable.praise_detail_click_red);
			} else {
				iv_praise.setImageResource(R.drawable.praise_ps_detail_btn);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			ActivityUtils.finish(PsImagePreviewActivity.this);
			break;
		case R.id.praise_layout:
			// A praise applies only when the item is not already praised, and a null psSrcEntity
			// is skipped. The count, the isZ flag and the icon change at once, before the server
			// replies.
			if (currentPosition == 0) {
				if (psSrcEntity != null && !psSrcEntity.hasZ()) {
					psSrcEntity.praiseCount++;
					// 点赞成功后不能更改
					psSrcEntity.isZ = "1";
					// 请求网络
					ServerApi.requestPraiseProduct(handler, psSrcEntity.productId, 0);
					iv_praise.setImageResource(R.drawable.praise_detail_click_red);
				} 
			} else {
				if (!psProductList.get(currentPosition - 1).hasZ()) {
					// 更改UI
					psProductList.get(currentPosition - 1).praiseCount++;
					psProductList.get(currentPosition - 1).isZ = "1";
					ServerApi.requestPraiseProduct(handler, psProductList.get(currentPosition - 1).productId, 0);
					iv_praise.setImageResource(R.drawable.praise_detail_click_red);
				} 
			}
			break;
		case R.id.discuss_layout:
			// Passes joinId and the current pager index, then finishes, so going back from the
			// product screen does not return to this preview.
			Intent intent = new Intent(PsImagePreviewActivity.this, PsProductActivity.class);
			intent.putExtra("joinId", joinId);
			intent.putExtra("position", currentPosition);
			ActivityUtils.start(this, intent);
			finish();
		}
	}
}
