/*
 * Shows a swipeable banner with one page per banner entry, a row of indicator dots and a text
 * holding the 1-based number of the current page. updateBanner copies the entries and builds one
 * inner page view per entry. On first use, or when the page count changes, it attaches the pager
 * adapter, rebuilds the dots and resets to page 0. The view listens to its own ViewPager:
 * onPageSelected highlights the matching dot, stores the page index and fills that page's view
 * from the stored entries. The constructors must run init before updateBanner is called, because
 * init finds the child views.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResBannerShop;
import com.fenmevo.foodest.myview.ShopDisBannerInnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户排名主界面
 */
public class ShopDisBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mVpShopDis;
    /**
     * Page views, one per banner entry; this same list object is passed to the pager adapter and
     * is refilled on every update.
     */
    ArrayList<ShopDisBannerInnerView> mDataList = new ArrayList<>();
    private ShopDisInnerBannerAdaper mAdaper;
    private List<ResBannerShop> mBannerList;
    private Context mContext;
    private TextView mTvRanking;
    private int mCurrentPage;
    private LinearLayout mLlShopBannerIndicator;
    /**
     * Indicator dots, one per page index; comparing its size with the page count decides whether
     * the dots are rebuilt.
     */
    private List<ImageView> mTips = new ArrayList<>();

    public ShopDisBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ShopDisBanner(Context context) {
        this(context, null);
    }

    public ShopDisBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // The layout is attached to this view (attachToRoot true), so the returned root is this
        // view and the lookups below search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_shop_dis_banner, this, true);
        mVpShopDis = (ViewPager) view.findViewById(R.id.vp_shop_dis);
        mTvRanking = (TextView) view.findViewById(R.id.tv_ranking);
        mLlShopBannerIndicator = (LinearLayout) view.findViewById(
                R.id.ll_shop_banner_indicator);
        mBannerList = new ArrayList<>();
    }

    public void updateBanner(List<ResBannerShop> bannerList) {
        // A null or empty list leaves the banner showing whatever the previous call set.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }

        mBannerList.clear();
        mBannerList.addAll(bannerList);

        // New page views are created on every non-empty call, even when the count is unchanged.
        mDataList.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            mDataList.add(new ShopDisBannerInnerView(mContext));
        }

        // Pager setup happens on the first non-empty update and indicator dots are rebuilt whenever
        // the page count changes; other calls just refresh the adapter.
        if (mAdaper == null || mTips.size() != mDataList.size()) {
            if (mAdaper == null) {
                mAdaper = new ShopDisInnerBannerAdaper(mDataList);
                mVpShopDis.setAdapter(mAdaper);
                mVpShopDis.addOnPageChangeListener(this);
            } else {
                // Reached only when the count differs from an earlier setup, so the existing
                // adapter is refreshed instead of replaced.
                mAdaper.notifyDataSetChanged();
            }
            mCurrentPage = 0;

            mTips.clear();
            mLlShopBannerIndicator.removeAllViews();
            for (int i = 0; i < mDataList.size(); i++) {
                ImageView imageViewTip = new ImageView(mContext);
                // These 10x10 pixel params are replaced by the wrap-content params passed to
                // addView below.
                imageViewTip.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                mTips.add(imageViewTip);
                if (i == mCurrentPage) {
                    mTips.get(i)
                            .setBackgroundResource(R.mipmap.banner_checked_icon);
                } else {
                    mTips.get(i)
                            .setBackgroundResource(R.mipmap.banner_unchecked_icon);
                }

                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                // Margins are raw pixels and are not scaled to the screen.
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                mLlShopBannerIndicator.addView(imageViewTip, layoutParams);
                // The tag holds the dot's index, so a click moves the pager straight to that page.
                mTips.get(i).setTag(i);
                mTips.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpShopDis.setCurrentItem((int) v.getTag());
                    }
                });
            }
            // With two or more pages the pager moves to page 1 and then back to page 0; with one
            // page only the move to 0 is made.
            if (mDataList.size() > 1) {
                mVpShopDis.setCurrentItem(1);
            }
            mVpShopDis.setCurrentItem(0);
        } else {
            mAdaper.notifyDataSetChanged();
        }
        // Runs the selection logic directly so the dots, the number and the page content match
        // mCurrentPage after every non-empty update.
        onPageSelected(mCurrentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling overwrites the stored index with the leftmost visible page before any
        // selection arrives; it does not reload the page.
        mCurrentPage = position;
    }

    @Override
    public void onPageSelected(int position) {
        if (mDataList != null && mDataList.size() > 0) {
            setImageBackground(position);
        }

        mCurrentPage = position;

        loadData();
    }

    private void loadData() {
        // Requires mDataList to hold an entry at mCurrentPage; updateBanner keeps this by
        // resetting to 0 whenever the count changes.
        ShopDisBannerInnerView view = mDataList.get(mCurrentPage);
        // The shown rank is 1-based, e.g. page 0 shows "1".
        mTvRanking.setText((mCurrentPage + 1) + "");
        view.updateView(mBannerList, mCurrentPage);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 设置被选中图片的背景
     */
    private void setImageBackground(int selectItems) {
        // Exactly one dot gets the checked image when the index is in range; an index out of range
        // leaves every dot unchecked.
        for (int i = 0; i < mTips.size(); i++) {
            if (i == selectItems) {
                mTips.get(i).setBackgroundResource(R.mipmap.banner_checked_icon);
            } else {
                mTips.get(i).setBackgroundResource(R.mipmap.banner_unchecked_icon);
            }
        }
    }
}
