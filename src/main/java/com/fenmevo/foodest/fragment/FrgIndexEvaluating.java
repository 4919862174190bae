/*
 * Shows evaluation articles of one category as horizontally scrolling cards, with a delayed,
 * blurred copy of the centered card's cover behind them and a slide-in panel for choosing the
 * category. Network calls started through BizVideo return their results over mBus: a category list
 * goes to setFirstClassData, which then requests the first category's articles, and article lists
 * go to setContentList, which creates the adapter once and afterwards refreshes it.
 * CardScaleHelper decides which card is centered, and the scroll listener reads it when scrolling
 * stops to change the background. Handlers and posted runnables delay UI steps: the menu button
 * animation, the scroll back to the first card, and a one-pixel nudge after a like update. Tapping
 * a card records a statistic and opens the video or image detail page.
 */
package com.fenmevo.foodest.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterEvaluating;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyEvaluatingImgDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.business.BizVideo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResEvaluatingCategory;
import com.fenmevo.foodest.model.response.ResEvaluatingContent;
import com.fenmevo.foodest.myview.RightSlideView;
import com.fenmevo.foodest.utils.CardScaleHelper;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgIndexEvaluating extends Frg_Base {

    private static final String TAG = "FrgIndexEvaluating";
    /**
     * Static, so every instance reads the height passed to the most recent getInstance call;
     * initView applies it to mParent.
     */
    private static int mFragmentHeight = 0;

    /**
     * Tracks which card is centered; it is attached to the list only once the first adapter
     * exists.
     */
    private CardScaleHelper mCardScaleHelper = new CardScaleHelper();

    private AdapterEvaluating adapter;
    private List<ResEvaluatingCategory> categoryList = new ArrayList<>();
    private List<ResEvaluatingContent> contentList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Kept so that a repeated request can cancel the one still pending before starting a new one.
     */
    private Call firstClassCall,contentCall;
    private final int TYPE_PAGE_SIZE = 5;//FrgIndex中group type的item个数

    private ObjectAnimator startAnimation,backAnimation;
    private int translateX;
    /**
     * Durations in milliseconds: the menu button slides out in 150 and returns in 500.
     */
    private int animStartDuration = 150;
    private int animBackDuration = 500;

    @Bind(R.id.iv_whole_background)
    ImageView mIvWholeBackground;
    @Bind(R.id.iv_bottom_background)
    ImageView mIvBottomBackground;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.pull_to_refresh_scrollview)
    FrameLayout mParent;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.rsv)
    RightSlideView rightSlideView;

    /**
     * what 0 plays the slide-out of the menu button (sent when the menu opens), and what 1 plays
     * its return (sent when the panel hides). Both animators must exist, so initMenuAnim has to
     * run first.
     */
    private Handler animHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    startAnimation.start();
                    break;
                case 1:
                    backAnimation.start();
                    break;
            }
        }
    };

    /**
     * msg.what carries the card position from refreshItem. The list scrolls one pixel in a
     * direction that has room: left for the last card, since it cannot move further right, and
     * right for any other card. For example, with 4 cards position 3 scrolls by -1 and position 1
     * by +1.
     */
    private Handler itemNotifyHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (adapter != null) {
                if (msg.what == contentList.size() - 1){
                    mRecyclerView.scrollBy(-1, 0);
                }else{
                    mRecyclerView.scrollBy(1, 0);
                }
            }
        }
    };
    /**
     * Returns the list to the first card once new content has been laid out; the message code is
     * not inspected.
     */
    private Handler refreshContentHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mRecyclerView.scrollToPosition(0);
        }
    };

    /**
     * Index of the card centered at the last idle scroll; it is also sent as position when a
     * detail page opens.
     */
    private int mCurrentPos = 0;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Acts only once scrolling has stopped, so the background is not reloaded during a
            // fling; the size check keeps a helper position beyond the current list from being
            // read.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mCurrentPos = mCardScaleHelper.getCurrentItemPos();
                if (contentList.size() > mCurrentPos){
                    ResEvaluatingContent item = contentList.get(mCurrentPos);
                    if (item != null){
                        setWholeBg(item.getCoverImg());
                    }
                }
            }
        }
    };

    private View.OnClickListener myOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_menu:
                    // Opens the category panel and slides the menu button out; the button comes
                    // back through onSlideHide.
                    rightSlideView.show();
                    animHandler.sendEmptyMessage(0);
                    break;
            }
        }
    };
    /**
     * Tag passed with each click statistic; the String subscription in initSubscription logs
     * success when this same text arrives on the bus.
     */
    private String strCountSuccess = "frgIndexEvaluatingCount";
    private AdapterEvaluating.OnEvaluatingItemClickListener onEvaluatingItemClickListener = new AdapterEvaluating.OnEvaluatingItemClickListener() {
        @Override
        public void onEvaluatingItemClickListener(int position) {
            // position comes from the adapter and indexes contentList directly; an index outside
            // the list throws.
            ResEvaluatingContent item = contentList.get(position);
            if (item == null){
                HJToast.showShort("该测评文章不存在");
                return;
            }
            // The statistic key is built from the clicked position, so the third card gives 1.4.2.
            BizUser.countStat("1.4." + position, "测评文章", item.getContentId(), strCountSuccess);
            Bundle bundle = new Bundle();
            bundle.putString("contentId",item.getContentId());
            bundle.putString("actionSource", "Frg");
            // Sends mCurrentPos, the card centered at the last idle scroll, not the clicked
            // position.
            bundle.putInt("position", mCurrentPos);
            Intent intent;
            // Only the exact content type VIDEO opens the video page; any other value, null
            // included, opens the image page.
            if ("VIDEO".equals(item.getContentType())){
                intent = new Intent(getActivity(), AtyEvaluatingVideoDetail.class);
            } else {
                intent = new Intent(getActivity(), AtyEvaluatingImgDetail.class);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private RightSlideView.OnRightItemClickListener onRightItemClickListener = new RightSlideView.OnRightItemClickListener() {
        @Override
        public void onRightItemClickListener(String categoryId) {
            // Choosing the category already shown only keeps the panel open and makes no request;
            // a null categoryId throws here.
            if (categoryId.equals(oldCategoryId)){
                rightSlideView.show();
            } else {
                // Resets the card helper to the first card (offset 12) before the new content
                // arrives, so the new list starts at position 0.
                if (contentList.size() > 0) {
                    mCardScaleHelper.setCurrentItemPos(0);
                    mCardScaleHelper.setmCurrentItemOffset(12);
                }
                oldCategoryId = categoryId;
                if (contentCall != null) {
                    contentCall.cancel();
                }
                // The result arrives later as a MyList event and is handled by setContentList.
                contentCall = BizVideo.getEvaluatesByCategory(categoryId);
            }
        }
    };
    private RightSlideView.OnSlideHide onSlideHide = new RightSlideView.OnSlideHide() {
        @Override
        public void onSlideHide() {
            animHandler.sendEmptyMessage(1);
        }
    };
    private RightSlideView.OnScrollClickListener onScrollClickListener = new RightSlideView.OnScrollClickListener() {
        @Override
        public void onScrollClickListener(int lastVisiblePos, int firstVisiblePos) {
            rightSlideView.showIvScroll(lastVisiblePos,firstVisiblePos);
        }
    };

    /**
     * Lets the panel ask for its own blurred backdrop, which initSlideBg builds.
     */
    private RightSlideView.InitSlideBg initSlideBg = new RightSlideView.InitSlideBg() {
        @Override
        public void setSlideBg(ImageView iv) {
            initSlideBg(iv);
        }
    };
    private Runnable mBlurRunnable;
    private String oldCategoryId;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_index_evaluating;
    }

    @Override
    protected void initView(View view) {

        // Sizes the container to the height handed to getInstance; mParent must already be bound.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFragmentHeight);
        mParent.setLayoutParams(layoutParams);

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Horizontal, non-reversed layout; the scroll listener swaps the background when scrolling
        // stops.
        mRecyclerView.addOnScrollListener(onScrollListener);

        ivMenu.setOnClickListener(myOnClick);
        rightSlideView.setOnRightItemClickListener(onRightItemClickListener);
        rightSlideView.setOnScrollClickListener(onScrollClickListener);
        rightSlideView.setInitSlideBg(initSlideBg);
        rightSlideView.setOnSlideHide(onSlideHide);
        //是否有虚拟按键
        if (MyApplication.mHasVirtualBar) {
            // Page size is set only when a virtual navigation bar is present; otherwise
            // setPageSize is not called.
            rightSlideView.setPageSize(TYPE_PAGE_SIZE);
        }
        // Measures ivMenu, so it needs the bound view.
        initMenuAnim();
    }

    public static FrgIndexEvaluating getInstance(int height) {
        mFragmentHeight = height;
        FrgIndexEvaluating fragment = new FrgIndexEvaluating();
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Categories are fetched each time the fragment becomes visible, until the first content
        // list has created the adapter; after that the loaded data is kept. Any pending request is
        // cancelled first, so only the latest one stays active.
        if (adapter == null) {
            if (firstClassCall != null) {
                firstClassCall.cancel();
            }
            firstClassCall = BizVideo.getCategoryList();
        }
    }

    @Override
    protected void initSubscription() {
        // Category and article lists share the MyList event type. getClazz tells them apart, and
        // lists of any other class are ignored.
        Subscription subEvaluateList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getClazz() != null) {
                            if (list.getClazz().equals(ResEvaluatingCategory.class)) {
                                //加入类型列表数据
                                setFirstClassData(list.getList());
                            } else if (list.getClazz().equals(ResEvaluatingContent.class)) {
                                //加入文章列表数据
                                setContentList(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subEvaluateList);

        // Single-item events carry a like update for one card, which refreshItem applies.
        Subscription subItemRefresh = mBus.toObserverable(ResEvaluatingContent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResEvaluatingContent>() {
                    @Override
                    public void call(ResEvaluatingContent item) {
                        if (item != null){
                            refreshItem(item);
                        }
                    }
                });
        addSubscription(subItemRefresh);

        // Any String on the bus reaches this subscriber; only the click-statistics tag is logged.
        Subscription subCount = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String value) {
                        if (value.equals(strCountSuccess)){
                            LogUtils.d("## count info: FrgEvaluating 统计数据上传成功");
                        }
                    }
                });
        addSubscription(subCount);
    }

    private void initMenuAnim() {
        // The slide distance is the button's measured x value from CommonUtil, so it is translated
        // along x by that many pixels.
        translateX =  CommonUtil.mesureView(ivMenu).x;

        startAnimation = ObjectAnimator.
                ofFloat(ivMenu, "TranslationX", 0f, (float) translateX).
                setDuration(animStartDuration);

        backAnimation = ObjectAnimator.
                ofFloat(ivMenu, "TranslationX", (float) translateX, 0f).
                setDuration(animBackDuration);

        startAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startAnimation.cancel();
            }
        });
        backAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backAnimation.cancel();
            }
        });
    }

    private void refreshItem(ResEvaluatingContent item) {
        // Only the praised state and like total are copied into the stored item. The item's
        // position must index the current contentList, or get throws.
        int position = item.getPosition();
        boolean isPraised = item.isPraised();
        long praisedNum = item.getLikeTotal();
        ResEvaluatingContent contentItem = contentList.get(position);
        contentItem.setPraised(isPraised);
        contentItem.setLikeTotal(praisedNum);
        if (adapter != null){
            adapter.notifyItemChanged(position);
            // After the adapter rebinds the card, a one-pixel scroll follows 50 ms later with the
            // position as the message code; see itemNotifyHandler.
            itemNotifyHandler.sendEmptyMessageDelayed(position,50);
        }
    }

    private void setFirstClassData(List<ResEvaluatingCategory> list) {
        // An empty or null category list is ignored, keeping the previous categories and panel
        // contents.
        if (list == null || list.size() == 0) {
            return;
        }
        categoryList.clear();
        categoryList.addAll(list);
        if (contentCall != null) {
            contentCall.cancel();
        }
        // Loading starts with the first category. oldCategoryId is set to it, so tapping that
        // entry in the panel sends no second request.
        contentCall = BizVideo.getEvaluatesByCategory(categoryList.get(0).getId() + "");
        oldCategoryId = categoryList.get(0).getId();
        rightSlideView.setTypeNameList(list);
    }

    private void setContentList(List<ResEvaluatingContent> list) {
        // An empty or null result clears the previous cards, so a category with no content shows
        // no list.
        if (list == null || list.size() == 0) {
            contentList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        contentList.clear();
        contentList.addAll(list);

        // The first non-empty list creates the adapter over contentList and attaches the card
        // helper with cards scaled to 0.8. Later lists only notify the existing adapter, then
        // scroll back to the first card 150 ms later, after the new items are laid out.
        if (adapter == null) {
            LogUtils.e("初始化适配器");
            adapter = new AdapterEvaluating(contentList);
            adapter.setOnEvaluatingItemClickListener(onEvaluatingItemClickListener);
            mRecyclerView.setAdapter(adapter);
            mCardScaleHelper.setScale(0.8f);
            mCardScaleHelper.attachToRecyclerView(mRecyclerView);
        }else{
            adapter.notifyDataSetChanged();
            refreshContentHandler.sendEmptyMessageDelayed(1,150);
        }
        // If the category panel is open, show is called on it again.
        if (rightSlideView.getVisibility() == View.VISIBLE){
            rightSlideView.show();
        }
        // The background follows the first card, matching the reset to position 0.
        setWholeBg(contentList.get(0).getCoverImg());
    }

    private void setWholeBg(String imgUrl) {
        // Debounces background loads: a pending load is removed and replaced, so only a call not
        // followed by another within 500 ms reaches Glide. Flicking through three cards in 300 ms
        // loads only the last cover.
        mIvWholeBackground.removeCallbacks(mBlurRunnable);
        mBlurRunnable = new Runnable() {
            @Override
            public void run() {
                // Blur radius 25 with sampling 3, meaning the image is downscaled by three before
                // blurring.
                Glide.with(getActivity())
                        .load(imgUrl)
                        .bitmapTransform(new BlurTransformation(getActivity(), 25, 3))
                        .into(mIvWholeBackground);
            }
        };
        mIvWholeBackground.postDelayed(mBlurRunnable,500);
    }

    private void initSlideBg(ImageView iv) {
        if (iv != null) {
            // Captures the screen to a file that is read straight back by path; if decoding yields
            // null, nothing is loaded and the panel keeps its current background.
            ScreenShootUtils.getEvaluateBg(getActivity());
            Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/evaluate.jpg");
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Recompresses at JPEG quality 1 of 100 before handing the bytes to Glide, which
                // blurs them with radius 25 and sampling 7.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
                Glide.with(this)
                        .load(baos.toByteArray())
                        .bitmapTransform(new BlurTransformation(getActivity(), 25,7))
                        .into(iv);
            }
        }
    }

}
