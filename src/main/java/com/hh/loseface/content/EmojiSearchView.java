/*
 * Provides an emoji search panel with a hot-label list and a paged grid of results. init and
 * search send requests through ServerApi, passing the view's EmojiSearchHandler. Tapping a label
 * arrives in onselected and runs a search for that word. initViewPager splits a result list into
 * pages of GridViews, each with an EmojiGridAdapter over the whole list. The back button either
 * reports to a SearchBackListener or acts on the label list and the results layout.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hh.loseface.adapter.EmojiLabelAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.widget.PagerPointer;
import com.rongc.dmx.R;

import listener.EmojiSelectListener;
import listener.OnLabelSelectedListener;
import app.model.HotLabelList;
import app.model.LabelItem;
import app.model.ResourceItem;
import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiSearchView extends BaseView implements View.OnClickListener, OnLabelSelectedListener {
    ImageView iv_clear_search;
    EditText edit_search;

    private ImageView iv_back;
    LinearLayout search_pager_layout;

    // emoji_viewpager
    private ViewPager emoji_viewPager;

    PagerPointer pagerPointer;
    /**
     * Sent with every label and search request. init replaces it when a different type is passed.
     */
    int packageType;

    /**
     * init sends a new label request when this is false or when the package type differs from the
     * stored one.
     */
    boolean hasInited;

    /**
     * Number of grid pages, worked out in initViewPager as the ceiling of list size over items per
     * page.
     */
    int pagerSize;

    List<ResourceItem> resourceEntities;

    AbsListView.LayoutParams gridParams;

    private ArrayList<View> views;

    EmojiLabelAdapter laberAdapter;
    HotLabelList laberResponse;
    ListView laber_listView;

    List<LabelItem> laberEntities = new ArrayList<LabelItem>();


    public EmojiSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_emoji_searchview, this, true);
        findView();
    }

    public void setHeight(int height) {
        FrameLayout.LayoutParams it = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(it);
        requestLayout();
    }

    public void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        laber_listView = (ListView) findViewById(R.id.search_laber_listView);
        iv_back.setOnClickListener(this);

        search_pager_layout = (LinearLayout) findViewById(R.id.search_pager_layout);
        edit_search = (EditText) findViewById(R.id.edit_search);
        iv_clear_search = (ImageView) findViewById(R.id.iv_clear_search);
        emoji_viewPager = (ViewPager) findViewById(R.id.emoji_viewPager);
        pagerPointer = (PagerPointer) findViewById(R.id.pagerPointer);

        iv_clear_search.setOnClickListener(this);
        edit_search.setOnKeyListener(new EmojiSearchKeyListener(this));
        edit_search.addTextChangedListener(new EmojiSearchTextWatcher(this));
    }

    public void init(int packageType) {
        if (!hasInited || this.packageType != packageType) {
            this.packageType = packageType;
            ServerApi.requestLaber(handler, packageType);
        }
    }

    /**
     * Receives the replies to the ServerApi requests this view sends, such as labels and search
     * results; it is built with a reference to this view.
     */
    private Handler handler = new EmojiSearchHandler(this);

    EmojiSelectListener emojiSelectListener;

    public void setEmojiSelectListener(EmojiSelectListener emojiSelectListener) {
        this.emojiSelectListener = emojiSelectListener;

    }

    /**
     * Pages are the ceiling of size / (rowNum * columnNum). For example, 13 items on 2x4 grids
     * give 8 per page, removeNum 5 and pagerSize 2. A null list changes nothing, and an empty list
     * gives zero pages.
     */
    final void initViewPager(List<ResourceItem> resList, int rowNum,
                             int columnNum) {
        if (resList == null) {
            return;
        }
        int itemPerPager = rowNum * columnNum;
        int removeNum = resList.size() % itemPerPager;

        if (removeNum != 0) {
            pagerSize = resList.size() / itemPerPager + 1;
        } else {
            pagerSize = resList.size() / itemPerPager;
        }
        views = new ArrayList<View>();
        gridParams = new AbsListView.LayoutParams(EmojiGridView.emojiWidth,
                EmojiGridView.emojiHeight);

        for (int i = 0; i < pagerSize; i++) {
            GridView girdView = new GridView(mContext);
            girdView.setTag(i);
            girdView.setNumColumns(columnNum);
            girdView.setVerticalSpacing(EmojiGridView.gridVerSpacing);
            girdView.setHorizontalSpacing(EmojiGridView.gridHorSpacing);
            girdView.setTag(i);
            // Every page's adapter receives the full list plus its GridView, whose tag holds the
            // page index, and removeNum, the item count of a partly filled last page (0 when the
            // last page is full).
            girdView.setAdapter(new EmojiGridAdapter(this, girdView, rowNum,
                    columnNum, resList, removeNum));
            views.add(girdView);
        }
        emoji_viewPager.setAdapter(new BaseViewPagerAdapter(views));
        emoji_viewPager.setOnPageChangeListener(new EmojiPageChangeListener(this));
        // The pointer is given the page count, so it must be reset here whenever the page set is
        // rebuilt.
        pagerPointer.setViewPager(emoji_viewPager, views.size(),
                new EmojiGestureListener(this));
    }

    public void toggle() {
        if (getVisibility() == View.VISIBLE) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Hides the soft keyboard using the search field's window token. The literal values are
     * Context.INPUT_METHOD_SERVICE and InputMethodManager.HIDE_NOT_ALWAYS. The return value
     * reports whether the panel is visible.
     */
    public boolean closeKeyboard() {
        ((InputMethodManager) mContext.getSystemService("input_method"))
                .hideSoftInputFromWindow(edit_search.getWindowToken(), 2);
        return getVisibility() == View.VISIBLE;
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    private void dismiss() {
        setVisibility(GONE);
    }


    /**
     * Runs when a label in the list is chosen, and searches with that label word in the current
     * package type.
     */
    @Override
    public void onselected(String lableWord) {
        ServerApi.requestSearchRes(handler, packageType, lableWord);
    }

    private SearchBackListener searchBackListener;

    @Override
    public void onClick(View v) {
        // When the label list is visible, a SearchBackListener must already be set, or this call
        // dereferences null. When neither the label list nor the results layout is visible, the
        // back tap only closes the keyboard.
        if (v == iv_back) {
            closeKeyboard();
            if (laber_listView.getVisibility() == View.VISIBLE) {
                searchBackListener.onSearchBackPressed();
            } else if (search_pager_layout.getVisibility() == View.VISIBLE) {
                showAndDismiss(laber_listView, search_pager_layout);
            }
        } else if (v == iv_clear_search) {
            // Clearing the field goes through the same text watcher as typing.
            edit_search.setText("");
        }
    }

    public interface SearchBackListener {
        void onSearchBackPressed();
    }

    public void setOnSearchBackListener(final SearchBackListener searchBackListener) {
        this.searchBackListener = searchBackListener;
    }

    /**
     * Trimmed text is searched as typed. Empty or whitespace-only input falls back to the hot
     * label from the last label response when one exists, and otherwise shows a toast.
     */
    final void search() {
        String seachContent = edit_search.getText().toString().trim();
        if (!StringUtils.isEmpty(edit_search.getText().toString().trim())) {
            ServerApi.requestSearchRes(handler, packageType, seachContent);
        } else {
            if (laberResponse != null && laberResponse.hotLaber != null) {
                ServerApi.requestSearchRes(handler, packageType, laberResponse.hotLaber);
            } else {
                ToastUtils.showShort("您还没有输入任何搜索词~");
            }
        }
    }

}
