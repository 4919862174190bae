/*
 * Measures a ListView so that it shows every item at once rather than scrolling. When
 * setMeasureAgain(true) is set, the height is the sum of each adapter item's measured height plus
 * the dividers. Otherwise a very large AT_MOST height bound lets ListView size itself to its
 * content.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Listview自适应高度
 */
public class MyListView extends ListView {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is saved before the items are measured, because measureListViewHeight
        // reads the item width from it when measuring this list.
        if (mMeasureAgain) {
            mWidthMeasureSpec = widthMeasureSpec;
            int listHeight = measureListViewHeight(this);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), listHeight);
        } else {
            int MeasureSpecSize = (1 << 29) - 1;
            int MeasureSpecMode = MeasureSpec.AT_MOST;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpecSize, MeasureSpecMode));
        }

    }

    private boolean mMeasureAgain;

    private int mWidthMeasureSpec;

    public void setMeasureAgain(boolean measureAgain) {
        this.mMeasureAgain = measureAgain;
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 计算高度
     */
    public int measureListViewHeight(ListView listView) {
        int totalHeight = 0;
        int listHeight = 0;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // Each item is requested with no convertView, so the adapter builds a new view for
                // every position on every measure pass.
                View listItem = listAdapter.getView(i, null, listView);
                // Each item is measured against the list's content width, so wrapped text counts
                // all its lines; the height spec is UNSPECIFIED.
                int width = listView == this ? MeasureSpec.getSize(mWidthMeasureSpec) : listView.getWidth();
                int itemWidthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(Math.max(0,
                        width - listView.getPaddingLeft() - listView.getPaddingRight()), MeasureSpec.EXACTLY) : 0;
                listItem.measure(itemWidthSpec, 1);
                int RealHeight = listItem.getMeasuredHeight();
                totalHeight += RealHeight;

            }
            // Dividers sit only between items, so n items add n - 1 of them. For example, three 50
            // px items with a 2 px divider give 150 + 4 = 154 px.
            listHeight = totalHeight + (getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        }
        return listHeight;
    }
}
