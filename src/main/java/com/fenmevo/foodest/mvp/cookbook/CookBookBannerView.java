/*
 * Shows banner images in a ViewPager with a row of dot indicators and flips pages automatically.
 * updateView rebuilds the pages and dots from a banner list, goes back to page 0, adds the page
 * listener once and restarts a 5000 ms auto-advance loop run by a Handler. The Handler and the
 * page listener share currentPage: the listener records where the user is, and the Handler
 * advances from there. The loop stops in onDetachedFromWindow and restarts in onAttachedToWindow
 * if pages exist. Tapping an image records a stat and opens a target chosen by its urlType.
 */
package com.fenmevo.foodest.mvp.cookbook;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenmevo.foodest.Adapter.AdapterIndexViewPager;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyActivityDetail;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResBannerCookBook;
import com.fenmevo.foodest.model.response.ResItemCookBanner;
import com.fenmevo.foodest.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CookBookBannerView extends RelativeLayout {
    ViewPager mVpIndexCookbook;
    LinearLayout mCookbookViewgroup;
    private ImageView mImageView;
    private MyOnPageChangeListener mOnPageChangeListener;
    /**
     * Fourth argument to BizUser.countStat for banner clicks.
     */
    private String strCountSuccess = "frgIndexCookBookCount";
    AdapterIndexViewPager mAdapter;
    ViewGroup.LayoutParams mLayoutParams;
    private List<ImageView> mImageViewList, mBannerTips, mCacheTipList;
    LinearLayout.LayoutParams mTipsLayoutParams;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this view, so messages
     * run on that thread.
     */
    private Handler mBannerSwitchHandler = new MyHandler();
    /**
     * Written by the page listener and by the Handler; it is the index the next auto-advance
     * starts from.
     */
    int currentPage;
    private Context mContext;

    public CookBookBannerView(Context context) {
        this(context, null);
    }

    public CookBookBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookBookBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_cookbook_banner, this, true);
        mVpIndexCookbook = (ViewPager) view.findViewById(R.id.vp_index_cookbook);
        mCookbookViewgroup = (LinearLayout) view.findViewById(R.id.cookbook_viewgroup);

        //一些数据初始化
        mImageViewList = new ArrayList<>();
        mAdapter = new AdapterIndexViewPager(mImageViewList, mContext);
        mVpIndexCookbook.setAdapter(mAdapter);
        // One params instance in pixels, shared by every page ImageView.
        mLayoutParams = new ViewGroup.LayoutParams(360, 225);
        mBannerTips = new ArrayList<>();
        mTipsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTipsLayoutParams.leftMargin = 5;
        mTipsLayoutParams.rightMargin = 5;
        mCacheTipList = new ArrayList<>();

    }

    public void updateView(List<ResBannerCookBook> bannerList) {
        // A null list is ignored and the current pages stay as they are.
        if (bannerList != null) {
            LogUtils.e("执行updateView");

            loadBannerData(bannerList);

            loadBannerTips(bannerList);

            mAdapter.notifyDataSetChanged();
            // Without this, a refreshed list could open mid-way through, or past the end of a
            // shorter list.
            if (mVpIndexCookbook.getCurrentItem() != 0) mVpIndexCookbook.setCurrentItem(0);
            // The null check makes sure the listener is added only once; repeated updates would
            // otherwise stack listeners.
            if (mOnPageChangeListener == null) {
                mOnPageChangeListener = new MyOnPageChangeListener();
                mVpIndexCookbook.addOnPageChangeListener(mOnPageChangeListener);
            }
            autoBanner();
        }
    }

    private void loadBannerData(List<ResBannerCookBook> bannerList) {
        // The pages are cleared and rebuilt in place because the adapter holds this same list.
        mImageViewList.clear();
        for (ResBannerCookBook banner : bannerList) {
            mImageView = new ImageView(mContext);
            mImageView.setLayoutParams(mLayoutParams);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(banner.getCover()).placeholder(R.drawable.default_img).centerCrop().into(mImageView);
            mImageViewList.add(mImageView);
            // Each view carries its banner as a tag, so the shared listener code reads the banner
            // back from the tapped view.
            mImageView.setTag(banner);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResBannerCookBook rbc = (ResBannerCookBook) v.getTag();
                    LogUtils.e("## rbc: " + rbc.toString());
                    // The stat is recorded before dispatch, so it is counted for every urlType,
                    // including values that open nothing.
                    BizUser.countStat("1.3.1." + rbc.getOrderValue(), "轮播图", "", strCountSuccess);
                    //url类型
                    if (rbc.getUrlType() == 0) {
                        Intent intent = new Intent(mContext, AtyWebView.class);
                        intent.putExtra("url", rbc.getUrl());
                        mContext.startActivity(intent);
                    } else if (1 == rbc.getUrlType()) {//内容
                        BizBanner.getContentData(rbc.getUrl(), ResItemCookBanner.class);
                    } else if (2 == rbc.getUrlType()) {// 作者
                        Intent intent = new Intent(mContext, AtyColumn.class);
                        intent.putExtra("authorId", rbc.getUrl());
                        mContext.startActivity(intent);
                    } else if (3 == rbc.getUrlType()) {// 活动
                        Intent intent = new Intent(mContext, AtyActivityDetail.class);
                        intent.putExtra("atyId", rbc.getUrl());
                        mContext.startActivity(intent);
                    } else if (4 == rbc.getUrlType()) {// 有赞链接
                        Intent intent = new Intent(mContext, AtyYouzanShop.class);
                        intent.putExtra("shopUrl", rbc.getUrl());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    private void loadBannerTips(List<ResBannerCookBook> bannerList) {

        //动态添加圆点
        if (bannerList.size() > 1 && bannerList.size() != mBannerTips.size()) {
            LogUtils.e("刷新指示器");
            mBannerTips.clear();
            mCookbookViewgroup.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                // The tag holds the dot's index, so a tap moves the pager to that page.
                imageView.setTag(i);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                if (i == 0) imageView.setBackgroundResource(R.mipmap.banner_checked_icon);
                else imageView.setBackgroundResource(R.mipmap.banner_unchecked_icon);
                imageView.setLayoutParams(mTipsLayoutParams);
                mBannerTips.add(imageView);
                mCookbookViewgroup.addView(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpIndexCookbook.setCurrentItem((int) v.getTag());
                    }
                });
            }
        } else if (bannerList.size() <= 1) {
            mBannerTips.clear();
            mCookbookViewgroup.removeAllViews();
        }
    }

    /**
     * 自动滚动Banner
     */
    private void autoBanner() {
        // Sending an immediate message and removing it at once, before the queue can run it, also
        // drops any pending delayed advance. Only the new 5000 ms message below then stays, so
        // repeated calls restart the timer and do not stack loops.
        if (mBannerSwitchHandler.sendEmptyMessage(0))
            mBannerSwitchHandler.removeMessages(0);
        //延时发送handler事件"0"，实现自动滚动
        mBannerSwitchHandler.sendEmptyMessageDelayed(0, 5000);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that onDetachedFromWindow stopped, but only once pages exist.
        if (!mImageViewList.isEmpty()) autoBanner();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting loop so it does not keep flipping a pager that is off screen.
        mBannerSwitchHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /***
     * 实现自动切换Banner的Handler
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps around at the end: with 3 images, currentPage 2 goes to 0, and 0 goes to 1.
            if ((currentPage + 1) == mImageViewList.size()) {
                currentPage = 0;
            } else {
                currentPage++;
            }
            mVpIndexCookbook.setCurrentItem(currentPage);
            //5秒后再调用MyHandler中的handleMessage方法
            sendEmptyMessageDelayed(0, 5000);
        }
    }


    /***
     * ViewPager滑动监听
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Keeps currentPage on the page being dragged, so the next auto-advance follows the
            // user's position.
            currentPage = position;
        }

        //这里是滑动banner点监听设置
        @Override
        public void onPageSelected(int position) {
            //将当前页对应的小圆点设为选中图标
            LogUtils.e(position + " @@@");
            // Iterates over the dots, not the pages, so with one or no banner nothing changes.
            for (int i = 0; i < mBannerTips.size(); i++) {
                if (i == position) mBannerTips.get(i).setBackgroundResource(R.mipmap.banner_checked_icon);
                else mBannerTips.get(i).setBackgroundResource(R.mipmap.banner_unchecked_icon);
            }
            currentPage = position;
        }
    }
}
