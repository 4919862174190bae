/*
 * Makes a RecyclerView snap one item at a time with PagerSnapHelper and reports a new page index
 * when scrolling settles. A scroll listener compares the snapped item's position with mCurrentPage
 * and calls the listener only when it has changed. updateLayoutManger resets the stored page to 0,
 * so the next settle is compared against the top.
 */
package com.fenmevo.foodest.utils;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView按页滚动：每次停在一个条目上，停下时回调当前页的位置
 */
public class PagingScrollHelper {

    private PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    private onPageChangeListener mOnPageChangeListener;

    /**
     * Last reported page; it starts at 0, so settling on the first item after setup fires no
     * callback.
     */
    private int mCurrentPage = 0;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        // attachToRecyclerView throws if the RecyclerView already has a different fling listener.
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once motion has fully stopped, so the snapped view is final.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                    return;
                }
                // PagerSnapHelper picks the child closest to the centre, the one it settles on.
                View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                // getPosition gives the adapter position, not the child index.
                int page = recyclerView.getLayoutManager().getPosition(snapView);
                // Settling again on the same page reports nothing.
                if (page != mCurrentPage) {
                    mCurrentPage = page;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(page);
                    }
                }
            }
        });
    }

    /**
     * 列表回到顶部后调用，页码从0重新计算
     */
    public void updateLayoutManger() {
        mCurrentPage = 0;
    }
}
