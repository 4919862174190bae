/*
 * Lays out every row of a BaseAdapter as a child of a vertical LinearLayout, so all rows show
 * inside a ScrollView without a ListView's own scrolling. setAdapter registers a DataSetObserver
 * whose onChanged rebuilds the children through bindLinearLayout. setAdapter itself builds
 * nothing, so the first rows appear only after an explicit bindLinearLayout call or a change
 * notification.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 用LinearLayout代替ListView，放在ScrollView中时显示全部条目。
 * The rows are built by bindLinearLayout and rebuilt when the adapter's data changes.
 */
public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;

    /**
     * One observer serves every adapter; it is unregistered from the old adapter first, so that
     * adapter's notifyDataSetChanged no longer rebuilds this layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindLinearLayout();
        }
    };

    public LinearLayoutForListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
    }

    /**
     * Drops all children and asks for each row with a null convertView, so no row view is reused;
     * a count of 3 ends with exactly 3 children.
     */
    public void bindLinearLayout() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
