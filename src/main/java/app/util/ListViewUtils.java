/*
 * Sets a ListView's height so all its rows fit at once: it measures every adapter view
 * unconstrained, then adds the divider heights and a margin of one fortieth of the screen width.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        int height = totalHeight + (com.hh.loseface.AppConstants.mScreenWidth / 40);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For 3 rows of 100 px, a 1080 px wide screen and 2 px dividers, the height is 300 + 27 +
        // 2 × 2 = 331. With no rows, count minus one makes the divider term negative. The list
        // must already have layout params.
        params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
