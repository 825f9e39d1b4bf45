/*
 * Shows another user's home page: a header with profile details and counts above an auto-loading
 * list of that user's products, with pull-to-refresh and paging. Network calls go through
 * ServerApi with handler, a PainterHomeHandler, and initDetail fills the header from a
 * UserOtherInfoEntity. The user id comes from the "discussUserId" extra and is sent with every
 * request. isProduct decides which paged list a refresh or load-more asks for: products counted by
 * currentProductPage, or comments counted by currentFansPage.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.FansPage;
import app.model.ProductDetail;
import app.model.UserComment;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.StringUtils;
import app.util.SwipeRefreshHelper;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.ProductGridAdapter;
import com.hh.loseface.adapter.UserCommentAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class PainterHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, LoadMoreListener {

    /**
     * First page index sent with the initial product request.
     */
    private static final int DEFAULT_PAGE = 1;
    private View headView;
    private ImageView iv_sex;
    private TextView tv_age;
    private TextView tv_city;
    private TextView tv_career;
    private TextView tv_fans;
    private TextView tv_praise;
    private TextView tv_attention;
    private TextView tv_signature;
    private TextView tv_identityInfo;
    private TextView tv_introduce;
    private TextView tv_productType;
    private Button btn_product_require;

    ImageView iv_portrait;
    ImageView user_home_cover;
    private RadioGroup radioGroup;

    private String userId;
    /**
     * true selects the product list for refresh and load-more; false selects the comment list.
     */
    boolean isProduct = true;

    List<ProductDetail> productLists;

    UserOtherInfoEntity userOtherInfoEntity;
    ProductGridAdapter productAdapter;
    List<UserComment> userCommentLists;
    UserCommentAdapter commentAdapter;
    int currentProductPage = 1;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * isRefresh and isLoadMore are set before each paging request to mark which kind is in flight;
     * this class itself only writes them.
     */
    boolean isRefresh = true;
    boolean isLoadMore;
    boolean hasNormalInited;
    AutoLoadMoreListView userHomeListView;

    private int currentFansPage = 1;

    /**
     * Never assigned within this class; while it is null, the product-require button does nothing.
     */
    FansPage userAllInfoEntity;

    Handler handler = new PainterHomeHandler(this);
    Handler completeHandler = new PainterHomeRefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_home);
        initTitleBar(R.string.user_home, R.drawable.back_btn, 0, 0, 0);
        // Null if the extra is missing, and it is then sent as-is in every request.
        userId = getIntent().getStringExtra("discussUserId");
        findView();
        init();
    }

    private void findView() {
        userHomeListView = (AutoLoadMoreListView) findViewById(R.id.userHomeListView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        userHomeListView.setOnLoadMoreDataListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        headView = getLayoutInflater().inflate(R.layout.header_painter_home, null);
        user_home_cover = (ImageView) headView.findViewById(R.id.user_home_cover);
        iv_portrait = (ImageView) headView.findViewById(R.id.iv_portrait);
        iv_sex = (ImageView) headView.findViewById(R.id.iv_sex);
        tv_city = (TextView) headView.findViewById(R.id.tv_city);
        tv_age = (TextView) headView.findViewById(R.id.tv_age);
        tv_city = (TextView) headView.findViewById(R.id.tv_city);
        tv_career = (TextView) headView.findViewById(R.id.tv_career);
        tv_fans = (TextView) headView.findViewById(R.id.tv_fans);
        tv_praise = (TextView) headView.findViewById(R.id.tv_praise);
        tv_attention = (TextView) headView.findViewById(R.id.tv_attention);
        tv_signature = (TextView) headView.findViewById(R.id.tv_signature);
        tv_identityInfo = (TextView) headView.findViewById(R.id.tv_identityInfo);
        tv_introduce = (TextView) headView.findViewById(R.id.tv_introduce);
        tv_productType = (TextView) headView.findViewById(R.id.tv_productType);
        btn_product_require = (Button) headView.findViewById(R.id.btn_product_require);
        // Makes the cover a square as wide as the screen; RelativeLayout.LayoutParams assumes the
        // cover's parent in the header layout is a RelativeLayout.
        user_home_cover.setLayoutParams(new RelativeLayout.LayoutParams(AppConstants.mScreenWidth, AppConstants.mScreenWidth));
        btn_product_require.setOnClickListener(this);

    }


    private void init() {
        if (!hasNormalInited) {
            productLists = new ArrayList<ProductDetail>();
            userCommentLists = new ArrayList<UserComment>();

            productAdapter = new ProductGridAdapter(this, productLists);
            // The header is added before setAdapter, since ListView on older Android versions
            // rejects headers added after an adapter is set.
            userHomeListView.addHeaderView(headView);
            userHomeListView.setAdapter(productAdapter);

            // Both requests share handler: the profile via requestPainterOtherInfo, and page 1 of
            // the products.
            ServerApi.requestPainterOtherInfo(handler, userId);
            ServerApi.requestProductList(handler, userId, DEFAULT_PAGE);
        }
    }

    /**
     * Each text field is overwritten only when its value is non-empty, so a missing value leaves
     * whatever the view already shows. The city view is hidden instead, and the three counts are
     * always set through StringUtils.getNum.
     */
    final void initDetail(final UserOtherInfoEntity userOtherInfoEntity) {
        if (!StringUtils.isEmpty(userOtherInfoEntity.signature)) {
            tv_signature.setText(userOtherInfoEntity.signature);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.nickName)) {
            // The nickname replaces the title-bar text set by initTitleBar.
            tv_title.setText(userOtherInfoEntity.nickName);
        }

        if (!StringUtils.isEmpty(String.valueOf(userOtherInfoEntity.sex))) {
            if (userOtherInfoEntity.isMale()) {
                iv_sex.setImageResource(R.drawable.sex_male_while);
            } else {
                iv_sex.setImageResource(R.drawable.sex_female_while);
            }
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.city)) {
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setText(userOtherInfoEntity.city);
        } else {
            tv_city.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.career)) {
            tv_career.setText(userOtherInfoEntity.career);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.age)) {
            tv_age.setText(userOtherInfoEntity.age);
        }
        tv_fans.setText(StringUtils.getNum(userOtherInfoEntity.fansCount));
        tv_praise.setText(StringUtils.getNum(userOtherInfoEntity.praisesCount));
        tv_attention.setText(StringUtils.getNum(userOtherInfoEntity.attentionsCount));

        if (!StringUtils.isEmpty(userOtherInfoEntity.introduce)) {
            tv_introduce.setText(userOtherInfoEntity.introduce);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.identityInfo)) {
            tv_identityInfo.setText(userOtherInfoEntity.identityInfo);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.productType)) {
            // Prefixed with the label "作品范围：", e.g. a value of 漫画 shows as 作品范围：漫画.
            tv_productType.setText("作品范围：" + userOtherInfoEntity.productType);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_product_require:
                if (userAllInfoEntity != null) {
                    Intent intent = new Intent(this, ProductRequireActivity.class);
                    // The whole FansPage is passed on under "userAllInfoEntity".
                    intent.putExtra("userAllInfoEntity", userAllInfoEntity);
                    ActivityUtils.start(this, intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        if (isProduct) {
            // Refresh restarts only the active list at page 1; the other list's counter keeps its
            // value.
            currentProductPage = 1;
            ServerApi.requestProductList(handler, userId, currentProductPage);
        } else {
            currentFansPage = 1;
            ServerApi.requestCommentList(handler, userId, currentFansPage);
        }
        // Each refresh also reloads the profile, here through requestUserOtherInfo rather than the
        // requestPainterOtherInfo used in init.
        ServerApi.requestUserOtherInfo(handler, userId);
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        if (isProduct) {
            // The counter advances before the request is sent, e.g. from page 1 to 2, and only
            // onRefresh resets it.
            currentProductPage++;
            ServerApi.requestProductList(handler, userId, currentProductPage);
        } else {
            // Comment pages use currentFansPage as their counter.
            currentFansPage++;
            ServerApi.requestCommentList(handler, userId, currentFansPage);
        }
    }

}
