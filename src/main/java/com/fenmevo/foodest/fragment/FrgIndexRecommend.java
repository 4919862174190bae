/*
 * Drives the recommend page: a banner carousel, a hot/followed column grid, cookbook, shop and
 * evaluation sections, and a paged recent-content list, all inside one pull-to-refresh scroll
 * view. Init and refresh methods start BizBanner requests, and replies return on mBus as a MyList
 * tagged with a response class. initSubscription routes each reply to a set method that fills a
 * backing list and creates that section's adapter on first data. A global-layout listener records
 * section positions, and the scroll listener compares them with the offset to drive a sticky title
 * bar and a back-to-top icon.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterColumnGridView;
import com.fenmevo.foodest.Adapter.AdapterIndexViewPager;
import com.fenmevo.foodest.Adapter.AdapterItemIndexContent;
import com.fenmevo.foodest.Adapter.AdapterItemIndexCookBook;
import com.fenmevo.foodest.Adapter.AdapterItemIndexEvaluating;
import com.fenmevo.foodest.Adapter.AdapterItemIndexShopDis;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyActivityDetail;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtyColumnAll;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerRec;
import com.fenmevo.foodest.model.response.ResColumnFocus;
import com.fenmevo.foodest.model.response.ResColumnHot;
import com.fenmevo.foodest.model.response.ResIndexItemCookbook;
import com.fenmevo.foodest.model.response.ResIndexItemEvaluating;
import com.fenmevo.foodest.model.response.ResIndexShopDis;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.model.response.ResItemIndexBase;
import com.fenmevo.foodest.model.response.ResItemRec;
import com.fenmevo.foodest.model.response.ResItemRecBanner;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyGridView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own page-change listener for the carousel, its own refresh listener for the
 * scroll view, and its own touch listener for the title bar.
 */
public class FrgIndexRecommend extends Frg_Base implements ViewPager.OnPageChangeListener, PullToRefreshBase.OnRefreshListener2, View.OnTouchListener {

    @Bind(R.id.vp_index_recommend)
    ViewPager indexViewPager;
    @Bind(R.id.index_viewgroup)
    ViewGroup group;
    @Bind(R.id.prsv_index_rec)
    PullToRefreshScrollView prsv_index_rec;
    @Bind(R.id.parent)
    ViewGroup parent;
    @Bind(R.id.v_inner)
    ViewGroup vInner;
    @Bind(R.id.rl_vp)
    RelativeLayout rlVp;
    @Bind(R.id.tv_hot_column)
    TextView tvHotColumn;//热门专栏
    @Bind(R.id.tv_focused_column)
    TextView tvFocusedColumn;//关注专栏


    @Bind(R.id.mgv_rec_inner)
    MyGridView gridViewInner;

    @Bind(R.id.ll_column_more)
    LinearLayout llColumnMore;//专栏更多

    @Bind(R.id.mlv_cookbook)
    MyListView mlvCookBook;//美食菜谱
    @Bind(R.id.ll_cook_more)
    LinearLayout llCookMore;//菜谱 更多

    @Bind(R.id.ll_cook_no_data)
    LinearLayout llNoCookData;//没有菜谱数据时的界面
    @Bind(R.id.mgv_shopdis)
    MyGridView mgvShopdis;//逛店推荐
    @Bind(R.id.ll_shopdis_no_data)
    LinearLayout llShopdisNodata;//没有逛店数据时的界面
    @Bind(R.id.ll_shopdis_more)
    LinearLayout llShopdisMore;//逛店更多
    @Bind(R.id.mgv_evaluating)
    MyGridView mgvEvaluating;//美食评测
    @Bind(R.id.ll_evaluating_no_data)
    LinearLayout llEvaluatingNodata;//没有评测数据时的界面
    @Bind(R.id.ll_evaluating_more)
    LinearLayout llEvaluatingMore;//评测更多

    @Bind(R.id.mlv_index_show)
    MyListView mlvIndexShow;//首页展示列表

    @Bind(R.id.ll_cookbook_inner)
    LinearLayout llCookbookInner;//内容布局

    @Bind(R.id.ll_shop_inner)
    LinearLayout llShopInner;

    @Bind(R.id.ll_evaluating_inner)
    LinearLayout llEvaluatingInner;

    @Bind(R.id.tv_top_title_left)
    TextView tvTopTitleLeft;//顶部title-left
    @Bind(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @Bind(R.id.ll_top_title_right)
    LinearLayout llTopTitleRight;

    @Bind(R.id.ll_near_update)
    LinearLayout llNearUpdate;//最近更新

    @Bind(R.id.tv_cook_book_text)
    TextView tvCookBookText;//美食菜谱
    /**
     * Top of the cookbook block within its parent, re-read by the global-layout listener. It is
     * the lower bound of the COOK_BOOK title range and the scroll target for a title tap in that
     * range.
     */
    int mCookBookTop;
    @Bind(R.id.tv_shop_text)
    TextView tvShopText;//逛店介绍
    /**
     * Top of the shop block; the scroll target when the title bar shows the shop section.
     */
    int mShopTop;
    @Bind(R.id.tv_evaluating_text)
    TextView tvEvaluatingText;//美食评测
    /**
     * Top of the evaluation block; the scroll target for the EVALUATING title.
     */
    int mEvaluatingTop;
    @Bind(R.id.tv_near_update_text)
    TextView tvNearUpdateText;//最近更新
    /**
     * Top of the recent-update block; the scroll target for the NEAR_UPDATE title and the base of
     * mNearUpdateFontBottom.
     */
    int mNearUpdateTop;

    /**
     * These three boundaries are compared with the scroll offset plus the title bar height. Each
     * section's range ends where the next section's label text ends.
     */
    int mShopFontBottom;//逛店推荐文字的底部
    int mEvaluatingFontBottom;//美食评测文字的底部
    int mNearUpdateFontBottom;//最近更新的文字的底部

    @Bind(R.id.iv_top)
    ImageView ivTop;//回到顶部

    /**
     * Kept so that a new banner request can cancel the one still in flight. The banner-content
     * subscription also replaces it when it reloads banners.
     */
    private Call bannerCall;
    private List<ResBannerRec> bannerList = new ArrayList<>();
    private List<ResItemBase> contentList = new ArrayList<>();//文章列表
    private Call contentCall;
    private List<ResColumnHot> hotColumnList = new ArrayList<>();//热门专栏列表
    private List<ResColumnFocus> focusedColumnList = new ArrayList<>();//已关注专栏列表
    private Call hotColumnCall;//热门专栏接口调用
    private Call focusColumnCall;//关注专栏接口调用
    /**
     * Both adapters wrap the live hotColumnList and focusedColumnList instances. Those lists are
     * therefore cleared and refilled in place and then notified, never reassigned.
     */
    private AdapterColumnGridView adapterHotColumn, adapterFocusColumn;//热门专栏适配器，已关注适配器
    private List<ResIndexItemCookbook> cookbookList = new ArrayList<>();//美食菜谱
    private AdapterItemIndexCookBook cookbookAdapter;
    private List<ResIndexShopDis> shopdisList = new ArrayList<>();//逛店推荐列表
    private List<ResIndexItemEvaluating> evaluatingList = new ArrayList<>();//美食测评列表
    private AdapterItemIndexShopDis shopdisAdapter;
    private AdapterItemIndexEvaluating evaluatingAdapter;
    /**
     * Passed to AdapterIndexViewPager by reference, so setBannerData clears and refills this same
     * list instead of replacing it.
     */
    List<ImageView> imageViewList = new ArrayList<>();//轮播广告页面的imageview集合
    private AdapterIndexViewPager mAdapter;//轮播广告adapter
    /**
     * Holds one dot view per banner, built only when there are at least two banners;
     * setImageBackground walks this list.
     */
    private List<ImageView> tips = new ArrayList<>();//轮播广告页面点的集合
    /**
     * Set by both page-change callbacks and advanced by MyHandler, so the auto-switch continues
     * from whatever page the user last left.
     */
    private int currentPage;//轮播广告当前页

    /**
     * Release date of the last item in contentList, stored as text. onPullUpToRefresh passes it as
     * the first argument so the next page follows the items already shown.
     */
    private String mTimeStamp;//每次刷新的时候传递此参数

    /**
     * Decides whether incoming hot or followed column data also resizes gridViewInner, because
     * only the visible tab's grid width is changed.
     */
    int currentColumnPos = 0;//当前显示专栏的类型，热门专栏为0；关注专栏为1

    //统计
    private String strCountSuccess = "frgIndexRecCount";

    /**
     * Written on every scroll event from the ranges below, and read by the title bar's left and
     * right click handlers.
     */
    int mCurrentLocation = -1;//当前滚动到的条形目的标识，-1为初始位置未滚动到最近更新
    private static final int UNKNOW = -1;
    private static final int COOK_BOOK = 0;
    private static final int SHOP = 1;
    private static final int EVALUATING = 2;
    private static final int NEAR_UPDATE = 3;

    /**
     * Picks the section whose label the title bar is currently over. t is the scroll offset, and
     * tempT adds the bar height, so ranges are tested at the bar's lower edge. Example: bar 120,
     * mCookBookTop 900, mShopFontBottom 2000, mEvaluatingFontBottom 3000. Then t 1850 gives tempT
     * 1970, which is COOK_BOOK, while t 1900 gives 2020, which is SHOP.
     */
    PullToRefreshScrollView.OnRefreshScrollChangedListener myOnRefreshScrollChangeListener=new PullToRefreshScrollView.OnRefreshScrollChangedListener() {

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            //文章 开始位置
            int tempT=t+llTopTitle.getHeight();
            // Only this first test uses t itself, which starts the cookbook range 26 pixels before
            // the block's top; the remaining tests use tempT.
            if (t >= mCookBookTop - 26 && tempT < mShopFontBottom) {//对应为美食菜谱
                mCurrentLocation = COOK_BOOK;
                changeTopTitle(true, true, getResources().getString(R.string.rec_cookbook));
            } else if (tempT >= mShopFontBottom && tempT < mEvaluatingFontBottom) {//对应逛店推荐
                mCurrentLocation = SHOP;
                changeTopTitle(true, true, getResources().getString(R.string.rec_shopdis));
            } else if (tempT >= mEvaluatingFontBottom && tempT < mNearUpdateFontBottom) {//对应美食测评
                mCurrentLocation = EVALUATING;
                changeTopTitle(true, true, getResources().getString(R.string.rec_evaluating));
            } else if (tempT >= mNearUpdateFontBottom) {//对应最近更新
                mCurrentLocation = NEAR_UPDATE;
                // The recent-update section has no more link, so the right part of the bar is
                // hidden here.
                changeTopTitle(true, false, "最近更新");
            } else {
                // Above the cookbook block no range matches, so the bar is hidden and title clicks
                // have no section to act on.
                mCurrentLocation = UNKNOW;
                changeTopTitle(false, false, "");
            }
            // evaluatingWH is reused as scratch space: getLocationOnScreen writes the
            // recent-update label's screen x and y into it.
            tvNearUpdateText.measure(0,0);
            tvNearUpdateText.getLocationOnScreen(evaluatingWH);
            //根据View的左上角坐标来判断图标的显示与隐藏
            if (evaluatingWH[1] > DensityUtils.dp2px(getActivity(),-812)) {
                if (ivTop.getVisibility() == View.VISIBLE) {
                    ivTop.setVisibility(View.GONE);
                }
            } else {
                if (ivTop.getVisibility() != View.VISIBLE) {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }

        }
    };
    /**
     * 一些监听事件
     */
    View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId())
            {
                case R.id.iv_top:
                    // Scrolls the inner scroll view smoothly back to y 0. The x argument is the
                    // pull-to-refresh view's own on-screen x, read into prsvWH.
                    prsv_index_rec.measure(0,0);
                    prsv_index_rec.getLocationOnScreen(prsvWH);
                    prsv_index_rec.getScrollView().smoothScrollTo(prsvWH[0], 0);
                    break;
            }
        }
    };
    /**
     * Read when hot-column data arrives: a value of 0 clears hotColumnList before the new data is
     * set.
     */
    private int actionType = 0;//0为下拉刷新 1为上拉加载
    /**
     * Message 1006 reloads the hot columns and, for an online user, clears and reloads the
     * followed columns; any other message is ignored. It is posted with a short delay from
     * onResume and from login, logout and follow replies.
     */
    private Handler focusColumnDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1006) {
                //刷新热门专栏的数据
                if (hotColumnCall != null) {
                    hotColumnCall.cancel();
                }
                hotColumnCall = BizBanner.getColumnData();

                if (Aty_Base.isUserOnline) {
                    //刷新关注专栏的数据
                    if (focusColumnCall != null) {
                        focusColumnCall.cancel();
                    }
                    // setFocusColumnListData appends rather than replaces. The list is therefore
                    // emptied and the adapter notified before the new request, or old rows would
                    // repeat.
                    focusedColumnList.clear();
                    if (adapterFocusColumn != null) {
                        adapterFocusColumn.notifyDataSetChanged();
                    }
                    focusColumnCall = BizBanner.getFocusColumns();
                }
            }
        }
    };
    /**
     * Holds only a weak reference to this fragment; onDestroy clears its queue and sets it to
     * null.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * 热门专栏条目点击相关监听
     */
    AdapterColumnGridView.OnItemClickListener onItemClickListenerHot = new AdapterColumnGridView.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            ResColumnHot column = hotColumnList.get(position);
            if (column != null) {
                BizUser.countStat("1.1.2."+"A"+position, "热门专栏", "", strCountSuccess);
                Intent i = new Intent(mContext, AtyColumn.class);
                i.putExtra("title", column.getAuthorName());
                i.putExtra("authorId", column.getAuthorId());
                mContext.startActivity(i);
            }

        }
    };
    //记录关注状态，关注为true，取消关注为false
    private boolean isFocused = false;
    /**
     * Reply flags handed to focusColumns and matched in subMsg, which tell which grid's follow
     * click a reply belongs to.
     */
    private String strHotFocusSuccess = "frgIndexRecommendHotFocusSuccess";//热门专栏点击关注返回
    private String strFocusFocusSuccess = "frgIndexRecommendFocusFocusSuccess";//关注专栏点击关注返回
    /**
     * Flips the column's status and follower count locally before the request, so the grid shows
     * the change at once. isFocused records the direction, which picks the toast when the reply
     * flag comes back. A status other than USER_UNFOCUS or USER_FOCUSED does nothing, and an
     * offline user is sent to login instead.
     */
    AdapterColumnGridView.OnColumnFocusClickListener onColumnFocusClickListenerHot = new AdapterColumnGridView.OnColumnFocusClickListener() {

        @Override
        public void onColumnFocusClickListener(int position) {
            ResColumnHot column = hotColumnList.get(position);
            if (column != null) {
                if (Aty_Base.isUserOnline) {
                    if (column.getFocusStatus().equals("USER_UNFOCUS")) {
                        isFocused = true;
                        column.setFocusStatus("USER_FOCUSED");
                        column.setFocusNum(column.getFocusNum() + 1);
                        BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CONFIRM", strHotFocusSuccess);
                    } else if (column.getFocusStatus().equals("USER_FOCUSED")) {
                        isFocused = false;
                        column.setFocusStatus("USER_UNFOCUS");
                        column.setFocusNum(column.getFocusNum() -1);
                        BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CANCEL", strHotFocusSuccess);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), AtyLogin.class);
                    startActivity(intent);
                }
            }

        }
    };

    /**
     * 完成关注专栏点击相关监听
     */
    AdapterColumnGridView.OnItemClickListener onItemClickListenerFocus = new AdapterColumnGridView.OnItemClickListener() {
        // Works like the hot grid's click, but reads focusedColumnList and counts with tab letter
        // B, for example 1.1.2.B0 for the first item.
        @Override
        public void onItemClickListener(int position) {
            ResColumnFocus column = focusedColumnList.get(position);
            if (column != null) {
                BizUser.countStat("1.1.2."+"B"+position, "关注专栏", "", strCountSuccess);
                Intent i = new Intent(mContext, AtyColumn.class);
                i.putExtra("title", column.getAuthorName());
                i.putExtra("authorId", column.getAuthorId());
                mContext.startActivity(i);
            }

        }
    };
    /**
     * Applies the same optimistic toggle to focusedColumnList and tags the request with
     * strFocusFocusSuccess. Both toggle listeners share isFocused, so the toast reflects whichever
     * toggle ran most recently.
     */
    AdapterColumnGridView.OnColumnFocusClickListener onColumnFocusClickListenerFocus = new AdapterColumnGridView.OnColumnFocusClickListener() {

        @Override
        public void onColumnFocusClickListener(int position) {
            ResColumnFocus column = focusedColumnList.get(position);
            if (column != null) {
                if (Aty_Base.isUserOnline) {
                    if (column.getFocusStatus().equals("USER_UNFOCUS")) {
                        isFocused = true;
                        column.setFocusStatus("USER_FOCUSED");
                        column.setFocusNum(column.getFocusNum() + 1);
                        BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CONFIRM", strFocusFocusSuccess);
                    } else if (column.getFocusStatus().equals("USER_FOCUSED")) {
                        isFocused = false;
                        column.setFocusStatus("USER_UNFOCUS");
                        column.setFocusNum(column.getFocusNum() -1);
                        BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CANCEL", strFocusFocusSuccess);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), AtyLogin.class);
                    startActivity(intent);
                }
            }

        }
    };

    /**
     * Items lacking a content type, text type or content id only raise a toast. Otherwise the
     * click is counted as 1.1.3.<position> and goDstPage opens the content.
     */
    AdapterItemIndexCookBook.OnIndexCookBookItemClickListener onIndexCookBookItemClickListener = new AdapterItemIndexCookBook.OnIndexCookBookItemClickListener() {
        @Override
        public void onIndexCookBookItemClickListener(int position) {
            ResItemIndexBase item = cookbookList.get(position);
            if (item != null) {
                if (TextUtils.isEmpty(item.getContentType()) || TextUtils.isEmpty(item.getTextType()) || TextUtils.isEmpty(item.getContentId())) {
                    HJToast.showShort("文章不存在");
                    return;
                }
                //1.1.3
                BizUser.countStat("1.1.3" + "." + position, "今天吃什么", "", strCountSuccess);
                goDstPage(item.getContentType(), item.getTextType(), item.getContentId());

            }
        }
    };
    /*
      美食菜谱点击头像 跳转
     */
    AdapterItemIndexCookBook.OnIndexCookBookAvatarClickListener onIndexCookBookAvatarClickListener = new AdapterItemIndexCookBook.OnIndexCookBookAvatarClickListener() {
        @Override
        public void onIndexCookBookAvatarClickListener(int position) {
            ResItemIndexBase item = cookbookList.get(position);
            if (item != null) {
                Intent intent = new Intent(getActivity(), AtyColumn.class);
                intent.putExtra("authorId", item.getAuthorId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        }
    };
    /**
     * Applies the same empty-field checks as the cookbook click, counted under 1.1.4.
     */
    AdapterItemIndexShopDis.OnIndexShopdisItemClickListener onIndexShopdisItemClickListener = new AdapterItemIndexShopDis.OnIndexShopdisItemClickListener() {
        @Override
        public void onIndexShopdisItemClickListener(int position) {
            ResIndexShopDis item = shopdisList.get(position);
            if (item != null) {
                if (TextUtils.isEmpty(item.getContentType()) || TextUtils.isEmpty(item.getTextType()) || TextUtils.isEmpty(item.getContentId())) {
                    HJToast.showShort("文章不存在");
                    return;
                }
                //1.1.4
                BizUser.countStat("1.1.4" + "." + position, "今天去哪吃", "", strCountSuccess);
                goDstPage(item.getContentType(), item.getTextType(), item.getContentId());
            }
        }
    };
    /**
     * Opens the author's column screen with the shop item's title.
     */
    AdapterItemIndexShopDis.OnIndexShopdisAvatarClickListener onIndexShopdisAvatarClickListener = new AdapterItemIndexShopDis.OnIndexShopdisAvatarClickListener() {
        @Override
        public void onIndexShopdisAvatarClickListener(int position) {
            ResIndexShopDis item = shopdisList.get(position);
            if (item != null) {
                Intent intent = new Intent(getActivity(), AtyColumn.class);
                intent.putExtra("authorId", item.getAuthorId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        }
    };
    /**
     * 美食测评点击
     */
    AdapterItemIndexEvaluating.OnIndexEvaluatingItemClickListener onIndexEvaluatingItemClickListener = new AdapterItemIndexEvaluating.OnIndexEvaluatingItemClickListener() {
        @Override
        public void onIndexEvaluatingItemClickListener(int position) {
            ResIndexItemEvaluating item = evaluatingList.get(position);
            if (item != null) {
                if (TextUtils.isEmpty(item.getContentType()) || TextUtils.isEmpty(item.getTextType()) || TextUtils.isEmpty(item.getContentId())) {
                    HJToast.showShort("文章不存在");
                    return;
                }
                BizUser.countStat("1.1.5" + "." + position, "美食侦探", "", strCountSuccess);
                goDstPage(item.getContentType(), item.getTextType(), item.getContentId());
            }
        }
    };
    /**
     * 美食测评点击头像 跳转
     */
    AdapterItemIndexEvaluating.OnIndexEvaluatingAvatarClickListener onIndexEvaluatingAvatarClickListener = new AdapterItemIndexEvaluating.OnIndexEvaluatingAvatarClickListener() {
        @Override
        public void onIndexEvaluatingAvatarClickListener(int position) {
            ResIndexItemEvaluating item = evaluatingList.get(position);
            if (item != null) {
                Intent intent = new Intent(getActivity(), AtyColumn.class);
                intent.putExtra("authorId", item.getAuthorId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        }
    };
    private AdapterItemIndexContent contentAdapter;
    /*
    最近更新操作头像
     */
    AdapterItemIndexContent.OnIndexContentAvatarClickListener onIndexContentAvatarClickListener = new AdapterItemIndexContent.OnIndexContentAvatarClickListener() {
        @Override
        public void onIndexContentAvatarClickListener(int position) {
            ResItemBase item = contentList.get(position);
            if (item != null) {
                Intent intent = new Intent(getActivity(), AtyColumn.class);
                intent.putExtra("authorId", item.getAuthorId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        }
    };
    /*
    最近更新条目点击
     */
    AdapterItemIndexContent.OnIndexContentItemClickListener onIndexContentItemClickListener = new AdapterItemIndexContent.OnIndexContentItemClickListener() {
        @Override
        public void onIndexContentItemClickListener(int position) {
            ResItemBase item = contentList.get(position);
            if (item != null) {
                if (TextUtils.isEmpty(item.getContentType()) || TextUtils.isEmpty(item.getTextType()) || TextUtils.isEmpty(item.getContentId())) {
                    HJToast.showShort("文章不存在");
                    return;
                }

                if (!TextUtils.isEmpty(item.getTopicType() + "") && "1".equals(item.getTopicType() + "")) {
                    BizUser.countStat("1.1.6" + "." + position, "最近更新", item.getContentId(), strCountSuccess);
                    goDstPage(item.getContentType(), item.getTextType(), item.getContentId(), "1", item.getTitle(), item.getSummary(), item.getBgImg());
                } else {
                    goDstPage(item.getContentType(), item.getTextType(), item.getContentId());
                }

            }
        }
    };
    /**
     * Scratch arrays for getLocationOnScreen, holding x then y. They are reused on every scroll
     * event and every back-to-top tap.
     */
    private int[] evaluatingWH = {0, 0};
    private int[] prsvWH = {0, 0};

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_index_recommend;
    }

    /**
     * Runs with the views already bound and only wires listeners and adapters; data loading is
     * left to initData.
     */
    @Override
    protected void initView(View view) {
        parent.requestFocus();
        // BOTH enables two gestures: pull-down reloads through onPullDownToRefresh, and pull-up
        // loads the next content page through onPullUpToRefresh.
        prsv_index_rec.setMode(PullToRefreshBase.Mode.BOTH);
        prsv_index_rec.setOnRefreshListener(this);
        // These views use this fragment's onClick, while ivTop below has its own listener.
        tvHotColumn.setOnClickListener(this);
        tvFocusedColumn.setOnClickListener(this);
        llColumnMore.setOnClickListener(this);
        llCookMore.setOnClickListener(this);
        llShopdisMore.setOnClickListener(this);
        llEvaluatingMore.setOnClickListener(this);
        tvTopTitleLeft.setOnClickListener(this);
        llTopTitleRight.setOnClickListener(this);

        // Created with the empty image list so that onResume has an adapter to notify before any
        // banner arrives; setBannerData reuses it.
        mAdapter = new AdapterIndexViewPager(imageViewList, mContext);

        prsv_index_rec.setOnRefreshScrollChangedListener(myOnRefreshScrollChangeListener);

        ivTop.setOnClickListener(myOnClickListener);
        //添加监听器，来监听一些控件的位置等信息，好使滚动到指定位置
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCookBookTop = llCookbookInner.getTop();
                mShopTop = llShopInner.getTop();
                mEvaluatingTop = llEvaluatingInner.getTop();
                mNearUpdateTop = llNearUpdate.getTop();

                // Adds the section top, the label's bottom in the parent, and half the label
                // height left over after the font's ascent-to-descent span. Example: mShopTop
                // 1500, label bottom 60, height 48 and font span 40 give 1500 + 60 + 4 = 1564.
                mShopFontBottom = (int) (mShopTop + tvShopText.getBottom() + (tvShopText.getHeight() - (tvShopText.getPaint().getFontMetrics().descent - tvShopText.getPaint().getFontMetrics().ascent)) / 2);
                mEvaluatingFontBottom = (int) (mEvaluatingTop + tvEvaluatingText.getBottom() + (tvEvaluatingText.getHeight() - (tvEvaluatingText.getPaint().getFontMetrics().descent - tvEvaluatingText.getPaint().getFontMetrics().ascent)) / 2);
                mNearUpdateFontBottom = (int) (mNearUpdateTop + tvNearUpdateText.getBottom() + (tvNearUpdateText.getHeight() - (tvNearUpdateText.getPaint().getFontMetrics().descent - tvNearUpdateText.getPaint().getFontMetrics().ascent)) / 2);
            }
        });

        // Presses inside the visible bar are consumed in onTouch.
        llTopTitle.setOnTouchListener(this);

    }

    //轮播图自动翻页
    private void autoBanner() {
        // sendEmptyMessage queues message 0, and removeMessages then drops every queued 0,
        // including any earlier delayed switch. Called on the handler's thread, this leaves only
        // the new delayed switch pending.
        if (myHandler.sendEmptyMessage(0)) {
            myHandler.removeMessages(0);
        }

        myHandler.sendEmptyMessageDelayed(0, AUTO_SWITCH_TIME);
    }

    /**
     * The topic type is turned into text before the call. goDstPage also receives the title,
     * summary and background image.
     */
    private void onBannerItemClick(ResItemRecBanner resItemContent) {
        if (resItemContent != null) {
                LogUtils.e("## resItemContent: " + resItemContent.toString());
                goDstPage(resItemContent.getContentType(), resItemContent.getTextType(), resItemContent.getContentId(), "" + resItemContent.getTopicType(), resItemContent.getTitle(), resItemContent.getSummary(), resItemContent.getBgImg());

        }
    }

    /**
     * Message 0 moves the banner on one page and then reschedules itself. Autoplay is therefore a
     * self-renewing chain that ends only when the queue is cleared.
     */
    class MyHandler extends Handler {
        private final WeakReference<FrgIndexRecommend> mFrgRef;

        MyHandler(FrgIndexRecommend frgIndexRecommend) {
            this.mFrgRef = new WeakReference<>(frgIndexRecommend);
        }

        @Override
        public void handleMessage(Message msg) {
            FrgIndexRecommend frg = mFrgRef.get();
            // Once the fragment is gone or detached, the chain is stopped by clearing everything
            // queued.
            if (frg == null || frg.isDetached()) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (indexViewPager != null) {
                switch (msg.what) {
                    case 0:
                        // Wraps after the last banner: with three banners, page 2 goes to 0 and
                        // page 1 goes to 2.
                        if ((currentPage + 1) == bannerList.size()) {
                            currentPage = 0;
                        } else {
                            currentPage++;
                        }
                        indexViewPager.setCurrentItem(currentPage);
                        myHandler.sendEmptyMessageDelayed(0, AUTO_SWITCH_TIME);
                        break;
                }
            }
        }
    }

    /**
     * Jumps immediately, unlike the smooth back-to-top scroll, and keeps the current horizontal
     * position.
     */
    private void scrollToTargetView(int targetViewTop) {
        prsv_index_rec.getScrollView().scrollTo(prsv_index_rec.getScrollView().getScrollX(), targetViewTop);
    }

    /**
     * Tab clicks are counted before the grid switches. The followed tab needs a logged-in user and
     * otherwise opens login. The more buttons post a tag string on RxBus.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hot_column:
                //1.1.2
                BizUser.countStat("1.1.2" + "." + "A", "热门专栏", "", strCountSuccess);
                switchColumn("Hot");
                break;
            case R.id.tv_focused_column:
                //1.1.2
                BizUser.countStat("1.1.2" + "." + "B", "关注专栏", "", strCountSuccess);
                if (Aty_Base.isUserOnline) {
                    switchColumn("Focus");
                } else {
                    Intent intent = new Intent(getActivity(), AtyLogin.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_column_more:
                Intent intent = new Intent(getActivity(), AtyColumnAll.class);
                startActivity(intent);
                break;
            case R.id.ll_cook_more:
                RxBus.getInstance().post("FrgCookTag");
                break;
            case R.id.ll_shopdis_more:
                RxBus.getInstance().post("FrgShopTag");
                break;
            case R.id.ll_evaluating_more:
                RxBus.getInstance().post("FrgEvaluatingTag");
                break;
            // Scrolls to the top of the section currently under the title bar; when no section is
            // set, nothing happens.
            case R.id.tv_top_title_left:
                switch (mCurrentLocation) {
                    case COOK_BOOK:
                        scrollToTargetView(mCookBookTop);
                        break;
                    case SHOP:
                        scrollToTargetView(mShopTop);
                        break;
                    case EVALUATING:
                        scrollToTargetView(mEvaluatingTop);
                        break;
                    case NEAR_UPDATE:
                        scrollToTargetView(mNearUpdateTop);
                        break;
                    default:
                        break;
                }
                break;
            // The right part is hidden in the recent-update range, so that case has no branch.
            case R.id.ll_top_title_right:
                switch (mCurrentLocation) {
                    case COOK_BOOK:
                        RxBus.getInstance().post("FrgCookTag");
                        break;
                    case SHOP:
                        RxBus.getInstance().post("FrgShopTag");
                        break;
                    case EVALUATING:
                        RxBus.getInstance().post("FrgEvaluatingTag");
                        break;
                    default:
                        break;
                }
                break;

        }

    }

    /**
     * Empties the list first because setCookBookData appends. The reply comes back as a MyList of
     * ResIndexItemCookbook.
     */
    private void initCookData() {
        cookbookList.clear();
        BizBanner.getRecommendList("MENU", "", ResIndexItemCookbook.class);
    }

    /**
     * Sizes the grid at one 256 dp cell per item, so every item sits in a single row. At density 2
     * with three items the grid is 1536 by 344 pixels.
     */
    private void initShopDisGridView(int columnNum) {
        mgvShopdis.setNumColumns(columnNum);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 256) * columnNum, DensityUtils.dp2px(getActivity(), 172));
        params.leftMargin = DensityUtils.dp2px(getActivity(), 4);
        params.rightMargin = DensityUtils.dp2px(getActivity(), 4);

        mgvShopdis.setHorizontalSpacing(-14);
        mgvShopdis.setLayoutParams(params);

    }

    /**
     * Uses the same single-row sizing for the column grid, 135 dp wide per item and 152 dp high.
     * Four items at density 3 give 1620 by 456 pixels.
     */
    private void initGridView(int columnNum) {
        gridViewInner.setNumColumns(columnNum);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 135) * columnNum, DensityUtils.dp2px(getActivity(), 152));
        params.leftMargin = DensityUtils.dp2px(getActivity(), 4);
        params.rightMargin = DensityUtils.dp2px(getActivity(), 4);

        gridViewInner.setHorizontalSpacing(-14);
        gridViewInner.setLayoutParams(params);

    }

    /**
     * Cleared first because setShopdisData appends.
     */
    private void initShopData() {
        shopdisList.clear();
        BizBanner.getRecommendList("EXPLORE", "", ResIndexShopDis.class);
    }

    /**
     * Cleared first because setEvaluatingData appends.
     */
    private void initEvaluatingData() {
        evaluatingList.clear();
        BizBanner.getRecommendList("EVALUATION", "", ResIndexItemEvaluating.class);
    }

    /**
     * Starts six independent requests. Their replies may arrive in any order, because each one is
     * routed by its response class.
     */
    @Override
    protected void initData() {

        initBannerData();
        initHotColumnData();
        initCookData();
        initShopData();
        initEvaluatingData();
        initContentData();

    }

    /**
     * Cancels the previous content request, so a stale page cannot arrive after the new one.
     */
    private void initContentData() {
        if (contentCall != null) {
            contentCall.cancel();
        }
        contentCall = BizBanner.getContentList("", "", "RECOMMEND", ResItemRec.class, "", "TIME");

    }

    /**
     * An empty or null reply only refreshes the adapter. Otherwise the no-data view is hidden and
     * the items are appended. The adapter is created once over the live cookbookList, and after
     * that notifying it is enough.
     */
    private void setCookBookData(List<ResIndexItemCookbook> list) {
        if (list == null || list.size() == 0) {
            if (cookbookAdapter != null) {
                cookbookAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (llNoCookData.getVisibility() == View.VISIBLE) {
            llNoCookData.setVisibility(View.GONE);
        }
        cookbookList.addAll(list);
        if (cookbookAdapter == null) {

            cookbookAdapter = new AdapterItemIndexCookBook(getActivity(), cookbookList);
            cookbookAdapter.setOnIndexCookBookItemClickListener(onIndexCookBookItemClickListener);
            /*
             美食菜谱 头像点击
              */
            cookbookAdapter.setOnIndexCookBookAvatarClickListener(onIndexCookBookAvatarClickListener);
            mlvCookBook.setAdapter(cookbookAdapter);
        } else {
            cookbookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other sections, the grid width is recomputed from the total count after
     * appending, so the grid always has one column per item.
     */
    private void setShopdisData(List<ResIndexShopDis> list) {
        if (list == null || list.size() == 0) {
            if (shopdisAdapter != null) {
                shopdisAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (llShopdisNodata.getVisibility() == View.VISIBLE) {
            llShopdisNodata.setVisibility(View.GONE);
        }
        shopdisList.addAll(list);
        initShopDisGridView(shopdisList.size());

        if (shopdisAdapter == null) {
            shopdisAdapter = new AdapterItemIndexShopDis(getActivity(), shopdisList);
            shopdisAdapter.setOnIndexShopdisItemClickListener(onIndexShopdisItemClickListener);
            shopdisAdapter.setOnIndexShopdisAvatarClickListener(onIndexShopdisAvatarClickListener);
            mgvShopdis.setAdapter(shopdisAdapter);
        } else {
            shopdisAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same append-then-lazy-adapter pattern as the cookbook section.
     */
    private void setEvaluatingData(List<ResIndexItemEvaluating> list) {
        if (list == null || list.size() == 0) {
            if (evaluatingAdapter != null) {
                evaluatingAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (llEvaluatingNodata.getVisibility() == View.VISIBLE) {
            llEvaluatingNodata.setVisibility(View.GONE);
        }
        evaluatingList.addAll(list);

        if (evaluatingAdapter == null) {
            evaluatingAdapter = new AdapterItemIndexEvaluating(getActivity(), evaluatingList);
            evaluatingAdapter.setOnIndexEvaluatingItemClickListener(onIndexEvaluatingItemClickListener);
            evaluatingAdapter.setOnIndexEvaluatingAvatarClickListener(onIndexEvaluatingAvatarClickListener);
            mgvEvaluating.setAdapter(evaluatingAdapter);
        } else {
            evaluatingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the old banners before the request; setBannerData clears them again before refilling.
     */
    private void initBannerData() {
        if (bannerCall != null) {
            bannerCall.cancel();
        }
        bannerList.clear();
        bannerCall = BizBanner.getBannerData("RECOMMEND", ResBannerRec.class);


    }

    /**
     * The reply goes through the ResColumnHot branch of the subscription, which clears the list
     * when actionType is 0.
     */
    private void initHotColumnData() {
        if (hotColumnCall != null) {
            hotColumnCall.cancel();
        }
        hotColumnCall = BizBanner.getColumnData();

    }

    /**
     * When banner or hot-column data is already present, only autoplay is restarted. Otherwise
     * banners and the first content page are requested again.
     */
    @Override
    public void getData() {

        if (bannerList.size() > 0 || hotColumnList.size() > 0) {
            autoBanner();
        } else {
            if (bannerCall != null) {
                bannerCall.cancel();
            }
            bannerList.clear();
            bannerCall = BizBanner.getBannerData("RECOMMEND", ResBannerRec.class);


            if (contentCall != null) {
                contentCall.cancel();
            }
            contentList.clear();
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }
            contentCall = BizBanner.getContentList("", "", "RECOMMEND", ResItemRec.class, "", "TIME");
            //最近更新
            autoBanner();
        }

    }


    /**
     * 在resume中更新专栏相关数据
     */
    @Override
    public void onResume() {
        // Notifies the banner adapter, then schedules message 1006 after 200 ms to reload the hot
        // and followed columns.
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        focusColumnDataHandler.sendEmptyMessageDelayed(1006, 200);

    }

    /**
     * Registers three subscriptions through addSubscription: typed list replies from mBus, banner
     * content from mBus, and string flags from RxBus. All three deliver on the main thread.
     */
    @Override
    protected void initSubscription() {
        Subscription subIndexRecommend = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {

                    @Override
                    public void call(MyList list) {
                        // Replies without a class are ignored, as are classes not listed below.
                        if (null == list.getClazz()) {
                            return;
                        }
                        if (list.getClazz().equals(ResBannerRec.class)) {
                            setBannerData(list.getList());
                        } else if (list.getClazz().equals(ResItemRec.class)) {
                            setContentListData(list.getList());
                        } else if (list.getClazz().equals(ResColumnHot.class)) {
                            // A pull-down clears the hot list before the new data is set;
                            // setHotColumnListData also replaces the list's contents.
                            if (actionType == 0) {

                                hotColumnList.clear();
                            }
                            setHotColumnListData(list.getList());

                        } else if (list.getClazz().equals(ResColumnFocus.class)) {
                            setFocusColumnListData(list.getList());
                        } else if (list.getClazz().equals((ResIndexItemCookbook.class))) {
                            setCookBookData(list.getList());
                        } else if (list.getClazz().equals((ResIndexShopDis.class))) {
                            setShopdisData(list.getList());
                        } else if (list.getClazz().equals((ResIndexItemEvaluating.class))) {
                            setEvaluatingData(list.getList());
                        }
                    }
                });
        addSubscription(subIndexRecommend);
        if (mSubContent == null || !mSubContent.isUnsubscribed()) {

            mSubContent = mBus.toObserverable(ResItemRecBanner.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResItemRecBanner>() {
                        @Override
                        public void call(ResItemRecBanner resItemContent) {
                            // A type-1 banner fetches its content, which arrives here. If the
                            // content or its type fields are missing, a deleted-data toast is
                            // shown and the banners are reloaded; otherwise the content opens.
                            if (resItemContent == null || resItemContent.getContentType() == null || resItemContent.getTextType() == null) {
                                HJToast.showShort("数据已被删除");
                                if (bannerCall != null) {
                                    bannerCall.cancel();
                                }
                                bannerCall = BizBanner.getBannerData("RECOMMEND", ResBannerRec.class);
                            } else {
                                onBannerItemClick(resItemContent);
                            }
                        }
                    });
            addSubscription(mSubContent);
        }


        // Login and logout schedule a column reload after 200 ms. A follow reply picks its toast
        // by isFocused, refreshes its own grid, then schedules a column reload after 100 ms. The
        // count flag is only logged.
        final Subscription subMsg = RxBus.getInstance()
                .toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if (res.getFlag().equals("NOTIFY_LOGIN")) {
                            //发送消息通知关注信息的刷新
                            focusColumnDataHandler.sendEmptyMessageDelayed(1006, 200);
                        } else if (res.getFlag().equals("NOTIFY_LOGOUT")) {
                            //发送消息通知关注信息的刷新
                            focusColumnDataHandler.sendEmptyMessageDelayed(1006, 200);
                        } else if (res.getFlag().equals(strCountSuccess)) {
                            LogUtils.d("## count info: FrgIndexRecommend 统计数据上传成功");
                        } else if (res.getFlag().equals(strHotFocusSuccess)) {
                            if (isFocused) {
                                HJToast.showShort("关注成功");
                            } else {
                                HJToast.showShort("已取消关注");
                            }
                            if (adapterHotColumn != null) {
                                adapterHotColumn.notifyDataSetChanged();
                            }
                            focusColumnDataHandler.sendEmptyMessageDelayed(1006, 100);
                        } else if (res.getFlag().equals(strFocusFocusSuccess)) {
                            if (isFocused) {
                                HJToast.showShort("关注成功");
                            } else {
                                HJToast.showShort("已取消关注");
                            }
                            if (adapterFocusColumn != null) {
                                adapterFocusColumn.notifyDataSetChanged();
                            }
                            focusColumnDataHandler.sendEmptyMessageDelayed(1006, 100);
                        }
                    }
                });
        addSubscription(subMsg);
    }


    /**
     * Resizes gridViewInner to the chosen tab's item count, colors the selected tab label, and
     * swaps in that tab's adapter. Before followed data arrives adapterFocusColumn is null, so the
     * grid is left with no adapter.
     */
    private void switchColumn(String tag) {
        if ("Hot".equals(tag)) {
            currentColumnPos = 0;
            initGridView(hotColumnList.size());
            tvHotColumn.setTextColor(getResources().getColor(R.color.black_gray));
            tvFocusedColumn.setTextColor(getResources().getColor(R.color.tv_gray_unselected));

            gridViewInner.setAdapter(adapterHotColumn);
        } else if ("Focus".equals(tag)) {
            currentColumnPos = 1;
            initGridView(focusedColumnList.size());
            tvHotColumn.setTextColor(getResources().getColor(R.color.tv_gray_unselected));
            tvFocusedColumn.setTextColor(getResources().getColor(R.color.black_gray));
            gridViewInner.setAdapter(adapterFocusColumn);
        }
    }

    /**
     * 为GridView设置数据
     */

    private void setHotColumnListData(List<ResColumnHot> list) {

        // An empty reply keeps the current items.
        if (list == null || list.size() == 0) {
            if (adapterHotColumn != null) {
                adapterHotColumn.notifyDataSetChanged();
            }
            return;
        }


        // The grid is resized only when the hot tab is visible; otherwise switchColumn resizes it
        // later.
        if (currentColumnPos == 0) {
            initGridView(list.size());
        }
        // Contents are replaced rather than appended, so repeated replies do not duplicate
        // columns.
        hotColumnList.clear();
        hotColumnList.addAll(list);

        if (adapterHotColumn == null) {
            adapterHotColumn = new AdapterColumnGridView(getActivity(), hotColumnList);
            adapterHotColumn.setOnItemClickListener(onItemClickListenerHot);
            adapterHotColumn.setOnColumnFocusClickListener(onColumnFocusClickListenerHot);
            gridViewInner.setAdapter(adapterHotColumn);
        } else {
            adapterHotColumn.notifyDataSetChanged();
        }


    }

    private void setFocusColumnListData(List<ResColumnFocus> list) {

        if (list == null || list.size() == 0) {
            if (adapterFocusColumn != null) {
                adapterFocusColumn.notifyDataSetChanged();
            }
            return;
        }


        if (currentColumnPos == 1) {
            initGridView(list.size());
        }
        // Appends without clearing; the callers that request followed columns empty the list
        // before each request.
        focusedColumnList.addAll(list);
        // Every entry is a followed column, so each is marked USER_FOCUSED, and the toggle
        // listener then offers unfollow.
        for (ResColumnFocus focus : focusedColumnList) {
            focus.setFocusStatus("USER_FOCUSED");
        }
        // The new adapter is attached here only while the focus tab is showing; otherwise
        // switchColumn("Focus") attaches it. Until focus data first arrives, adapterFocusColumn is null.
        if (adapterFocusColumn == null) {
            adapterFocusColumn = new AdapterColumnGridView(getActivity(), focusedColumnList);
            adapterFocusColumn.setOnItemClickListener(onItemClickListenerFocus);
            adapterFocusColumn.setOnColumnFocusClickListener(onColumnFocusClickListenerFocus);
            if (currentColumnPos == 1) {
                gridViewInner.setAdapter(adapterFocusColumn);
            }
        } else {
            adapterFocusColumn.notifyDataSetChanged();
        }


    }

    private Subscription mSubContent;

    /**
     * An empty reply ends any running refresh and shows a no-more-data toast. Otherwise the page
     * is appended and mTimeStamp moves to the new last item. The adapter is then either created
     * once or notified.
     */
    private void setContentListData(List<ResItemBase> list) {
        if (list == null || list.size() == 0) {
            if (prsv_index_rec.isRefreshing()) {
                prsv_index_rec.onRefreshComplete();
            }
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多数据了");
            return;
        }
        prsv_index_rec.onRefreshComplete();
        contentList.addAll(list);
        for (ResItemBase item :
                contentList) {
            LogUtils.e("## item:" + item.toString());
        }
        // Taken after appending, so it names the last item of the whole list, which serves as the
        // cursor for the next pull-up.
        mTimeStamp = contentList.get(contentList.size() - 1).getReleaseDate() + "";
        if (contentAdapter == null) {
            contentAdapter = new AdapterItemIndexContent(getActivity(), contentList);
            contentAdapter.setOnIndexContentItemClickListener(onIndexContentItemClickListener);
            contentAdapter.setOnIndexContentAvatarClickListener(onIndexContentAvatarClickListener);
            mlvIndexShow.setAdapter(contentAdapter);
        } else {
            contentAdapter.notifyDataSetChanged();
        }
        mlvIndexShow.setMeasureAgain(true);
    }


    /**
     * 为viewPager设置数据
     *
     * @param list -从后台取得的轮播广告对象的数据集合
     */
    private void setBannerData(List<ResBannerRec> list) {

        // An empty reply leaves the current carousel as it is. Otherwise the images, dots and page
        // listener are all rebuilt.
        if (list == null || list.size() == 0) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }

        // These are cleared together so that banners, image views and dots stay index-aligned.
        bannerList.clear();
        tips.clear();
        imageViewList.clear();
        if (group != null) {
            group.removeAllViews();
        }
        bannerList.addAll(list);
        for (int i = 0; i < bannerList.size(); i++) {
            bannerList.get(i).setOrderValue(i);
        }
        // The carousel container is fixed at full width and 211 dp high.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 211));
        rlVp.setLayoutParams(lp);

        for (int i = 0; i < bannerList.size(); i++) {
            final ResBannerRec banner = bannerList.get(i);
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.default_img);
            imageView.setBackgroundResource(R.mipmap.banner_bg);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // With no network, the image comes from the local cache file for the cover. Otherwise
            // a URL fitted to 310 by 211 is loaded, and each loaded bitmap is handed to
            // LocalCacheUtil.saveBitmap.
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(banner.getCover()), imageView, options8);
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(getActivity(), banner.getCover(), 310, 211), imageView, options8, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            }

            imageViewList.add(imageView);
            // The banner rides on the view's tag so the click listener reads it from the clicked
            // view.
            imageView.setTag(banner);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResBannerRec rbr = (ResBannerRec) v.getTag();
                    //1.1.1
                    BizUser.countStat("1.1.1" + "." + rbr.getOrderValue(), "轮播图", "", strCountSuccess);
                    // urlType picks the target: 0 web page, 1 content fetched with
                    // ResItemRecBanner as the reply class, 2 column screen, 3 activity detail, 4
                    // shop page. Any other value does nothing.
                    if (0 == rbr.getUrlType()) {
                        Intent intent = new Intent(getActivity(), AtyWebView.class);
                        intent.putExtra("url", rbr.getUrl());
                        startActivity(intent);
                    } else if (1 == rbr.getUrlType()) {
                        //内容
                        BizBanner.getContentData(rbr.getUrl(), ResItemRecBanner.class);
                    } else if (2 == rbr.getUrlType()) {
                        Intent intent = new Intent(getActivity(), AtyColumn.class);
                        intent.putExtra("authorId", rbr.getUrl());
                        startActivity(intent);
                    } else if (3 == rbr.getUrlType()) {
                        Intent intent = new Intent(getActivity(), AtyActivityDetail.class);
                        intent.putExtra("atyId", rbr.getUrl());
                        startActivity(intent);
                    } else if (4 == rbr.getUrlType()) {
                        Intent intent = new Intent(getActivity(), AtyYouzanShop.class);
                        intent.putExtra("shopUrl", rbr.getUrl());
                        startActivity(intent);
                    }
                }
            });
        }
        if (mAdapter == null) {
            mAdapter = new AdapterIndexViewPager(imageViewList, getActivity());
            indexViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // A single banner gets no dots; three banners give three dots, with the first one checked.
        if (bannerList.size() > 1) {
            for (int i = 0; i < bannerList.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                tips.add(imageView);

                if (i == 0) {
                    tips.get(i).setBackgroundResource(R.mipmap.banner_checked_icon);
                } else {
                    tips.get(i).setBackgroundResource(R.mipmap.banner_unchecked_icon);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                group.addView(imageView, layoutParams);
                // The index tag lets a dot tap jump to its page.
                tips.get(i).setTag(i);
                tips.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到指定的viewPager位置
                        indexViewPager.setCurrentItem((Integer) v.getTag());
                    }
                });
            }
        }
        // Keeps every banner page alive, so no page is rebuilt while cycling.
        indexViewPager.setOffscreenPageLimit(imageViewList.size());
        indexViewPager.setPageMargin(-14);
        indexViewPager.setAdapter(mAdapter);
        // Removing the listener first keeps a single registration, however often the banners are
        // rebuilt.
        indexViewPager.removeOnPageChangeListener(this);
        indexViewPager.addOnPageChangeListener(this);
        // Restarts from the first page and resets the autoplay timer.
        indexViewPager.setCurrentItem(0);
        autoBanner();
    }

    //-----------------------viewpager相关------------------------
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag this reports the leftmost visible page, keeping currentPage in step with
        // manual swipes.
        currentPage = position;
        if (rlVp != null) {
            rlVp.invalidate();
        }

    }

    @Override
    public void onPageSelected(int position) {
        if (bannerList != null && bannerList.size() > 0) {

            // The modulo keeps the index inside bannerList. With one banner, tips is empty and
            // nothing changes.
            setImageBackground(position % bannerList.size());
        }
        currentPage = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 设置轮播图下面的圆点选中状态
     *
     * @param selectItems 当前选择项。
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.size(); i++) {
            if (i == selectItems) {
                tips.get(i).setBackgroundResource(R.mipmap.banner_checked_icon);
            } else {
                tips.get(i).setBackgroundResource(R.mipmap.banner_unchecked_icon);
            }
        }
    }


    /**
     * Reloads the content, the hot columns and, for an online user, the followed columns, clearing
     * each list first. Banners and the cookbook, shop and evaluation sections are left as they
     * are.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        actionType = 0;
        if (contentCall != null) {
            contentCall.cancel();
        }
        contentList.clear();
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
        contentCall = BizBanner.getContentList("", "", "RECOMMEND", ResItemRec.class, "", "TIME");

        if (hotColumnCall != null) {
            hotColumnCall.cancel();
        }
        hotColumnList.clear();
        if (adapterHotColumn != null) {
            adapterHotColumn.notifyDataSetChanged();
        }
        hotColumnCall = BizBanner.getColumnData();

        if (Aty_Base.isUserOnline) {
            if (focusColumnCall != null) {
                focusColumnCall.cancel();
            }
            focusedColumnList.clear();
            if (adapterFocusColumn != null) {
                adapterFocusColumn.notifyDataSetChanged();
            }
            focusColumnCall = BizBanner.getFocusColumns();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the page after mTimeStamp; its reply is appended by setContentListData.
        actionType = 1;
        BizBanner.getContentList(mTimeStamp + "", "", "RECOMMEND", ResItemRec.class, "", "TIME");

    }


    /**
     * isVisual shows the bar, needMore shows its right part, and contentText fills the left label.
     */
    private void changeTopTitle(boolean isVisual, boolean needMore, String contentText) {
        if (isVisual) {
            llTopTitle.setVisibility(View.VISIBLE);
        } else {
            llTopTitle.setVisibility(View.GONE);
        }

        if (needMore) {
            llTopTitleRight.setVisibility(View.VISIBLE);
        } else {
            llTopTitleRight.setVisibility(View.GONE);
        }

        tvTopTitleLeft.setText(contentText);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press inside the visible bar's box returns true, which consumes it so it does not
        // reach views under the bar. Anything else returns false and the touch passes on.
        if (event.getAction() == MotionEvent.ACTION_DOWN && llTopTitle.getVisibility() == View.VISIBLE) {

            float currenX = event.getX();
            float currentY = event.getY();
            int top = llTopTitle.getTop();
            int left = llTopTitle.getLeft();
            int llTopTitleWidth = llTopTitle.getWidth();
            int llTopTitleHeight = llTopTitle.getHeight();
            if (currenX >= left && currenX <= (left + llTopTitleWidth) && (currentY >= top) && (currentY <= (top + llTopTitleHeight))) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both queues keeps a pending banner switch or column reload from running after
        // destroy.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (focusColumnDataHandler != null) {
            focusColumnDataHandler.removeCallbacksAndMessages(null);
            focusColumnDataHandler = null;
        }
    }
}
