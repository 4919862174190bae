/*
 * Plugs a RecyclerView into PullToRefreshBase by supplying it from createRefreshableView. The
 * layout manager, adapter and item decoration setters each forward to getRefreshableView(), so
 * callers need not reach the inner view themselves.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;

/**
 * Pull-to-refresh around a RecyclerView.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        // Built from the context only, so attributes given to this view are not applied to the
        // RecyclerView.
        return new RecyclerView(context);
    }

    /**
     * Returns the same object that the forwarding setters below act on.
     */
    public RecyclerView getRecyclerView() {
        return getRefreshableView();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRefreshableView().setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        getRefreshableView().addItemDecoration(decoration);
    }
}
