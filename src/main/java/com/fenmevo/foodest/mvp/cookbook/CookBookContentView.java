/*
 * Shows one cookbook card (cover, author avatar and badge, title, release time, collect state and
 * count) for an item taken from either the fresh or the hot list, and routes taps to detail
 * screens. updateView copies the chosen list into mDataList and binds the item at the given
 * position, wiring avatar, card and like listeners that read that copy later. While attached to a
 * window the card listens on RxBus for count-upload results, collect-mission results and banner
 * taps, and detaching unsubscribes them. A banner tap is handled only by the earliest attached
 * card, through goDstPage. Launches from the card itself go through the static fragment set by
 * getInstance, which first records the click position.
 */
package com.fenmevo.foodest.mvp.cookbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingImgDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingVideoDetail;
import com.fenmevo.foodest.activity.AtyShopDisImgDetail;
import com.fenmevo.foodest.activity.AtyShopDisVideoDetail;
import com.fenmevo.foodest.activity.AtySpecialAlbum;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.response.ResBannerCookBook;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.model.response.ResItemCookBanner;
import com.fenmevo.foodest.model.response.ResItemCookBookFresh;
import com.fenmevo.foodest.model.response.ResItemCookBookHot;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CookBookContentView extends LinearLayout {

    FrameLayout mFlCover;
    ImageView mIvCover;
    ImageView mIvPlay;
    ImageView mIvAvatar;
    ImageView mIvV;
    TextView mTvName;
    ImageView mIvLike;
    TextView mTvLikeNum;
    TextView mTvTitle;
    TextView mTvTime;
    LinearLayout mParent;
    /**
     * Chooses which of updateView's two lists is copied into mDataList and which string resource
     * becomes mActionSource.
     */
    private boolean mIsFresh;
    /**
     * Index into mDataList of the bound item; onCollectClick appends it to the remove-collection
     * flag.
     */
    private int mCurrentPosition;
    /**
     * A private copy of the fresh or hot list, refilled on each updateView; the click listeners
     * index into it.
     */
    private List<ResItemBase> mDataList;
    /**
     * Static, so it is shared by every card; the latest getInstance call replaces it for all of
     * them.
     */
    private static FrgIndexCookBook sFrgIndexCookBook;
    /**
     * Name of the current list, sent as the "action" extra when the card body is tapped.
     */
    private String mActionSource;

    private Context mContext;
    private boolean mOriCollected;
    private long mOriCollectNum;
    /**
     * Read once, at construction; onCollectClick treats an empty value as a logged-out user.
     */
    private String mToken;
    /**
     * Each subscription field is null while unregistered; onAttachedToWindow subscribes only when
     * it is null and onDetachedFromWindow sets it back to null, so a card that re-attaches
     * subscribes again.
     */
    Subscription mCountSubscription;
    Subscription mSubCollect;
    Subscription mSubCollect2;
    /**
     * Set when a collect tap goes through. In this class it is cleared right after a remove
     * request, or when a ResMissionCollection or ResMissionCollection2 event arrives, so further
     * collect taps are ignored until then.
     */
    private boolean mIsCollectedLocked = false;
    Subscription mSubContent;
    /**
     * Cards currently attached to a window. Only the first one handles a banner tap.
     */
    private static final List<CookBookContentView> sAttachedViews = new ArrayList<>();

    public CookBookContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public CookBookContentView(Context context) {
        this(context, null);
    }

    public CookBookContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_cook_book_content, this, true);

        mIvCover = (ImageView) view.findViewById(R.id.iv_cover);
        mIvPlay = (ImageView) view.findViewById(R.id.iv_play);
        mIvAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        mIvV = (ImageView) view.findViewById(R.id.iv_v);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mIvLike = (ImageView) view.findViewById(R.id.iv_like);
        mTvLikeNum = (TextView) view.findViewById(R.id.tv_like_num);
        mFlCover = (FrameLayout) view.findViewById(R.id.fl_cover);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mParent = (LinearLayout) view.findViewById(R.id.parent);

        mToken = SpUtil.getSpString("userInfo", "token", "");
        mDataList = new ArrayList<>();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cards join in attach order, so index 0 is the earliest card that is still attached.
        sAttachedViews.add(this);
        if (mCountSubscription == null) {
            LogUtils.e("注册菜谱统计监听");
            mCountSubscription = RxBus.getInstance().toObserverable(ResString.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResString>() {

                        @Override
                        public void call(ResString s) {
                            // Matches the flag that onCoverClick passes to BizUser.countStat; on a
                            // match it only logs.
                            if (s.getFlag().equals("frgIndexCookBookCount")) {
                                LogUtils.d("## count info: FrgCookBookFresh 统计数据上传成功");

                            }
                        }
                    });
        }

        if (mSubCollect == null) {
            LogUtils.e("注册菜谱收藏监听(task unfinished)");
            mSubCollect = RxBus.getInstance().toObserverable(ResMissionCollection.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResMissionCollection>() {
                        @Override
                        public void call(ResMissionCollection mission) {
                            // Every attached card gets this event, but only a card with a pending
                            // collect tap reacts: it shows the mission score, then unlocks so
                            // collect taps work again.
                            if(mission != null && mIsCollectedLocked) {
                                CommonUtil.showScore(mContext,
                                        mission.getMissionValue(),
                                        R.string.account_score_collect_done);
                                mIsCollectedLocked = false;
                            }
                        }
                    });
        }
        if (mSubCollect2 == null) {
            LogUtils.e("注册菜谱收藏监听(task finished)");
            mSubCollect2 = RxBus.getInstance().toObserverable(ResMissionCollection2.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResMissionCollection2>() {
                        @Override
                        public void call(ResMissionCollection2 mission) {
                            // Same as the listener above, but for a collect sent after the mission
                            // is already done, so only a toast is shown.
                            if(mission != null && mIsCollectedLocked) {
                                HJToast.showShort("收藏成功");
                                mIsCollectedLocked = false;
                            }
                        }
                    });
        }

        if (mSubContent == null) {
            LogUtils.e("## 注册菜谱Banner 资讯/视频类 跳转点击事件监听");
            mSubContent = RxBus.getInstance().toObserverable(ResItemCookBanner.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResItemCookBanner>() {
                        @Override
                        public void call(ResItemCookBanner resItemContent) {
                            // Every attached card receives each banner event; this guard lets only
                            // the first one act, so one tap opens one screen. With cards A then B
                            // attached, only A handles it, and B takes over once A detaches.
                            if (sAttachedViews.isEmpty()
                                    || sAttachedViews.get(0) != CookBookContentView.this) {
                                return;
                            }
                            // goDstPage calls equals on textType, so a banner missing its content
                            // or text type is treated as deleted: a toast is shown and the
                            // "RECOMMEND" banner data is requested again.
                            if (resItemContent != null
                                    && resItemContent.getContentType() != null
                                    && resItemContent.getTextType() != null) {
                                onBannerItemClick(resItemContent);
                            } else {
                                HJToast.showShort("数据已被删除");
                                BizBanner.getBannerData("RECOMMEND", ResBannerCookBook.class);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the card here lets the next attached card take over banner handling.
        sAttachedViews.remove(this);
        if (mCountSubscription != null && !mCountSubscription.isUnsubscribed()) {
            LogUtils.e("注销菜谱收藏监听");
            mCountSubscription.unsubscribe();
            mCountSubscription = null;
        }

        if (mSubContent != null && !mSubContent.isUnsubscribed()) {
            LogUtils.e("## 注销菜谱Banner 资讯/视频类 跳转点击事件监听");
            mSubContent.unsubscribe();
            mSubContent = null;
        }

        if (mSubCollect != null && !mSubCollect.isUnsubscribed()) {
            mSubCollect.unsubscribe();
            mSubCollect = null;
        }
        if (mSubCollect2 != null && !mSubCollect2.isUnsubscribed()) {
            mSubCollect2.unsubscribe();
            mSubCollect2 = null;
        }
    }

    private void onBannerItemClick(ResItemCookBanner resItemContent) {
        if (resItemContent != null) {
            // The topic type is turned into a string so that goDstPage can compare it with "1".
            goDstPage(resItemContent.getContentType(),
                    resItemContent.getTextType(),
                    resItemContent.getContentId(),
                    "" + resItemContent.getTopicType(),
                    resItemContent.getTitle(),
                    resItemContent.getSummary(),
                    resItemContent.getBgImg());
        }
    }

    /**
     * Picks a detail activity from contentType, then textType, and passes contentId. It starts the
     * activity on mContext directly, so no click position is recorded. An unknown contentType
     * opens nothing, and textType must not be null except for a "TOPIC" whose topicType is "1".
     */
    public void goDstPage(String contentType, String textType,
                          String contentId, String topicType,
                          String title, String abs, String imgCoverUrl) {
        if ("INFORMATION".equals(contentType)) {
            if (textType.equals("GRAPHIC")) {
                Intent intent = new Intent(mContext, AtyArticleDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            } else if (textType.equals("RECIPE")) {
                Intent intent = new Intent(mContext, AtyCookBookImgDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            } else if (textType.equals("RESTAURANT")) {
                Intent intent = new Intent(mContext, AtyShopDisImgDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            } else if (textType.equals("EVALUATE")) {//测评
                Intent intent = new Intent(mContext, AtyEvaluatingImgDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);

            } else {
                Intent intent = new Intent(mContext, AtyArticleDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            }
        } else if ("VIDEO".equals(contentType)) {
            if (textType.equals("GRAPHIC")) {
                Intent intent = new Intent(mContext, AtyVideoDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            } else if (textType.equals("RECIPE")) {
                Intent intent = new Intent(mContext, AtyCookBookVideoDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            } else if (textType.equals("RESTAURANT")) {
                Intent intent = new Intent(mContext, AtyShopDisVideoDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            } else if (textType.equals("EVALUATE")) {//测评
                Intent intent = new Intent(mContext, AtyEvaluatingVideoDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);

            } else {
                Intent intent = new Intent(mContext, AtyVideoDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            }
        } else if ("TOPIC".equals(contentType)) {//跳转专辑
            // An album is chosen by topicType alone and gets its title, summary and cover as
            // extras; other topics fall through to textType with isRecommendNeed false.
            if ("1".equals(topicType)) {
                Intent intent = new Intent(mContext, AtySpecialAlbum.class);
                intent.putExtra("title", title);
                intent.putExtra("abs", abs);
                intent.putExtra("imgCover", imgCoverUrl);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);

            } else if (textType.equals("GRAPHIC")) {
                Intent intent = new Intent(mContext, AtyArticleDetail.class);
                intent.putExtra("contentId", contentId);
                intent.putExtra("isRecommendNeed", false);
                mContext.startActivity(intent);
            } else if (textType.equals("RECIPE")) {
                Intent intent = new Intent(mContext, AtyCookBookImgDetail.class);
                intent.putExtra("contentId", contentId);
                intent.putExtra("isRecommendNeed", false);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, AtyArticleDetail.class);
                intent.putExtra("contentId", contentId);
                intent.putExtra("isRecommendNeed", false);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Only the list picked by isFresh is read. If position is not below its size, nothing is
     * rebound, so the old images, texts and listeners stay. The listeners capture position, not
     * the item, and look it up in mDataList when tapped.
     */
    public void updateView(final List<ResItemCookBookFresh> freshList,
                           final List<ResItemCookBookHot> HotList,
                           boolean isFresh,
                           final int position) {
        mIsFresh = isFresh;
        mCurrentPosition = position;
        mDataList.clear();
        if (mIsFresh) {
            mDataList.addAll(freshList);
            mActionSource = mContext.getResources().getString(R.string.frg_cookbook_fresh);
        } else {
            mDataList.addAll(HotList);
            mActionSource = mContext.getResources().getString(R.string.frg_cookbook_hot);
        }


        if (position < mDataList.size()) {
            Glide.with(mContext)
                    .load(mDataList.get(position).getCoverImg())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(mIvCover);

            Glide.with(mContext)
                    .load(mDataList.get(position).getAuthorCoverImg())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .bitmapTransform(new CircleTransformation(mContext))
                    .into(mIvAvatar);

            // Level 0 gets the v_nor badge; any other level gets v_sp.
            if (mDataList.get(position).getAuthorLeve() == 0) {
                mIvV.setImageResource(R.drawable.v_nor);
            } else {
                mIvV.setImageResource(R.drawable.v_sp);
            }

            // An empty title or author name leaves the previous text in place rather than clearing
            // it.
            if (!TextUtils.isEmpty(mDataList.get(position).getTitle())) {
                mTvTitle.setText(mDataList.get(position).getTitle());
            }

            if (!TextUtils.isEmpty(mDataList.get(position).getReleaseDate() + "")) {
                mTvTime.setText(CommonUtil.getReleaseTime(
                        mDataList.get(position).getReleaseDate()));
            }

            if (mDataList.get(position).isCollected()) {
                mIvLike.setImageResource(R.mipmap.love);
            } else {
                mIvLike.setImageResource(R.mipmap.no_love);
            }

            // A content type other than VIDEO or INFORMATION leaves the play icon as it was.
            if (mDataList.get(position).getContentType().equals("VIDEO")) {
                mIvPlay.setVisibility(VISIBLE);
            } else if (mDataList.get(position).getContentType().equals("INFORMATION")) {
                mIvPlay.setVisibility(INVISIBLE);
            }


            mTvLikeNum.setText(CommonUtil.convertTimes(mDataList.get(position).getCollectionNum(), ""));
            if (!TextUtils.isEmpty(mDataList.get(position).getAuthorName())) {
                mTvName.setText(mDataList.get(position).getAuthorName());
            }

            mIvAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAvatarClick(position);
                }
            });

            mParent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCoverClick(position);
                }
            });

            mIvLike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCollectClick(position);
                }
            });
        }
    }

    /**
     * A logged-in tap on a collected item sends a remove request, unlocks at once and shows one
     * fewer collect. On an uncollected item it sends an add request and stays locked until a
     * mission event arrives. Either way the icon and count change before any reply. For example,
     * collected with 12 collects becomes uncollected with 11. A logged-out tap opens the detail
     * screen instead.
     */
    private void onCollectClick(int position) {
        ResItemBase item = mDataList.get(position);
        if (item != null) {
            mOriCollected = item.isCollected();
            mOriCollectNum = item.getCollectionNum();
            if (!TextUtils.isEmpty(mToken)) {
                if (!mIsCollectedLocked) {
                    mIsCollectedLocked = true;
                    if (item.isCollected()) {
                        // The flag carries the bound position, e.g. "FrgCookBookFreshRmCollect3"
                        // for position 3.
                        BizBanner.removeCollection(item.getAuthorId(),
                                item.getContentId(),
                                "INFORMATION",
                                "FrgCookBookFreshRmCollect" + mCurrentPosition);
                        mIsCollectedLocked = false;
                        // Inside this branch the item is collected, so this sets it to false.
                        item.setCollected(item.isCollected() ? false : true);
                        long likeNum = mDataList.get(position).getCollectionNum() - 1;
                        item.setCollectionNum(likeNum);
                        mIvLike.setImageResource(R.mipmap.no_love);
                        mTvLikeNum.setText(likeNum + "");
                    } else {
                        // The response class chosen here decides which listener answers:
                        // ResMissionCollection shows the mission score and ResMissionCollection2
                        // shows a toast. Both clear the lock.
                        if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                            BizBanner.addCollection(item.getAuthorId(),
                                    item.getContentId(),
                                    "INFORMATION",
                                    ResMissionCollection.class);
                        } else {
                            BizBanner.addCollection(item.getAuthorId(),
                                    item.getContentId(),
                                    "INFORMATION",
                                    ResMissionCollection2.class);
                        }
                        item.setCollected(item.isCollected() ? false : true);
                        long likeNum = mDataList.get(position).getCollectionNum() + 1;
                        item.setCollectionNum(likeNum);
                        mIvLike.setImageResource(R.mipmap.love);
                        mTvLikeNum.setText(likeNum + "");
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("contentId", item.getContentId());
                bundle.putInt("position", position);
                // Unlike onCoverClick, the action extra is the item's own action source, not
                // mActionSource.
                bundle.putString("action", item.getActionSource());
                // Only GRAPHIC and RECIPE text types of INFORMATION and VIDEO items open a screen;
                // other combinations do nothing.
                if (item.getContentType().equals("INFORMATION")) {
                    if (item.getTextType().equals("GRAPHIC")) {
                        Intent intent = new Intent(mContext, AtyArticleDetail.class);
                        intent.putExtras(bundle);
                        startActivity(intent, position);
                    } else if (item.getTextType().equals("RECIPE")) {
                        Intent intent = new Intent(mContext, AtyCookBookImgDetail.class);
                        intent.putExtras(bundle);
                        startActivity(intent, position);
                    }
                } else if (item.getContentType().equals("VIDEO")) {
                    if (item.getTextType().equals("GRAPHIC")) {
                        Intent intent = new Intent(mContext, AtyVideoDetail.class);
                        intent.putExtras(bundle);
                        startActivity(intent, position);
                    } else if (item.getTextType().equals("RECIPE")) {
                        Intent intent = new Intent(mContext, AtyCookBookVideoDetail.class);
                        intent.putExtras(bundle);
                        startActivity(intent, position);
                    }
                }
            }
        }
    }

    /**
     * Records the tapped position on the shared fragment first, then starts the activity from that
     * fragment rather than from mContext; getInstance must have set the fragment beforehand.
     */
    private void startActivity(Intent intent, int clickPosition) {
        sFrgIndexCookBook.saveClickPosition(clickPosition);
        sFrgIndexCookBook.startActivity(intent);
    }

    /**
     * Opens the author's column with the author name as its title and the author id.
     */
    private void onAvatarClick(int position) {
        ResItemBase item = mDataList.get(position);
        Intent intent = new Intent(mContext, AtyColumn.class);
        intent.putExtra("title", item.getAuthorName());
        intent.putExtra("authorId", item.getAuthorId());
        mContext.startActivity(intent);
    }

    private void onCoverClick(final int position) {
        ResItemBase item = mDataList.get(position);
        if (item != null) {
            // The statistics key ends with the position, e.g. "1.3.5B.3" for position 3; the flag
            // is the one that the ResString listener matches.
            BizUser.countStat("1.3.5B." + position,
                    "文章",
                    item.getContentId(),
                    "frgIndexCookBookCount");
            mOriCollected = item.isCollected();
            mOriCollectNum = item.getCollectionNum();
            Bundle bundle = new Bundle();
            bundle.putString("contentId", item.getContentId());
            bundle.putInt("position", position);
            bundle.putString("action", mActionSource);
            // As in onCollectClick, only GRAPHIC and RECIPE text types of INFORMATION and VIDEO
            // items open a screen.
            if (item.getContentType().equals("INFORMATION")) {
                if (item.getTextType().equals("GRAPHIC")) {
                    Intent intent = new Intent(mContext, AtyArticleDetail.class);
                    intent.putExtras(bundle);
                    startActivity(intent, position);
                } else if (item.getTextType().equals("RECIPE")) {
                    Intent intent = new Intent(mContext, AtyCookBookImgDetail.class);
                    intent.putExtras(bundle);
                    startActivity(intent, position);
                }
            } else if (item.getContentType().equals("VIDEO")) {
                if (item.getTextType().equals("GRAPHIC")) {
                    Intent intent = new Intent(mContext, AtyVideoDetail.class);
                    intent.putExtras(bundle);
                    startActivity(intent, position);
                } else if (item.getTextType().equals("RECIPE")) {
                    Intent intent = new Intent(mContext, AtyCookBookVideoDetail.class);
                    intent.putExtras(bundle);
                    startActivity(intent, position);
                }
            }
        }
    }

    /**
     * Stores the fragment for every card, then returns a new card whose context is the given one.
     */
    public static View getInstance(Context context, FrgIndexCookBook frgIndexCookBook) {
        sFrgIndexCookBook = frgIndexCookBook;
        return new CookBookContentView(context);
    }

}
