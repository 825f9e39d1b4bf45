/*
 * Applies one page of a product search reply to SearchImageList on this handler's thread. A
 * non-empty page is appended, after the list is cleared if isRefresh is set. completeHandler is
 * then sent 0 when more pages may exist and 1 when they do not. A failure also sends 0, and during
 * load-more it steps currentPage back.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class SearchImageHandler extends Handler {

    final SearchImageList searchImageList;

    SearchImageHandler(SearchImageList searchImageList) {
        this.searchImageList = searchImageList;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS:
                List productList = (List) msg
                        .obj;
                // A null page is treated the same as an empty one.
                if (productList != null && productList.size() > 0) {
                    if (searchImageList.isRefresh) {
                        searchImageList.productList.clear();
                    }
                    searchImageList.productList.addAll(productList);
                    searchImageList.completeHandler.sendEmptyMessage(0);
                } else {
                    // Only an empty load-more reply sends 1 to end paging; an empty first load or
                    // refresh shows a toast, sends 0 and does not clear the list already shown.
                    if (searchImageList.isLoadMore) {
                        ToastUtils.showShort("没有更多数据了~");
                        searchImageList.completeHandler.sendEmptyMessage(1);
                    } else {
                        ToastUtils.showShort("还没有作品哦");
                        searchImageList.completeHandler.sendEmptyMessage(0);
                    }
                }
                // Runs for both data and no-data replies, so hasInited becomes true even when
                // nothing was found.
                searchImageList.productAdapter.notifyDataSetChanged();
                searchImageList.hasInited = true;
                break;
            case HandlerCodes.HANDLER_PRODUCT_LIST_FAIL:
                searchImageList.completeHandler.sendEmptyMessage(0);
                // Stepping the page back makes the next load-more ask for the same page again; a
                // failed first load or refresh leaves hasInited unchanged.
                if (searchImageList.isLoadMore) {
                    searchImageList.currentPage--;
                }
                break;
            default:
                break;
        }
    }

}
