/*
 * Shows one paged list for a single show type. Pages come from ServerApi.requestXShow into
 * XShowImageListHandler, which is built with this view and can reach xShowListEntities, the same
 * list the adapter was built on. currentPage, isRefresh and isLoadMore record which kind of
 * request is in flight: pull-to-refresh and refreshData go back to page 1, and the load-more
 * footer moves forward one page. parseXshowList splits each group's products into rows with a
 * fixed number of columns.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.hh.loseface.adapter.XShowAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import app.model.ProductDetail;
import app.model.XShowListEntity;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应xshow TabEntity
 */
public class XShowImageList extends BaseView implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    AutoLoadMoreListView mListView;

    XShowAdapter xShowAdapter;

    List<XShowListEntity> xShowListEntities;
    /**
     * 默认页码
     */
    private static final int DEFAULT_PAGE = 1;
    /**
     * Last page requested; starts at 1, loadMoreData raises it by one, and both refresh paths
     * reset it to 1.
     */
    int currentPage = DEFAULT_PAGE;
    boolean hasInited;
    boolean isRefresh = true;
    boolean isLoadMore;
    boolean hasAddBanner = false;

    SwipeRefreshLayout mSwipeRefreshLayout;

    Handler handler = new XShowImageListHandler(this);
    Handler completeHandler = new XShowImageListRefreshHandler(this);
    Context mContext;

    public XShowImageList(Context context, String xShowType) {
        super(context);
        this.mContext = context;
        // xShowType must be set before initView, which passes it to the adapter; the attribute
        // constructor never sets it, so there it stays null.
        this.xShowType = xShowType;
        initView();
    }

    public XShowImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * 红人秀类型
     */
    private String xShowType;

    private void initView() {
        mLayoutInflater.inflate(R.layout.view_imge_list, this, true);
        mListView = (AutoLoadMoreListView) findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //直接用list作为适配器的数据源
        xShowListEntities = new ArrayList<>();
        xShowAdapter = new XShowAdapter(mContext, xShowListEntities);
        mListView.setAdapter(xShowAdapter);
        xShowAdapter.setXShowType(xShowType);
        // Only show type "1" turns on the adapter's showNum.
        if ("1".equals(xShowType)) {
            xShowAdapter.showNum();
        }
        mListView.setOnLoadMoreDataListener(this);
    }

    /**
     * 点击tab时加载数据
     */
    public void init() {
        if (hasInited == false) {
            // The third argument is 0 here, 1 from onRefresh and 2 from loadMoreData; it is passed
            // as-is with the page number.
            ServerApi.requestXShow(handler, xShowType, 0, currentPage);
            ServerApi.requestBannerIndex(handler, "show", xShowType);
        }
    }

    /**
     * 下拉刷新列表中的数据
     */
    public void refreshData() {
        // Does nothing until hasInited is true. It then resets to page 1 and sends mode 0, the
        // same mode as the first load, while onRefresh sends mode 1.
        if (hasInited == true) {
            isRefresh = true;
            isLoadMore = false;
            currentPage = 1;
            ServerApi.requestXShow(handler, xShowType, 0, DEFAULT_PAGE);
        }
    }

    private void initHead() {
    }

    /**
     * 按列数把每组的商品列表拆分成行
     */
    final List<XShowListEntity> parseXshowList(List<XShowListEntity> xShowListEntityList, int colums) {
        /**
         * 构造的数据
         */
        List<XShowListEntity> resultList = new ArrayList<>();
        /**
         * 1.遍历from数据源
         */
        for (int i = 0; i < xShowListEntityList.size(); i++) {
            XShowListEntity xShowListEntity = xShowListEntityList.get(i);
            /**
             * 2.获取下from数据的数据源
             */
            List<ProductDetail> productDetails = xShowListEntity.productList;
            /**
             * 3.当在某个页面结构,是四个图标,列宽为2,那么需要2行图标(每一行需要两个view)
             */
            int listSize = productDetails.size() / colums;//列表长度
            // Example with 5 products and 2 columns: 5 / 2 = 2 full rows and a remainder of 1, so
            // listSize becomes 3. A column count of 0 throws ArithmeticException here.
            int mantissa = productDetails.size() % colums;// 如果一行不能放满的情况
            boolean isMore = false;
            /**
             * 4.有余数时多加一行
             */
            if (mantissa != 0) {
                isMore = true;//有余数,需要展示最后一行
                listSize += 1;
            }
            /**
             * 5.页面结构中需要几行view
             */
            for (int j = 0; j < listSize; j++) {
                // Rows 0 and 1 take products 0–1 and 2–3, and the last row takes product 4. With 4
                // products the remainder is 0, so the last row is full. A group with no products
                // makes no rows, and its banObject and drObject are dropped.
                XShowListEntity rowEntity = new XShowListEntity();
                int listLength;
                /**
                 * 6.需要的行数是listSize,如果不是最后一行,那么listLength是页面结构的列数
                 */
                if (j != listSize - 1) {
                    // j * colums + k gives each product's index; for example, row 1, column 1 with
                    // 2 columns is index 3, which stays below size because only the last row is
                    // short.
                    listLength = colums;//分割后的列表长度
                } else {
                    /**
                     * 如果是更多那么列数就是剩余的列数,否则列数就是页面结构的列数
                     */
                    listLength = isMore == true ? mantissa : colums;//分割后的列表长度
                    /**
                     * 广告数据放在每组的最后一行
                     */
                    rowEntity.banObject = xShowListEntity.banObject;
                    rowEntity.drObject = xShowListEntity.drObject;
                }
                //7.    构造一个数组,作为每一行的数据
                List<ProductDetail> productList = new ArrayList<>();
                for (int k = 0; k < listLength; k++) {
                    //8.     添加本行的商品
                    productList.add(productDetails.get(j * colums + k));
                }
                //9.   每一行的数据
                rowEntity.productList = productList;
                resultList.add(rowEntity);
            }
        }
        return resultList;
    }


    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        // The page number is raised before the request is sent, so the request asks for the next
        // page.
        currentPage++;
        ServerApi.requestXShow(handler, xShowType, 2, currentPage);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        currentPage = 1;
        ServerApi.requestXShow(handler, xShowType, 1, DEFAULT_PAGE);
    }
}
