/*
 * Shows one community image post and lets the user react to it. The post id in the launching
 * intent is sent to BizShow in onResume. Every server reply comes back on the event bus mBus,
 * keyed by its response class, and each subscriber registered in initSubscription handles one
 * class. The post handler fills the image pager, the tag-linked description, the counters and the
 * share data. It then starts the comment list, praise, collect and follow queries, whose replies
 * arrive through further subscribers. Click handlers send praise, collect, follow, comment and
 * reply requests and set lock flags. Those flags stay set until the matching bus reply clears
 * them. onResume and onNewIntent empty the shared lists before each load, so pages from two loads
 * never mix.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevo.foodest.Adapter.AdapterCommentItem;
import com.fenmevo.foodest.Adapter.AdapterGridViewRecommend;
import com.fenmevo.foodest.Adapter.AdapterViewPagerView;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.bean.ImageBean;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerComm;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.model.response.ResCommunityImage;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResMissionComment;
import com.fenmevo.foodest.model.response.ResMissionComment2;
import com.fenmevo.foodest.model.response.ResMissionCommentReply;
import com.fenmevo.foodest.model.response.ResMissionCommentReply2;
import com.fenmevo.foodest.model.response.ResMissionPraiseComment;
import com.fenmevo.foodest.model.response.ResMissionPraiseInfo;
import com.fenmevo.foodest.model.response.ResOperationPraiseComment;
import com.fenmevo.foodest.model.response.ResOperationPraiseInfo;
import com.fenmevo.foodest.model.response.ResOtherUserInfoCommunityImage;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Detail screen for a single post. It is its own listener for the recommendation grid, the image
 * pager, the comment rows, the tag view and the share panel, and the matching callbacks below
 * route back into the shared fields. Request results never return from the Biz calls directly;
 * they always come through the bus subscriptions.
 */
public class AtyCommunityImageDetail extends AtySwipeBack implements PullToRefreshBase.OnRefreshListener2, AdapterGridViewRecommend.OnItemClickListener
        , AdapterViewPagerView.OnBannerClickListener, AdapterViewPagerView.OnBannerLongClickListener, AdapterCommentItem.OnContentClickListener, AdapterCommentItem.OnPraiseClickListener
        , AdapterCommentItem.OnReplyClickListener, AdapterCommentItem.OnAvatarClickListener, MyTagView.OnTagClickListener, ShareView.OnShareClick, AdapterCommentItem.OnCommentClickListener {

    /**
     * Filled by the post handler in initSubscription once the post arrives, and read later by
     * every share platform callback. Until then it holds only empty defaults.
     */
    private ShareInfo mShareInfo = new ShareInfo();

    /**
     * True from the moment a comment or reply row is tapped until the text is sent or the input is
     * reset. The send handler uses it to choose between posting a reply and posting a new
     * top-level comment.
     */
    private boolean isReply = false;
    /**
     * The top-level comment being answered when mReplyType is 1. It is set by onCommentClick and
     * read by the send handler.
     */
    private ResComment mItemComment;
    /**
     * The child reply being answered when mReplyType is 0. Its commentId is overwritten with the
     * id passed by the adapter, and that id is what the send handler posts as the parent.
     */
    private ResComment mRepInfo;
    /**
     * Running total of comments received across all pages of the current load. The empty-page
     * branch shows the no-data view only while this total is still zero.
     */
    private int commentLength = 0;
    private AdapterCommentItem itemAdapter;
    private AdapterGridViewRecommend recAdapter;
    private AdapterViewPagerView vpAdapter;
    /**
     * createTime of the last comment loaded so far, kept as a string. onPullUpToRefresh passes it
     * as the cursor for the next page; a fresh load passes "" instead.
     */
    private String mTimeStamp;
    /**
     * Post id from the intent extras. The praise and collect status queries, the reply requests
     * and share counting use it, while most other requests use mData.getId().
     */
    private String contentId;
    /**
     * When this equals "Frg", the back key returns the updated counts to the caller through
     * setResult.
     */
    private String actionSource;
    private String token;
    /**
     * Position of this post in the caller's list, read from the extras and echoed back unchanged
     * on back.
     */
    private int position;
    /**
     * The three counts start from the post and are replaced by every server reply that carries a
     * fresh total. onKeyDown hands them back to the caller.
     */
    private int collectedNum;
    private int praisedNum;
    private int commentNum;
    /**
     * Starts from the "liked" extra, is replaced by the GET_IS_PRAISED_SUCCESS reply, and picks
     * the praise icon and whether a tap adds or removes.
     */
    private boolean isUserPraised;
    private boolean isUserCollected;
    /**
     * Kept so that a newer comment list request can cancel one still in flight, as the post and
     * login handlers do.
     */
    private Call commentCall;
    /**
     * Kept so that onResume and onNewIntent can cancel a post load that has not finished.
     */
    private Call infoCall;
    /**
     * Row of the comment being answered, saved when a reply starts and used by updateSpecificItem
     * after the reply succeeds.
     */
    private int mParentPosition;
    /**
     * Child row inside that comment; onCommentClick sets it to 0 for replies to the top-level
     * comment itself.
     */
    private int mChildPosition;
    /**
     * Text of the reply just sent, copied into the row by updateSpecificItem when the server
     * confirms, so the list is not reloaded.
     */
    private String mReplyContent;
    /**
     * Null until the post arrives, and set back to null on each resume or new intent. The avatar,
     * praise, collect and comment handlers read it without a null check.
     */
    private ResCommunityImage mData;
    /**
     * One entry per image URL of the post, in URL order, built by the post handler and read by the
     * pager and the full-screen viewer.
     */
    private List<ResBannerComm> bannerList = new ArrayList<>();
    private List<ResComment> commentList = new ArrayList<>();
    /**
     * Indicator dots recolored by setImageBackground; the loops in this class only read it and
     * clear it.
     */
    private List<ImageView> tips = new ArrayList<>();
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * ivList and ivBeanList grow in step inside setBannerData, so index i in both belongs to pager
     * page i.
     */
    private List<ImageView> ivList = new ArrayList<>();
    /**
     * Each bean keeps height 0 until its bitmap has loaded. onPageScrolled skips resizing while
     * the height is still 0.
     */
    private List<ImageBean> ivBeanList = new ArrayList<>();

    private int mReplyType = 0;//0 默认/回复子评论，1 评论评论

    /**
     * Whether the current user follows the author. The focus click flips it before the server
     * answers, and the focus reply only picks a toast from the new value.
     */
    private boolean isFocused = false;

    @Bind(R.id.mhsv)
    MyHorizontalScrollView myHorizontalScrollView;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.ll_main_content)
    LinearLayout llMainContent;
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.iv_item_praise)
    ImageView ivItemPraise;
    @Bind(R.id.iv_item_collect)
    ImageView ivItemCollect;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.rl_vp)
    RelativeLayout rlVp;
    /**
     * Not bound by annotation; setRecData looks it up when the first recommendations arrive.
     */
    GridView myHorizontalGridView;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_item_collect_num)
    TextView tvItemCollectNum;
    @Bind(R.id.tv_item_praise_num)
    TextView tvItemPraiseNum;
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;
    @Bind(R.id.mtv_img)
    MyTagView mtvImg;
    @Bind(R.id.vp_banner)
    ViewPager vpBanner;
    @Bind(R.id.prsv_item_article)
    PullToRefreshScrollView prsvItemArticle;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.et_item_rec)
    EditText etItemRec;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.fl_load)
    FrameLayout flLoad;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_index)
    LinearLayout llIndex;
    /**
     * Both are looked up in initView; they show the current page number and the image count.
     */
    TextView tvCurrent;
    TextView tvCount;

    @Bind(R.id.lv)
    LoadingView mLoadingView;

    /**
     * Each of these flags goes out with a request and comes back as the flag of a ResString on the
     * bus, where the string subscriber uses it to pick the branch that handles the reply.
     */
    private String strSuccessCommentRmPraise = "AtyCommunityImgDetailCommentRmPraise";
    private String strSuccessRmPraise = "AtyCommunityImageDetailRmPraise";
    private String strSuccessRmCollect = "AtyCommunityImageDetailRmCollect";
    private String strSuccessFocus = "AtyCommunityImageDetailFocus";

    /**
     * Hint saved by onCommentClick before it is swapped for the reply hint. Losing focus and
     * sending a reply both restore it. It stays "" until the first onCommentClick.
     */
    private String mLastHint = "";

    /**
     * Shared by every description tag span. Clickable.onClick stores the tag text as the view's
     * tag just before calling this, so one listener serves all tags. It opens search with position
     * 1, the same as a tap on a label in mtvImg.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AtyCommunityImageDetail.this, AtySearch.class);
            intent.putExtra("key", (String) v.getTag());
            intent.putExtra("position", 1);
            startActivity(intent);
        }
    };

    /**
     * Resizes the pager to the height of the image in view and keeps the page counter current.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            setImageBackground(position);
            // The size check guards against a position with no bean. The height check waits for
            // the bitmap: a bean whose image has not loaded still reports 0.
            if (ivBeanList.size() > position) {
                if (ivBeanList.get(position).getHeight() > 0) {
                    // An offset of 0 means the pager is resting on a page, so it takes that
                    // image's full height.
                    if (positionOffset == 0) {
                        vpBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ivBeanList.get(position).getHeight()));
                        rlVp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ivBeanList.get(position).getHeight()));
                    } else if (position != ivBeanList.size() - 1) {
                        // interpolate the pager height between the current and the next image
                        int p1H = ivBeanList.get(position).getHeight();
                        int p2H = ivBeanList.get(position + 1).getHeight();
                        // Worked case: p1H 600, p2H 400, offset 0.25 gives 600 × 0.75 + 400 × 0.25
                        // = 450 + 100 = 550 px, so the height slides smoothly as the page moves.
                        int height = (int) (p1H * (1 - positionOffset) + p2H * positionOffset);
                        vpBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        rlVp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The pager index starts at 0 and the counter at 1, so page 0 shows "1".
            int currentPage = position + 1;
            // With one image or none the counter stays hidden instead of showing "1/1".
            if (bannerList == null || bannerList.size() <= 1) {
                llIndex.setVisibility(View.INVISIBLE);
            } else {
                tvCurrent.setText("" + currentPage);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_community_image;
    }

    /**
     * Wires every view listener once. Data arrives later, through onResume and the bus, so nothing
     * here reads mData.
     */
    @Override
    protected void initView() {
        tvCurrent = (TextView) findViewById(R.id.tv_index);
        tvCount = (TextView) findViewById(R.id.tv_count);
        // The first listener receives the per-platform taps that build share parameters; the
        // second is the panel's generic share callback, which is empty here.
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);
        ivItemBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivItemComment.setOnClickListener(this);
        ivItemPraise.setOnClickListener(this);
        ivItemCollect.setOnClickListener(this);
        tvCommentSend.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        mtvImg.setOnTagClickListener(this);
        llContent.setOnClickListener(this);
        // The loading overlay stays until the post handler has split the image URLs, or until an
        // EMPTY_PARAM reply hides it.
        flLoad.setVisibility(View.VISIBLE);

        prsvItemArticle.setOnRefreshListener(this);
        // Only a pull at the bottom is enabled, and it loads the next comment page; the pull-down
        // handler is empty.
        prsvItemArticle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        myHorizontalScrollView.setOnMyScrollChangeListener(new MyHorizontalScrollView.OnMyScrollChangeListener() {
            @Override
            public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
                // At the strip's left edge (l of 0 or less) a swipe may close the screen. Once the
                // strip is scrolled, swipe-back is turned off so a horizontal drag scrolls the
                // recommendations instead.
                if (l <= 0) {
                    setSlideOutAvaliable(true);
                } else {
                    setSlideOutAvaliable(false);
                }
            }
        });

        etItemRec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus switches the bottom bar from the counters to the send button.
                if (hasFocus) {
                    llItemNum.setVisibility(View.GONE);
                    tvCommentSend.setVisibility(View.VISIBLE);
                } else {
                    if (!hasFocus) {
                        // Losing focus drops any typed text and any reply target, then puts back
                        // the hint saved before a reply began.
                        resetEtComment();
                        etItemRec.setHint(mLastHint);
                    }
                }
            }
        });

        etItemRec.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text pasted or typed without a focus change still brings up the send button.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (llItemNum.getVisibility() == View.VISIBLE) {
                        llItemNum.setVisibility(View.GONE);
                        tvCommentSend.setVisibility(View.VISIBLE);
                    }
                }
                // The box grows with its content. At 3 lines it gets setLines(3); once past 5
                // lines no call is made, so it stays at 5 lines and scrolls.
                if (etItemRec.getLineCount() <= 5)
                    etItemRec.setLines(etItemRec.getLineCount());
            }
        });

        // Drives the title bar from the vertical scroll of the page and closes transient UI while
        // scrolling.
        prsvItemArticle.setOnRefreshScrollChangedListener(new PullToRefreshScrollView.OnRefreshScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (shareView.isShow()) {
                    shareView.hide();
                }
                // oldt greater than t means the content moved back toward the top, which shows the
                // bar; scrolling further down hides it.
                if (t > 0) {
                    if (oldt > t) {
                        rlItemArticle.setVisibility(View.VISIBLE);
                        // Within 220 dp of the top the bar lies over the image, so it is
                        // transparent with white icons. Farther down it turns opaque white with
                        // black icons.
                        if (t <= DensityUtils.dp2px(AtyCommunityImageDetail.this, 220)) {
                            rlItemArticle.setBackgroundColor(Color.parseColor("#00ffffff"));
                            ivItemBack.setBackgroundResource(R.mipmap.back_white);
                            ivShare.setBackgroundResource(R.mipmap.share);
                        } else {
                            rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
                            ivItemBack.setBackgroundResource(R.mipmap.back_black);
                            ivShare.setBackgroundResource(R.mipmap.share_black);
                        }
                    } else {
                        if (oldt < t) {
                            rlItemArticle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // At the very top the bar is always shown in its transparent, white-icon form.
                    if (t <= 0) {
                        rlItemArticle.setVisibility(View.VISIBLE);
                        ivItemBack.setBackgroundResource(R.mipmap.back_white);
                        ivShare.setBackgroundResource(R.mipmap.share);
                    }
                }
                // A scroll drops reply mode only when the input is blank, so typed text survives,
                // but the keyboard is hidden either way.
                if (TextUtils.isEmpty(etItemRec.getText().toString().trim())) {
                    resetEtComment();
                }
                hideKeyBoard(etItemRec);
            }
        });
        etItemRec.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume rebuilds the page from scratch. The lists are cleared first because later
        // pages append to them.
        mData = null;
        bannerList.clear();
        commentList.clear();
        tips.clear();
        recList.clear();
        ivList.clear();
        ivBeanList.clear();
        commentLength = 0;
        // The comment list is told it is empty, so a layout before the new page does not fail.
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }

        // The extras must hold "id"; the boolean and int keys fall back to false and 0 when
        // missing.
        Bundle bundle = getIntent().getExtras();
        // The result is posted on the bus as a ResCommunityImage and handled by the matching
        // subscriber in initSubscription. A load still running is cancelled, so only one fills the
        // lists.
        if (infoCall != null) {
            infoCall.cancel();
        }
        // The post id, source, position and initial liked and collected states all come from the
        // same extras.
        infoCall = BizShow.getShowData(bundle.getString("id"), ResCommunityImage.class);
        contentId = bundle.getString("id");
        actionSource = bundle.getString("actionSource");
        position = bundle.getInt("position");
        isUserPraised = bundle.getBoolean("liked");
        isUserCollected = bundle.getBoolean("collected");
        token = SpUtil.getSpString("userInfo", "token", "");
        updateLoadingView(mLoadingView);
    }

    /**
     * Runs when the activity is reused for another post. It clears the same state as onResume and
     * starts a load for the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume, which follows, reads the extras from getIntent.
        setIntent(intent);
        mData = null;
        bannerList.clear();
        commentList.clear();
        tips.clear();
        recList.clear();
        ivList.clear();
        ivBeanList.clear();
        commentLength = 0;

        Bundle bundle = intent.getExtras();
        if (infoCall != null) {
            infoCall.cancel();
        }
        // onResume runs after this and starts the load again, cancelling this call through
        // infoCall.
        infoCall = BizShow.getShowData(bundle.getString("id"), ResCommunityImage.class);
        contentId = bundle.getString("id");
        actionSource = bundle.getString("actionSource");
        position = bundle.getInt("position");
        isUserPraised = bundle.getBoolean("liked");
        isUserCollected = bundle.getBoolean("collected");
    }

    /**
     * Appends a page of recommendations. The first non-empty page creates the adapter and grid,
     * and later pages only notify. An empty or null page adds nothing.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list == null || list.size() == 0) {
            if (recAdapter != null) {
                recAdapter.notifyDataSetChanged();
            }
        } else {
            recList.addAll(list);
            if (recAdapter == null) {
                recAdapter = new AdapterGridViewRecommend(this, recList);
                recAdapter.setOnItemClickListener(this);
                myHorizontalGridView = (GridView) findViewById(R.id.mhgv);
                myHorizontalGridView.setAdapter(recAdapter);
                // One column per item lays the grid out as a single row inside the horizontal
                // scroll view; the count is taken when the adapter is created.
                myHorizontalGridView.setNumColumns(recList.size());
            } else {
                recAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Registers one subscriber per response class. Work is subscribed on the io scheduler and
     * observed on the main thread, so every handler below can touch views. Each subscription goes
     * to addSubscription.
     */
    @Override
    protected void initSubscription() {
        Subscription subCommentList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // The empty-page branch is taken for any list class. It ends a running
                        // pull with a toast, and shows the no-data view only when no comments have
                        // arrived in this load.
                        if (list.getList().size() == 0) {
                            if (prsvItemArticle.isRefreshing()) {
                                prsvItemArticle.onRefreshComplete();
                                HJToast.showShort("没有更多的评论了");
                            }
                            if (commentLength == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A MyList carries its element class, and that class decides whether
                            // the page holds comments or recommendations.
                            if (list.getClazz().equals(ResComment.class)) {
                                commentLength = commentLength + list.getList().size();
                                if (commentLength == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                setCommentData(list.getList());
                            } else if (list.getClazz().equals(ResItemRecommend.class)) {
                                setRecData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subCommentList);


        Subscription subUserInfo = mBus.toObserverable(ResOtherUserInfoCommunityImage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOtherUserInfoCommunityImage>() {
                    @Override
                    public void call(ResOtherUserInfoCommunityImage resUserInfo) {
                        // Only these two status values change isFocused; any other value leaves
                        // the previous state, which refreshTvFocus then redraws.
                        if (resUserInfo.getFocusStatus().equals("USER_UNFOCUS")) {
                            isFocused = false;
                        } else if (resUserInfo.getFocusStatus().equals("USER_FOCUSED")) {
                            isFocused = true;
                        }
                        refreshTvFocus();
                    }
                });
        addSubscription(subUserInfo);

        // The request picks the Mission class while the user's praise task is unfinished, so this
        // handler also shows the score earned. The Operation handler below does the same updates
        // with a plain toast.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityImageDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            // The server total replaces the local count, and releasing the lock
                            // lets the next tap through.
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            praisedNum = mission.getFreshTotal();
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);

        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (mission != null) {
                            HJToast.showShort("点赞成功");
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            praisedNum = mission.getFreshTotal();
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

        // For comment praise the row was already updated when it was tapped, so these two handlers
        // only show feedback and release the lock.
        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityImageDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseComment);

        Subscription subOperationPraiseComment = mBus.toObserverable(ResOperationPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseComment>() {
                    @Override
                    public void call(ResOperationPraiseComment mission) {
                        if (mission != null) {
                            HJToast.showShort("点赞评论成功");
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseComment);

        // A new top-level comment succeeded. The list is emptied and reloaded from the first page
        // (empty cursor) so the new comment appears in order, then the view scrolls to the comment
        // header.
        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityImageDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                // Signed-in requests pass the user id so the server can mark which
                                // comments this user has liked.
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", "");
                            }
                            // Totals over 999 are shown capped: 1200 shows "999+", 999 shows
                            // "999".
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }
                            commentNum = mission.getFreshTotal();
                            // Each comment reports an analytics event carrying the post id.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityImageDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionCommentInfo);

        // Same flow as the Mission variant above, for users whose comment task is done: a plain
        // toast replaces the score display.
        Subscription subMissionComment2Info = mBus.toObserverable(ResMissionComment2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment2>() {
                    @Override
                    public void call(ResMissionComment2 mission) {
                        if (mission != null) {
                            HJToast.showShort("评论成功");
                            resetEtComment();
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", "");
                            }
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }
                            commentNum = mission.getFreshTotal();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityImageDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionComment2Info);

        // A reply succeeded. The list is not reloaded; the reply text is copied into the saved
        // row, and the reply state is reset so the next send is a top-level comment.
        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityImageDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }
                            commentNum = mission.getFreshTotal();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityImageDetail.this, "comment_num", map);
                            // Needs itemAdapter, which exists whenever a row could have been
                            // tapped to start the reply.
                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);
                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReplyInfo);

        // Same as the handler above, without the score display.
        Subscription subMissionCommentReply2Info = mBus.toObserverable(ResMissionCommentReply2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply2>() {
                    @Override
                    public void call(ResMissionCommentReply2 mission) {
                        if (mission != null) {
                            resetEtComment();
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }
                            commentNum = mission.getFreshTotal();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityImageDetail.this, "comment_num", map);
                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);
                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReply2Info);

        // The icon, flag and count change only here, after the server confirms, and the lock is
        // released.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityImageDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            if (mission.getFreshTotal() > 999) {
                                tvItemCollectNum.setText("999+");
                            } else {
                                tvItemCollectNum.setText("" + mission.getFreshTotal());
                            }
                            isCollectLocked = false;
                            collectedNum = mission.getFreshTotal();
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);

        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            isCollectLocked = false;
                            if (mission.getFreshTotal() > 999) {
                                tvItemCollectNum.setText("999+");
                            } else {
                                tvItemCollectNum.setText("" + mission.getFreshTotal());
                            }
                            collectedNum = mission.getFreshTotal();
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);


        // Read counting gives no visible feedback; the reply is only logged.
        Subscription subReadCount = mBus.toObserverable(ResScoreRead.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreRead>() {
                    @Override
                    public void call(ResScoreRead mission) {
                        if (mission != null) {
                            LogUtils.d("## read count success");
                        }
                    }
                });
        addSubscription(subReadCount);

        // Shown for the first qualifying share, when the share task was still open; the variant
        // below only logs.
        Subscription subShare = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityImageDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShare);

        Subscription subShare2Count = mBus.toObserverable(ResScoreShare2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare2>() {
                    @Override
                    public void call(ResScoreShare2 mission) {
                        if (mission != null) {
                            LogUtils.d("## share count success, task finished");
                        }
                    }
                });
        addSubscription(subShare2Count);

        // Handles the replies that come back as a flag plus a string value.
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // The value is the text "true" or something else; anything other than
                        // "true" counts as not praised.
                        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserPraised = true;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            } else {
                                isUserPraised = false;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            }
                        } else if (strSuccessRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            if (Integer.valueOf(s.getValue()) > 999) {
                                tvItemPraiseNum.setText("999+");
                            } else {
                                tvItemPraiseNum.setText("" + s.getValue());
                            }
                            praisedNum = Integer.valueOf(s.getValue());
                            isPraiseLocked = false;
                        } else if (strSuccessCommentRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞评论");
                            isPraiseLocked = false;
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            } else {
                                isUserCollected = false;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            }
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            isUserCollected = false;
                            if (Integer.valueOf(s.getValue()) > 999) {
                                tvItemCollectNum.setText("999+");
                            } else {
                                tvItemCollectNum.setText("" + Integer.valueOf(s.getValue()));
                            }
                            collectedNum = Integer.valueOf(s.getValue());
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyCommunityImageDetail.this);
                                Intent intent = new Intent(AtyCommunityImageDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals(strSuccessFocus)) {
                            if (isFocused) {
                                HJToast.showShort("关注成功");
                            } else {
                                HJToast.showShort("已取消关注");
                            }
                            refreshTvFocus();
                            isFocusLocked = false;
                            tvFocus.setClickable(!isFocusLocked);
                        } else if ("EMPTY_PARAM".equals(s.getFlag())) {
                            llMainContent.setVisibility(View.GONE);
                            flLoad.setVisibility(View.GONE);
                            rlCommentArea.setVisibility(View.GONE);
                            ivItemBack.setBackgroundResource(R.mipmap.back_black);
                            llNoContent.setVisibility(View.VISIBLE);
                            HJToast.showShort("抱歉，数据已被删除");
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            BizBanner.getIsPraised(contentId);
                            BizBanner.getIsCollected(contentId);
                            if (commentCall != null) {
                                commentCall.cancel();
                            }
                            commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                        }
                    }
                });
        addSubscription(subStr);

        // Handles the post itself. Every later query for this screen is started from here, so
        // nothing else loads until this reply arrives.
        Subscription subVideo = mBus.toObserverable(ResCommunityImage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResCommunityImage>() {
                    @Override
                    public void call(ResCommunityImage resCommunityImage) {
                        // Stored first, because the requests below and the click handlers all read
                        // mData.
                        mData = resCommunityImage;
                        if (commentCall != null) {
                            commentCall.cancel();
                        }
                        if (isUserOnline) {
                            commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", MyApplication.getUserInfo().getId());
                        } else {
                            commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", "");
                        }
                        // Status replies come back as ResString flags and set the icons in the
                        // string subscriber.
                        BizBanner.getIsCollected(contentId);
                        BizBanner.getIsPraised(contentId);

                        // query whether the current user follows the author
                        if (MyApplication.getUserInfo() != null && MyApplication.getUserInfo().getId() != null) {
                            BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), mData.getAuthorId(), ResOtherUserInfoCommunityImage.class);
                        }
                        // Seeds the counts that onKeyDown returns in case no action changes them.
                        collectedNum = mData.getCollectionTotal();
                        praisedNum = mData.getLikeTotal();
                        commentNum = mData.getCommentTotal();

                        // Labels are comma-separated: "a,b" becomes two tags, "a" and "b".
                        if (!TextUtils.isEmpty(mData.getLabels())) {
                            String[] labelArr = mData.getLabels().split(",");
                            List<ResLabelBase> labelList = new ArrayList<>();
                            for (int i = 0; i < labelArr.length; i++) {
                                ResLabelBase label = new ResLabelBase();
                                label.setTitle(labelArr[i]);
                                labelList.add(label);
                            }
                            mtvImg.setTagList(labelList);
                        }


                        // The share link is the site's show path followed by the post id.
                        StringBuffer shareStr = new StringBuffer();
                        shareStr.append("http://m.site.example/");
                        shareStr.append("show/");
                        shareStr.append(mData.getId());
                        mShareInfo.setDstUrl(shareStr.toString());
                        mShareInfo.setContent(mData.getShowDescription());
                        mShareInfo.setAppName(getResources().getString(R.string.app_name));
                        mShareInfo.setTitle("分享" + mData.getAuthorName() + "的晒物");
                        imageLoader.displayImage(mData.getAuthorImg(), ivAvatar, options1);
                        if (!TextUtils.isEmpty(mData.getAuthorName())) {
                            tvName.setText(mData.getAuthorName());
                        } else {
                            tvName.setText("未知作者");
                        }
                        if (!TextUtils.isEmpty("" + mData.getReleaseDate())) {
                            tvTime.setText(CommonUtil.getReleaseTime(mData.getReleaseDate()));
                        } else {
                            tvTime.setText("很久很久以前");
                        }
                        if (!TextUtils.isEmpty(mData.getShowDescription())) {
                            tvContent.setHighlightColor(getResources().getColor(R.color.colorAccent));

                            // topics are wrapped in '#', so every odd part of the split is a clickable tag
                            String[] contentArr = mData.getShowDescription().split("#");

                            // Spans are placed on the full text, while contentArr only supplies
                            // the tag words.
                            SpannableString spannableString = new SpannableString(mData.getShowDescription());

                            String des = mData.getShowDescription();
                            // String.split drops trailing empty parts, so "#a#" gives ["", "a"]
                            // (even length) while "x #a# y" gives ["x ", "a", " y"] (odd length).
                            // In the even case every odd index is treated as a tag, except an
                            // unclosed trailing one, whose span would end past the text.
                            if (contentArr.length % 2 == 0) {
                                for (int i = 0; i < contentArr.length; i++) {
                                    // The span covers the opening '#', the word and the closing
                                    // '#', so its length is word length plus 2. For "x #a# y",
                                    // indexOf("#a") is 2 and the span runs from 2 to 5, over
                                    // "#a#". Because indexOf finds the first match, a repeated tag
                                    // maps to its first occurrence.
                                    if (i % 2 != 0 && des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2 <= des.length()) {
                                        spannableString.setSpan(new Clickable(clickListener, contentArr[i]), des.indexOf("#" + contentArr[i]), des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            } else {
                                for (int i = 0; i < contentArr.length; i++) {
                                    if (i < des.indexOf(contentArr[contentArr.length - 1])) {
                                        if (i % 2 != 0) {
                                            spannableString.setSpan(new Clickable(clickListener, contentArr[i]), des.indexOf("#" + contentArr[i]), des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            }
                            // Without LinkMovementMethod the ClickableSpans would be drawn but
                            // never receive taps.
                            tvContent.setText(spannableString);
                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            tvContent.setText("暂无摘要");
                        }
                        // imgUrls is comma-separated. The first URL becomes the share image, and
                        // each URL becomes one pager entry.
                        if (mData.getImgUrls() != null) {
                            if (llNoContent.getVisibility() == View.VISIBLE) {
                                llNoContent.setVisibility(View.GONE);
                            }
                            if (llMainContent.getVisibility() != View.VISIBLE) {
                                llMainContent.setVisibility(View.VISIBLE);
                            }
                            String[] imgUrlArr = mData.getImgUrls().split(",");
                            if (imgUrlArr != null && imgUrlArr.length > 0) {
                                mShareInfo.setImageUrl(imgUrlArr[0]);
                                for (int j = 0; j < imgUrlArr.length; j++) {
                                    ResBannerComm banner = new ResBannerComm();
                                    banner.setCover(imgUrlArr[j]);
                                    bannerList.add(banner);
                                }
                                flLoad.setVisibility(View.GONE);
                            }
                        } else {
                            // A post without an image URL string shows the no-content view instead
                            // of the page.
                            if (llNoContent.getVisibility() == View.GONE) {
                                llNoContent.setVisibility(View.VISIBLE);
                            }
                            if (llMainContent.getVisibility() == View.VISIBLE) {
                                llMainContent.setVisibility(View.GONE);
                            }
                        }
                        // Runs even with an empty bannerList, in which case the adapter gets no
                        // pages and the counter stays hidden.
                        setBannerData();
                        // isUserPraised here is the intent extra or an earlier status reply; a
                        // later GET_IS_PRAISED_SUCCESS reply overrides it.
                        if (isUserPraised) {
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                        } else {
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                        }
                        if (mData.getCommentTotal() > 999) {
                            tvItemCommentNum.setText("999+");
                        } else {
                            tvItemCommentNum.setText("" + mData.getCommentTotal());
                        }
                        if (mData.getLikeTotal() > 999) {
                            tvItemPraiseNum.setText("999+");
                        } else {
                            tvItemPraiseNum.setText("" + mData.getLikeTotal());
                        }


                        if (mData.getCollectionTotal() > 999) {
                            tvItemCollectNum.setText("999+");
                        } else {
                            tvItemCollectNum.setText("" + mData.getCollectionTotal());
                        }

                        if (isUserCollected) {
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                        } else {
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                        }
                    }
                });
        addSubscription(subVideo);

        // A share posts shareSuccessStr as a plain String on the bus. The counting request then
        // picks the class whose handler shows a score only while the share task is open.
        Subscription subShareCount = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String value) {
                        if (value.equals(shareSuccessStr)) {
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare.class);
                            } else {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subShareCount);


    }

    /**
     * Redraws the follow button from isFocused: outlined when following, filled grey with white
     * text when not.
     */
    private void refreshTvFocus() {
        if (isFocused) {
            tvFocus.setText(getResources().getString(R.string.foc_rv));
            tvFocus.setTextColor(getResources().getColor(R.color.tv_focused_bg));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
        } else {
            tvFocus.setText(getResources().getString(R.string.foc_add));
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackgroundColor(getResources().getColor(R.color.black_gray));
        }
    }

    /**
     * Returns the bottom bar to counter mode and drops any reply target. Because the box is then
     * not focusable in touch mode, the next tap reaches onClick, which calls etRequest.
     */
    private void resetEtComment() {
        llItemNum.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        etItemRec.setText("");
        etItemRec.setFocusableInTouchMode(false);
        isReply = false;
        hideKeyBoard(etItemRec);
    }

    /**
     * Appends one page of comments and ends the pull. The first non-empty page creates and wires
     * the adapter; later pages only notify it.
     */
    private void setCommentData(List<ResComment> list) {
        if (list == null || list.size() == 0) {
            if (prsvItemArticle.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            prsvItemArticle.onRefreshComplete();
        } else {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            prsvItemArticle.onRefreshComplete();
            commentList.addAll(list);
            // The next page starts after the last comment here. For example, if that comment's
            // createTime is 1500, mTimeStamp becomes "1500".
            mTimeStamp = "" + commentList.get(commentList.size() - 1).getCreateTime();
            if (itemAdapter == null) {
                itemAdapter = new AdapterCommentItem(this, commentList);
                itemAdapter.setOnContentClickListener(this);
                itemAdapter.setOnPraiseClickListener(this);
                itemAdapter.setOnReplyClickListener(this);
                itemAdapter.setOnAvatarClickListener(this);
                itemAdapter.setOnCommentClickListener(this);
                mlvItemRec.setAdapter(itemAdapter);
            } else {
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * While the input is open, a tap on an image only closes it. Otherwise the full-screen viewer
     * opens on the tapped image, with every image URL.
     */
    @Override
    public void onBannerClickListener(int position) {
        if (tvCommentSend.getVisibility() == View.VISIBLE) {
            resetEtComment();
        } else {
            if (bannerList.size() > 0) {
                List<String> imgList = new ArrayList<>();
                for (ResBannerComm item : bannerList) {
                    imgList.add(item.getCover());
                }

                ImagPagerUtil imagPagerUtil = new ImagPagerUtil(this, imgList, position);
                imagPagerUtil.setContentText("");
                imagPagerUtil.show();
            }
        }
    }

    /**
     * Loads the tapped image through the image loader and saves the bitmap with LocalCacheUtil
     * once it has loaded.
     */
    @Override
    public void onBannerLongClickListener(int position) {
        if (bannerList.size() > 0) {

            String imgUrl = bannerList.get(position).getCover();
            imageLoader.loadImage(imgUrl, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    LocalCacheUtil.saveImg(s, bitmap);
                }
            });
        }
    }

    /**
     * Builds one ImageView per banner entry and hands them to a new pager adapter. Images load
     * afterwards, so the views are added empty and filled in later.
     */
    private void setBannerData() {
        if (bannerList != null && bannerList.size() > 1) {
            tvCount.setText("" + bannerList.size());
            tvCurrent.setText("1");
        } else {
            llIndex.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < bannerList.size(); i++) {
            final ImageView iv = new ImageView(this);
            final ImageBean bean = new ImageBean();
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // -1 is the network type the share click also treats as disconnected. In that case the
            // cached local file for the URL is shown instead of fetching it.
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(bannerList.get(i).getCover()), iv, options);
            } else {
                imageLoader.loadImage(bannerList.get(i).getCover(), options, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (bitmap != null) {
                            iv.setImageBitmap(bitmap);
                            // The height scales with the screen width, capped at 360 dp. A 1000 ×
                            // 750 bitmap on a 1080 px screen gives 0.75 × 1080 = 810 px, which
                            // stays below the cap of 1080 px at density 3.
                            float scale = (float) bitmap.getHeight() / bitmap.getWidth();
                            int bmpHeight = (int) (Aty_Base.mScreenWidth * scale);
                            if (bmpHeight >= DensityUtils.dp2px(AtyCommunityImageDetail.this, 360)) {
                                bmpHeight = DensityUtils.dp2px(AtyCommunityImageDetail.this, 360);
                            }
                            bean.setImageView(iv);
                            bean.setWidth(Aty_Base.mScreenWidth);
                            bean.setHeight(bmpHeight);
                            // Only the first image sets the initial pager height. The other pages
                            // are sized by onPageScrolled as the user swipes to them. A load that
                            // ends after a resume or a new show emptied the list sets nothing.
                            if (!bannerList.isEmpty() && s.equals(bannerList.get(0).getCover())) {
                                if (vpBanner != null) {
                                    if (rlVp != null) {
                                        vpBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bmpHeight));
                                        rlVp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bmpHeight));
                                    }
                                }
                            }
                            // The cache key is the image URL, the same key the offline branch
                            // above passes to getLocalImageUrl.
                            LocalCacheUtil.saveBitmap(s, bitmap);
                        }
                    }
                });
            }

            // Added right away, before the bitmap arrives, so page i keeps its place in both lists
            // whatever order the loads finish in.
            ivList.add(iv);
            ivBeanList.add(bean);
        }
        // Only the click listener is set on the adapter.
        vpAdapter = new AdapterViewPagerView(ivList);
        vpAdapter.setOnBannerClickListener(this);
        vpBanner.setAdapter(vpAdapter);
        vpBanner.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * The back key with source "Frg" returns the post id, position, liked and collected states and
     * the three counts to the caller as an OK result. With no source the screen just closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!TextUtils.isEmpty(actionSource)) {
                    if (actionSource.equals("Frg")) {
                        Bundle bundle = new Bundle();
                        if (mData != null) {
                            bundle.putString("id", mData.getId());
                        }
                        bundle.putInt("position", position);
                        bundle.putBoolean("isPraised", isUserPraised);
                        bundle.putBoolean("isCollected", isUserCollected);
                        bundle.putInt("commentNum", commentNum);
                        bundle.putInt("praisedNum", praisedNum);
                        bundle.putInt("collectedNum", collectedNum);
                        Intent intent = new Intent(AtyCommunityImageDetail.this, MainActivity.class);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles every view registered with this in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Needs the post to have loaded, because the author id comes from mData.
                Intent intent = new Intent(this, AtyAuthorCenter.class);
                intent.putExtra("userId", mData.getAuthorId());
                startActivity(intent);
                break;
            case R.id.tv_focus:
                // The lock is set before the request and released only by the strSuccessFocus
                // reply, so taps in between do nothing. Following yourself is refused and the
                // button is disabled.
                if (isUserOnline) {
                    if (!isFocusLocked) {
                        isFocusLocked = true;
                        if (MyApplication.getUserInfo() == null) {
                            return;
                        }
                        if (mData == null) {
                            return;
                        }
                        if (!MyApplication.getUserInfo().getId().equals(mData.getAuthorId())) {
                            tvFocus.setClickable(!isFocusLocked);
                            if (isFocused) {
                                BizShow.addFans(mData.getAuthorId(), "CANCEL", strSuccessFocus);
                                isFocused = false;
                            } else {
                                BizShow.addFans(mData.getAuthorId(), "CONFIRM", strSuccessFocus);
                                isFocused = true;
                            }
                        } else {
                            HJToast.showLong("不可关注自己");
                            tvFocus.setClickable(false);
                        }
                    }
                } else {
                    ScreenShootUtils.shoot(this);
                    Intent intent2 = new Intent(this, AtyLogin.class);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_item_back:
                atyFinish();
                break;
            case R.id.et_item_rec:
                etRequest(etItemRec);
                break;
            case R.id.iv_item_praise:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent2 = new Intent(this, AtyLogin.class);
                    startActivity(intent2);
                    isPraiseLocked = false;
                } else {
                    // A second tap is ignored until the praise reply, or a removal reply, clears
                    // the lock. The class passed with an add picks the subscriber that will handle
                    // the result, with or without a score.
                    if (!isPraiseLocked) {
                        isPraiseLocked = true;
                        if (isUserPraised) {
                            BizBanner.removePraise(mData.getAuthorId(), mData.getId(), "", "", "SHOW", "", "", strSuccessRmPraise);
                        } else {
                            if (!isUserPraised) {
                                if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                                    BizBanner.addPraise(mData.getAuthorId(), mData.getId(), "", "", "SHOW", "", "", ResMissionPraiseInfo.class);
                                } else {
                                    BizBanner.addPraise(mData.getAuthorId(), mData.getId(), "", "", "SHOW", "", "", ResOperationPraiseInfo.class);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.iv_item_collect:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    startActivity(i);
                    isCollectLocked = false;
                } else {
                    // Same lock pattern as praise: the icon and count change only after the
                    // collect or removal reply.
                    if (!isCollectLocked) {
                        isCollectLocked = true;
                        if (isUserCollected) {
                            BizBanner.removeCollection(mData.getAuthorId(), mData.getId(), "SHOW", strSuccessRmCollect);
                        } else {
                            if (!isUserCollected) {
                                if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                                    BizBanner.addCollection(mData.getAuthorId(), mData.getId(), "SHOW", ResMissionCollection.class);
                                } else {
                                    BizBanner.addCollection(mData.getAuthorId(), mData.getId(), "SHOW", ResMissionCollection2.class);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_comment_send:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyArticleDetail");
                    startActivity(i);
                } else {
                    // In reply mode, mReplyType 1 answers a top-level comment (mItemComment) and 0
                    // answers a child reply (mRepInfo). Both send the post id and the target
                    // comment id.
                    if (isReply) {
                        String content = etItemRec.getText().toString();
                        // The "回复:" prefix lives only in the hint, so the text is sent as typed.
                        if (!TextUtils.isEmpty(content.trim())) {
                            mReplyContent = content;
                            // Only this branch restores the saved hint; in the other branch the
                            // hint keeps its reply text until focus is lost.
                            if (mReplyType == 1) {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mItemComment.getUserId(), content, contentId, "2", mItemComment.getCommentId(), "SHOW", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mItemComment.getUserId(), content, contentId, "2", mItemComment.getCommentId(), "SHOW", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply2.class);
                                }
                                etItemRec.setHint(mLastHint);
                            } else {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mRepInfo.getUserId(), content, contentId, "2", mRepInfo.getCommentId(), "SHOW", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mRepInfo.getUserId(), content, contentId, "2", mRepInfo.getCommentId(), "SHOW", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply2.class);
                                }
                            }
                            isReply = false;
                            mRepInfo = null;
                        } else {
                            HJToast.showShort("评论内容不能为空！");
                        }
                    } else {
                        // New comments are trimmed before sending, while replies keep the text as
                        // typed; both refuse blank input.
                        String comment = etItemRec.getText().toString().trim();
                        if (!TextUtils.isEmpty(comment)) {
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                BizBanner.addComment(mData.getAuthorId(), comment, mData.getId(), "", "", "SHOW", "", "", ResMissionComment.class);
                            } else {
                                BizBanner.addComment(mData.getAuthorId(), comment, mData.getId(), "", "", "SHOW", "", "", ResMissionComment2.class);
                            }
                        } else {
                            HJToast.showShort("评论内容不能为空！");
                        }
                    }
                }
                break;
            case R.id.iv_item_comment:
                // Opens the input ready for a new top-level comment, without changing the reply
                // state.
                etRequest(etItemRec);
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_content:
                resetEtComment();
                break;
            case R.id.iv_item_article_share:
                // Sharing needs a connection, so with none the panel is not shown.
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");
                } else {
                    if (shareView != null) {
                        if (ivShare == null) {
                            ivShare = (ImageView) findViewById(R.id.iv_item_article_share);
                        }
                        shareView.show(ivShare);
                    }
                }
                break;
        }
    }

    /**
     * Marks the dot at selectItems as checked and every other dot as unchecked; an empty tips list
     * does nothing.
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

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }


    /**
     * Fetches the next comment page after mTimeStamp. It does nothing when the post was missing or
     * before the post has loaded.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (llNoContent.getVisibility() != View.VISIBLE) {
            resetEtComment();
            if (mData != null) {
                if (isUserOnline) {
                    commentCall = BizBanner.getCommentList(mData.getId(), mTimeStamp, "", "", MyApplication.getUserInfo().getId());
                } else {
                    commentCall = BizBanner.getCommentList(mData.getId(), mTimeStamp, "", "", "");
                }
            }
        }
    }

    /**
     * Rebinds only a visible row by passing its current view back to getView, so one comment
     * updates without redrawing the list. With the first visible row at 4, position 6 is child 2.
     */
    private void updateItem(int position) {
        int firstVisiblePosition = mlvItemRec.getFirstVisiblePosition();
        int lastVisiblePosition = mlvItemRec.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mlvItemRec.getChildAt(position - firstVisiblePosition);
            itemAdapter.getView(position, view, mlvItemRec);
        }
    }

    /**
     * Each lock is set when its request goes out and cleared by the bus handler for its reply, so
     * one tap gives one request.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;
    private boolean isFocusLocked = false;
    /**
     * Passed to the share calls and matched by the String subscriber to count a finished share.
     */
    private String shareSuccessStr = "AtyCommunityImageDetailShareSuccess";

    /**
     * A tapped recommendation with no text type cannot be routed, so it only shows a toast;
     * otherwise goDstPage opens it.
     */
    @Override
    public void onItemClickListener(int position) {
        ResItemRecommend item = recList.get(position);
        if (item == null) {
            HJToast.showShort("目标文章不存在");
        } else {
            if (item.getTextType() == null) {
                HJToast.showShort("文章类型未知，跳转失败");
            } else {
                goDstPage(item.getContentType(), item.getTextType(), item.getContentId(), "" + item.getTopicType(), item.getTitle(), item.getSummary(), item.getBgImg());
            }
        }
    }

    /**
     * Comment praise updates the row at once (flag and total plus or minus 1) and redraws it; the
     * bus reply only releases the lock.
     */
    @Override
    public void onPraiseClickListener(int position) {
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            i.putExtra("actionSource", "AtyArticleDetail");
            startActivity(i);
        } else {
            ResComment item = commentList.get(position);
            if (item != null) {
                if(!isPraiseLocked){
                    isPraiseLocked  =true;
                    if (item.isLiked()) {
                        BizBanner.removePraise(item.getUserId(), item.getCommentId(), "", "", "COMMENT", item.getUserId(), "", strSuccessCommentRmPraise);
                        item.setLiked(false);
                        item.setLikeTotal(item.getLikeTotal() - 1);
                    } else {
                        if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                            BizBanner.addPraise(item.getUserId(), item.getCommentId(), "", "", "COMMENT", item.getUserId(), "", ResMissionPraiseComment.class);
                        } else {
                            BizBanner.addPraise(item.getUserId(), item.getCommentId(), "", "", "COMMENT", item.getUserId(), "", ResOperationPraiseComment.class);
                        }
                        item.setLiked(true);
                        item.setLikeTotal(item.getLikeTotal() + 1);
                    }
                    updateItem(position);
                }
            }
        }

    }

    @Override
    public void onContentClickListener(int position) {
        // A tap on the comment text starts a reply to that comment, the same as a comment click.
        onCommentClick(position);
    }

    /**
     * Starts a reply to a child reply. The positions are saved for the in-place update, and
     * mReplyType 0 tells the send handler to use mRepInfo.
     */
    @Override
    public void onReplyClickListener(int parentPosition, String commentId, ResComment resComment, int childPosition) {
        if (resComment != null) {
            etRequest(etItemRec);
            etItemRec.setHint("回复:" + resComment.getUserName());
            rlCommentArea.setVisibility(View.VISIBLE);
            mParentPosition = parentPosition;
            mChildPosition = childPosition;
            mRepInfo = resComment;
            // The comment object is changed in place, so the row's own item now holds the id the
            // adapter passed, which is sent as the parent.
            mRepInfo.setCommentId(commentId);
            isReply = true;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            mReplyType = 0;
        }
    }

    @Override
    public void onAvatarClickListener(int position) {
        // Opens the commenter's profile by the user id of the tapped row.
        ResComment item = commentList.get(position);
        if (item != null) {
            Intent intent = new Intent(this, AtyAuthorCenter.class);
            intent.putExtra("userId", item.getUserId());
            startActivity(intent);
        }
    }

    /**
     * A label tap searches for the label text; a label with empty text only shows a toast.
     */
    @Override
    public void onClick(ResLabelBase model) {
        if (model != null) {
            if (TextUtils.isEmpty(model.getTitle())) {
                HJToast.showShort("标签内容不能为空！");
            } else {
                Intent intent = new Intent(this, AtySearch.class);
                intent.putExtra("key", model.getTitle());
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onShareClick() {

    }

    /**
     * Span for one description tag. It puts its keyword in the tapped view's tag before calling
     * the shared listener, which reads the tag to know which tag was hit.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        private String mKeyword;

        public Clickable(View.OnClickListener onClickListener, String keyword) {
            mListener = onClickListener;
            mKeyword = keyword;
        }

        @Override
        public void onClick(View widget) {
            widget.setTag(mKeyword);
            mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set; because super is not called, the default underline of
            // ClickableSpan is not drawn.
            ds.setColor(getResources().getColor(R.color.common_color_12));
        }
    }

    /**
     * Starts a reply to a top-level comment. Out-of-range positions are ignored. The current hint
     * is saved before it is replaced, and mChildPosition 0 marks the comment itself.
     */
    @Override
    public void onCommentClick(int position) {
        if (commentList != null && commentList.size() > position) {
            etRequest(etItemRec);
            ResComment comment = commentList.get(position);
            rlCommentArea.setVisibility(View.VISIBLE);
            mItemComment = comment;
            mLastHint = etItemRec.getHint().toString();
            etItemRec.setHint("回复:" + comment.getUserName());
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            mReplyType = 1;
            isReply = true;
            mParentPosition = position;
            mChildPosition = 0;
        }
    }

    /**
     * Each platform builds its parameters from mShareInfo and passes shareSuccessStr, the string
     * the String subscriber matches to count the share.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {

        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyCommunityImageDetail.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            // The WeChat Moments share uses the post description as its title and reads mData
            // directly, so the post must have loaded.
            sp.setTitle(mData.getShowDescription());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyCommunityImageDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyCommunityImageDetail.this, shareSuccessStr);

        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyCommunityImageDetail.this, shareSuccessStr);

        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            // Weibo takes a single text, so the app name and link are merged by
            // CommonUtil.formatSinaShareContentShow.
            sp.setText(CommonUtil.formatSinaShareContentShow(getResources().getString(R.string.app_name), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyCommunityImageDetail.this, shareSuccessStr);

        }
    };
}
