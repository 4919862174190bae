/*
 * Scales the cards of a horizontally scrolling RecyclerView so that the current card stays full
 * height and its two neighbours shrink, with the sizes blending while the user drags.
 * attachToRecyclerView registers a scroll listener, measures the page width once layout has run,
 * and hands the list to a CardLinearSnapHelper. Each scroll event adds dx to a running offset,
 * derives the current position from that offset, and rescales the cards around it. Call
 * setCurrentItemPos and setScale before attaching, because the posted measurement scrolls to the
 * stored position and every rescale reads the scale.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenmevo.foodest.util_module.common.DensityUtils;

/**
 * 使用方法：放在创建ViewPager创建之后
 *         CardScaleHelper cardScaleHelper = new CardScaleHelper();
 *         cardScaleHelper.setCurrentItemPos(3);
 *         cardScaleHelper.setScale(0.9f);
 *         cardScaleHelper.attachToRecyclerView(mViewPager);
 * */
public class CardScaleHelper {
    private RecyclerView mRecyclerView;

    /**
     * Running sum of horizontal scroll deltas; both the current position and the card scaling are
     * derived from it.
     */
    private int mCurrentItemOffset = 12;//当前滑动偏移
    /**
     * Stays 0 until the posted measurement in initWidth runs, and computeCurrentItemPos skips its
     * division while it is 0.
     */
    private int mOnePageWidth;//每页宽度
    private int mCardGalleryWidth;
    private int mCardWidth;

    private int mCurrentItemPos;//当前位置
    private float mScale = 0.9f;//缩放比例（左右两个item的缩放）

    private Context mContext;
    private CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();

    public int getCurrentItemOffset() {
        return mCurrentItemOffset;
    }

    public void attachToRecyclerView(final RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        if (mRecyclerView != null) {
            mContext = mRecyclerView.getContext();
            //监听，当ReyclerView的滚动停止后，要确保所有卡片都能恢复原状
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops, this sets the snap helper's flag if the offset
                        // sits exactly at the first page or the last page. For example, 5 items
                        // with 900px pages put the last page at an offset of 3600.
                        mLinearSnapHelper.mNoNeedToScroll = mCurrentItemOffset == 0 || mCurrentItemOffset == getDestItemOffset(mRecyclerView.getAdapter().getItemCount() - 1);
                    } else {
                        mLinearSnapHelper.mNoNeedToScroll = false;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mCurrentItemOffset += dx;//将dx即水平偏移量加起来，并赋值到当前偏移量

                    //计算当前位置
                    computeCurrentItemPos();

                    LogUtils.v(String.format("dx=%s, dy=%s, mScrolledX=%s", dx, dy, mCurrentItemOffset));

                    // Rescaling runs after the position update, so the offset and the position
                    // agree.
                    onScrolledChangedCallback();

                }
            });
            initWidth();
            mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
        }
    }

    /**
     * 初始化卡片宽度
     */
    private void initWidth() {

        // Posted so that the measurement runs after the RecyclerView has laid out its children.
        // Before that, getChildAt(0) may be absent or have no width yet.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

                if (layoutManager != null) {

                    int firstVisibleItemWidth = 0;

                    //获取第一张显示的的卡片宽度
                    View firstVisibleItemView = layoutManager.getChildAt(0);
                    if (firstVisibleItemView != null) {
                        firstVisibleItemWidth = firstVisibleItemView.getWidth();
                        // The page width is the first child's width minus 48dp, converted to
                        // pixels for the screen's density.
                        mCardGalleryWidth = firstVisibleItemWidth-DensityUtils.dp2px(mContext,48);
                        mCardWidth = mCardGalleryWidth;

                        //滑动一页距离就是卡片宽度
                        mOnePageWidth = mCardWidth;

                        // Moves to the position stored before attaching, then applies the starting
                        // scales.
                        mRecyclerView.smoothScrollToPosition(mCurrentItemPos);

                        onScrolledChangedCallback();
                    }
                }
            }
        });
    }


    public void setmCurrentItemOffset(int mCurrentItemOffset){
        this.mCurrentItemOffset = mCurrentItemOffset;
    }


    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    /**
     * Offset at which the given position is exactly aligned. For example, position 4 with 900px
     * pages gives 3600.
     */
    private int getDestItemOffset(int destPos) {
        return mOnePageWidth * destPos;
    }

    /**
     * 计算mCurrentItemPos
     */
    private void computeCurrentItemPos() {
        if (mOnePageWidth > 0) {
            // Integer division rounds down, so the position stays on the left card until a full
            // page has been crossed. For example, an offset of 1350 with 900px pages gives
            // position 1.
            mCurrentItemPos = mCurrentItemOffset / mOnePageWidth;
        }
    }

    /**
     * RecyclerView位移事件监听, view大小随位移事件变化
     */
    private void onScrolledChangedCallback() {
        // The part of the offset past the start of the current page. The percent is that part as a
        // fraction of a page, kept at 0.0001 or more.
        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth;
        float percent = (float) Math.max(Math.abs(offset) * 1.0 / mOnePageWidth, 0.0001);

        LogUtils.d(String.format("offset=%s, percent=%s", offset, percent));

        View leftView = null;
        View rightView = null;
        View currentView;
        if (mCurrentItemPos > 0) {
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        }

        currentView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);

        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1) {
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        }

        // With mScale 0.9 and percent 0.5, both scales are 0.95. Near rest, the neighbours are
        // close to 0.9 and the current card close to 1.0. Only the Y scale changes, so card widths
        // and spacing stay the same.
        float leftScale = mScale + (1 - mScale) * percent;
        float rightScale = 1 + (mScale - 1) * percent;
        if (leftView != null) {
            leftView.setScaleY(leftScale);
        }
        if (currentView != null) {
            currentView.setScaleY(rightScale);
        }
        if (rightView != null) {
            rightView.setScaleY(leftScale);
        }
    }


    public void setScale(float scale) {
        mScale = scale;
    }

}
