/*
 * Shows one column author's page: a header with avatar, badge, counts, a follow button and a
 * processed background image, above a pull-to-refresh scroll view that holds the author's article
 * list, plus a share panel. initData asks BizBanner for the author details and the first page of
 * articles. The replies arrive on the mBus subscriptions set up in initSubscription, which fill
 * the header through setAuthorData and append rows through setContentListData. The release date of
 * the last loaded item is kept as the paging cursor for onRefresh. A touch listener drags the list
 * panel between the title bar and its resting Y and moves the header frame in proportion, while
 * changeTopAlph fades the title bar as the panel moves.
 */
package com.fenmevo.foodest.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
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

import com.fenmevo.foodest.Adapter.AdapterColumn;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResColumnAuthor;
import com.fenmevo.foodest.model.response.ResColumnRec;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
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

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for pull-to-refresh, clicks, panel position changes, list item
 * clicks and share-panel clicks, so all of these callbacks work on the shared fields below.
 */
public class AtyColumn extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener, View.OnClickListener
        , PullToRefreshScrollView.OnPositionChangeListener, AdapterColumn.OnItemClickListener, ShareView.OnShareClick {

    @Bind(R.id.v_mask)
    ImageView vMask;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_article_num)
    TextView tvArticleNum;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.ll_nums)
    LinearLayout llNums;
    @Bind(R.id.ll_item)
    LinearLayout llItem;
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.mlv_column)
    MyListView mlvColumn;
    @Bind(R.id.prsv_column)
    PullToRefreshScrollView prsvColumn;
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.iv_head_avatar)
    ImageView ivHeadAvatar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.fl_head)
    FrameLayout flHead;

    /**
     * Column title from the launching Intent; it is shown only when the author reply has no name.
     */
    private String title;
    private AdapterColumn adapter;
    /**
     * Holds every page received so far. The adapter is built on this same list, so appending to it
     * and calling notifyDataSetChanged is enough to show new rows.
     */
    private List<ResColumnRec> dataList = new ArrayList<ResColumnRec>();
    /**
     * Follow state as last reported by the server or as flipped by a successful toggle; onClick
     * uses it to choose between CANCEL and CONFIRM.
     */
    private boolean isUserFocused;
    /**
     * Tag that onClick passes to BizBanner.focusColumns; only ResString flags equal to it toggle
     * the follow button.
     */
    private String strSuccess = "atyColumnFocusSuccess";
    private Bitmap mBitmap;
    private String userAvatarImg;
    /**
     * Processed background image kept so changeTopAlph can put it back on vMask while the panel
     * moves.
     */
    private Bitmap gaosiBmp;
    /**
     * Paging cursor taken from the last loaded item. While it is empty, onRefresh requests nothing
     * and just ends the refresh with a toast.
     */
    private String mTimeStamp;
    /**
     * Height of parent before any adjustment. It is an Integer so that null can mean "not captured
     * yet", and initMlvHeight subtracts from this value rather than from an already shrunk height.
     */
    private Integer parentBaseHeight;
    /**
     * Opens the image pager on the author's cover URL, or on a fixed fallback string when no cover
     * has arrived yet.
     */
    View.OnClickListener onAvatarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<String> imgList = new ArrayList<>();
            if (!TextUtils.isEmpty(userAvatarImg)) {
                imgList.add(userAvatarImg);
            } else {
                imgList.add("2130903076");
            }
            ImagPagerUtil imagPagerUtil = new ImagPagerUtil(AtyColumn.this, imgList, 0, true, getResources().getString(R.string.head_back), getResources()
                    .getString(R.string.head_userinfo));
            imagPagerUtil.show();
        }
    };
    /**
     * Running total of items received across all pages. It is still zero after the first reply
     * only when the author has no articles.
     */
    private int length = 0;
    private int gaoDegree = 100;
    /**
     * Set when a follow request is sent and cleared when the success tag comes back, so taps in
     * between only show a wait toast.
     */
    private boolean isFocusLocked = false;
    /**
     * Resting Y of the list panel. A value of 0 means it has not been measured yet, and the touch
     * listener then reads it, together with titleBarHeight and maskHeight, on the first touch
     * after layout.
     */
    private float originY = 0;
    private ObjectAnimator animatorBottom;
    private float titleBarHeight = 0;
    private ObjectAnimator animatorMask;
    private float maskHeight = 0;
    private float lastY = 0;
    /**
     * Inner scroll offset reported by onScrollChanged. The panel is dragged only while this is 0
     * or less, that is, while the list content sits at its top.
     */
    private int scrollY = 0;
    /**
     * Return value of the touch listener; true consumes the event, so the scroll view does not
     * scroll its own content.
     */
    private boolean canFloating = true;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Measurements are taken lazily here because initView runs before layout, when getY
            // still reads 0.
            if (originY == 0) {
                originY = prsvColumn.getY();
                titleBarHeight = CommonUtil.mesureView(rlItemArticle).y;
                maskHeight = flHead.getHeight();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Any running snap animation is cancelled, so the drag and an animator do not
                    // both write the panel's Y.
                    lastY = event.getRawY();
                    if (animatorBottom != null) {
                        animatorBottom.cancel();
                    }
                    if (animatorMask != null) {
                        animatorMask.cancel();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing the finger snaps the panel to one end. With originY 600 the
                    // threshold is 450: anything lower on screen goes back down to 600, anything
                    // higher goes up to the title bar.
                    if (prsvColumn.getY() > (originY * 3 / 4)) {
                        scrollToBottom();
                    } else {
                        scrollToTop();
                    }
                    // Clearing lastY makes the next MOVE only record its position (see the check
                    // below), so no jump is applied from a stale point.
                    lastY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean isUp;
                    // A larger raw Y than the last sample means the finger moved down the screen.
                    if (Math.abs(event.getRawY()) > Math.abs(lastY)) {
                        isUp = false;//down
                    } else {
                        isUp = true;//up
                    }
                    if (lastY != 0) {
                        if (scrollY <= 0) {
                            // The new Y is the panel's Y plus the finger delta, clamped between
                            // titleBarHeight and originY.
                            float tempY = prsvColumn.getY() + (event.getRawY() - lastY);
                            if (tempY < titleBarHeight) {
                                tempY = titleBarHeight;
                            } else if (tempY > originY) {
                                tempY = originY;
                            }
                            prsvColumn.setY(tempY);
                            // Maps the panel range [titleBarHeight, originY] linearly onto the
                            // header range [titleBarHeight - maskHeight, 0]. For example, with
                            // titleBarHeight 100, maskHeight 400 and originY 600, a panel at 350
                            // gives 250 * 300 / 500 - 400 + 100 = -150.
                            flHead.setY((prsvColumn.getY() - titleBarHeight) * (maskHeight - titleBarHeight) / (originY - titleBarHeight) - maskHeight + titleBarHeight);
                        }
                    }
                    lastY = event.getRawY();
                    // The panel keeps the gesture while it is below the title bar, or while it is
                    // pinned there with the finger moving down and the content at its top.
                    // Otherwise the event is released, so the list content scrolls.
                    if (prsvColumn.getY() > titleBarHeight) {
                        canFloating = true;
                    } else if (prsvColumn.getY() == titleBarHeight && !isUp && scrollY <= 0) {
                        canFloating = true;
                    } else {
                        canFloating = false;
                    }
                    break;
                default:
                    break;
            }
            return canFloating;
        }
    };
    private ShareInfo mShareInfo = new ShareInfo();
    private StringBuilder shareStr;
    /**
     * Builds ShareSDK parameters from mShareInfo, which is filled only when the author reply
     * arrives.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            // Both WeChat targets share as a webpage, so the destination URL is set as url,
            // siteUrl and titleUrl.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyColumn.this);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyColumn.this);
        }

        @Override
        public void qq() {
            // QQ and QZone get only a title, a title URL, an image and text.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyColumn.this);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyColumn.this);
        }

        @Override
        public void sinaWeibo() {
            // Weibo gets no URL field; the URL is folded into the text, together with the app name
            // and title, by formatSinaShareContentInfo.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo
                    .getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyColumn.this);

        }
    };
    /**
     * Message 1 hides the share backdrop, and onShareClick posts it with a delay. The null check
     * covers a message that arrives after unbind has cleared vBg.
     */
    private Handler bgChgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (vBg!=null) {
                    vBg.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.activity_column;
    }

    @Override
    protected void initView() {
        // All of these calls use bound views, so this must run after the binder has filled the
        // fields.
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);
        ivShare.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        prsvColumn.setOnRefreshListener(this);
        // Only pulling up at the end of the list triggers onRefresh, which loads the next page;
        // there is no pull-down reload.
        prsvColumn.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ivAvatar.setOnClickListener(onAvatarClick);
        tvFocus.setOnClickListener(this);
        prsvColumn.setOnRefreshScrollChangedListener(new PullToRefreshScrollView.OnRefreshScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only the vertical offset is kept; the touch listener reads it to decide whether
                // the panel may move.
                scrollY = t;
            }
        });
        // The listener goes on the inner scroll view, so it sees touches on the list content
        // itself.
        prsvColumn.getScrollView().setOnTouchListener(touchListener);
        // The panel takes the full screen height, from getScreenWH index 1, with a 10 dp top
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,CommonUtil.getScreenWH(this)[1]);
        params.topMargin=DensityUtils.dp2px(this,10);
        prsvColumn.setLayoutParams(params);
        prsvColumn.setOnPositionChangeListener(this);
        // Read before layout, this usually gives 0, which leaves the touch listener to measure it
        // on the first touch.
        originY = prsvColumn.getY();
    }

    @Override
    protected void initData() {
        // The count and the list are reset before the requests are made. An empty cursor asks for
        // the first page, and both results come back through the bus subscriptions.
        length = 0;
        title = getIntent().getStringExtra("title");
        authorId = getIntent().getStringExtra("authorId");
        BizBanner.getColumnAuthorData(authorId);
        dataList.clear();
        LogUtils.e("## authorId:" + authorId);
        BizBanner.getColumnList("", authorId);
    }

    private String authorId;

    @Override
    protected void initSubscription() {
        // Handlers observe on the main thread because they change views. List replies for any
        // class other than ResColumnRec are ignored.
        Subscription subColumn = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getClazz().equals(ResColumnRec.class)) {
                            length = length + list.getList().size();
                            // A first reply with 0 items shows the empty state and hides the
                            // panel. A later empty page with length already above 0 goes to
                            // setContentListData, which ends the refresh with a no-more-data
                            // toast.
                            if (length > 0) {
                                llWithoutData.setVisibility(View.GONE);
                                llItem.setVisibility(View.VISIBLE);
                                setContentListData(list.getList());
                            } else {
                                llWithoutData.setVisibility(View.VISIBLE);
                                prsvColumn.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        addSubscription(subColumn);
        Subscription subLoginInfo = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Action1<ResString>() {
                     @Override
                     public void call(ResString res) {
                         // Login and logout refetch the author details, because the follow status
                         // in the reply depends on the current user.
                         if (res.getFlag().equals("NOTIFY_LOGOUT") || res.getFlag().equals
                                 ("NOTIFY_LOGIN")) {
                             BizBanner.getColumnAuthorData(authorId); //作者详情
                         } else if (res.getFlag().equals(strSuccess)) {
                             isFocusLocked=false;
                             if (isUserFocused) {
                                 tvFocus.setText(getResources().getString(R.string.foc_add));
                                 tvFocus.setTextColor(getResources().getColor(R.color.white));
                                 tvFocus.setBackgroundColor(getResources().getColor(R.color.black_gray));
                                 HJToast.showShort("取消关注成功");
                                 isUserFocused = false;
                             } else {
                                 tvFocus.setText(getResources().getString(R.string.foc_rv));
                                 tvFocus.setTextColor(getResources().getColor(R.color.tv_focused_bg));
                                 tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
                                 HJToast.showShort("关注专栏成功");
                                 isUserFocused = true;
                             }
                         }
                     }
                 }
                );
        addSubscription(subLoginInfo);
        Subscription subAuthor = mBus.toObserverable(ResColumnAuthor.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResColumnAuthor>() {
                    @Override
                    public void call(ResColumnAuthor resColumnAuthor) {
                        setAuthorData(resColumnAuthor);
                        // The share target is the column's page for this authorId, with the author
                        // cover as the image and the author's signature as the text.
                        shareStr = new StringBuilder();
                        shareStr.append("http://m.site.example/")
                                .append("column/")
                                .append(authorId);
                        mShareInfo.setDstUrl(shareStr.toString());
                        mShareInfo.setImageUrl(resColumnAuthor.getImgCover());
                        mShareInfo.setTitle("分享" + resColumnAuthor.getAuthorName() + "的专栏");
                        mShareInfo.setContent(resColumnAuthor.getSign());
                        mShareInfo.setAppName(getResources().getString(R.string.app_name));
                    }
                });
        addSubscription(subAuthor);

    }

    /**
     * Fills the header from an author reply; a null reply changes nothing.
     */
    private void setAuthorData(ResColumnAuthor resColumnAuthor) {
        if (resColumnAuthor!=null) {
            // Level 0 gets the normal badge and no label. Any other level gets the special badge
            // and shows the authentication name when there is one.
            if (resColumnAuthor.getLeve()==0) {
                ivV.setImageResource(R.drawable.v_nor);
                tvLabel.setVisibility(View.INVISIBLE);
            } else {
                tvLabel.setVisibility(View.VISIBLE);
                ivV.setImageResource(R.drawable.v_sp);
                if (!TextUtils.isEmpty(resColumnAuthor.getAuthenticateName())) {
                    // The label is cut to its first six characters, so "ABCDEFGH" shows as
                    // "ABCDEF".
                    if (resColumnAuthor.getAuthenticateName().length()>6) {
                        tvLabel.setText(resColumnAuthor.getAuthenticateName().substring(0,6));
                    } else {
                        tvLabel.setText(resColumnAuthor.getAuthenticateName());
                    }
                } else {
                    tvLabel.setVisibility(View.INVISIBLE);
                }
            }

            tvDes.setText(resColumnAuthor.getSign());
            tvArticleNum.setText(CommonUtil.convertTimes(resColumnAuthor.getContentNum(), ""));
            tvFansNum.setText(CommonUtil.convertTimes(resColumnAuthor.getFocusNum(), ""));
            // Only USER_FOCUSED and USER_UNFOCUS restyle the button; any other status leaves the
            // button and isUserFocused as they were.
            if (resColumnAuthor.getFocusStatus().equals("USER_FOCUSED")) {
                isUserFocused = true;
                tvFocus.setText(getResources().getString(R.string.foc_rv));
                tvFocus.setTextColor(getResources().getColor(R.color.tv_focused_bg));
                tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));

            } else if (resColumnAuthor.getFocusStatus().equals("USER_UNFOCUS")) {
                isUserFocused = false;
                tvFocus.setText(getResources().getString(R.string.foc_add));
                tvFocus.setTextColor(getResources().getColor(R.color.white));
                tvFocus.setBackgroundColor(getResources().getColor(R.color.black_gray));
            }
            if (!TextUtils.isEmpty(resColumnAuthor.getImgCover())) {
                userAvatarImg = resColumnAuthor.getImgCover();
                // getNetType of -1 is treated as offline: both avatars load from the local cache
                // file for the sized URL. Online, they load from the network and are saved to that
                // cache on completion, so a later offline visit finds them.
                if (CommonUtil.getNetType(MyApplication.context)==-1) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(CommonUtil.getFitableUrl(this,resColumnAuthor.getImgCover(),63,63)), ivAvatar, options1);
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(CommonUtil.getFitableUrl(this,resColumnAuthor.getImgCover(),25,25)), ivHeadAvatar, options1);
                } else {
                    imageLoader.displayImage(CommonUtil.getFitableUrl(this,resColumnAuthor.getImgCover(),63,63), ivAvatar, options1, new MyImageLoadingListener
                            () {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                    imageLoader.displayImage(CommonUtil.getFitableUrl(this,resColumnAuthor.getImgCover(),25,25), ivHeadAvatar, options1, new MyImageLoadingListener
                            () {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }

            }
            // Falls back to the Intent title when the reply has no author name.
            if (!TextUtils.isEmpty(resColumnAuthor.getAuthorName())) {
                tvAuthor.setText(resColumnAuthor.getAuthorName());
                tvTitle.setText(resColumnAuthor.getAuthorName());
            } else {
                tvAuthor.setText(title);
                tvTitle.setText(title);
            }
            // The background is requested at 360x144, or taken from a bundled drawable when there
            // is no URL. Either way it is scaled to the screen width by 144 dp and passed through
            // getGaosiBitmap at gaoDegree 100.
            if (!TextUtils.isEmpty(resColumnAuthor.getImgBg())) {
                String bgUrl = CommonUtil.getFitableUrl(this,resColumnAuthor.getImgBg(),360,144);
                imageLoader.displayImage(bgUrl, vMask, options, new MyImageLoadingListener
                        () {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mBitmap = loadedImage;
                        if (vMask==null) {
                            // Rebinds vMask by id when the field is null in the load callback.
                            vMask=(ImageView)findViewById(R.id.v_mask);
                        }
                        int height = DensityUtils.dp2px(AtyColumn.this, 144);
                        vMask.setImageBitmap(CommonUtil.getGaosiBitmap(Bitmap.createScaledBitmap(mBitmap, CommonUtil
                                .getScreenWH
                                        (AtyColumn.this)[0], height, false), gaoDegree));
                        gaosiBmp = CommonUtil.getGaosiBitmap(Bitmap.createScaledBitmap(mBitmap, CommonUtil
                                .getScreenWH
                                        (AtyColumn.this)[0], height, false), gaoDegree);//高斯模糊
                    }
                });
            } else {
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.column_head_bg);
                vMask.setImageBitmap(CommonUtil.getGaosiBitmap(Bitmap.createScaledBitmap(mBitmap, CommonUtil
                        .getScreenWH(AtyColumn.this)[0], DensityUtils.dp2px(AtyColumn.this, 144), false), gaoDegree));
                gaosiBmp = CommonUtil.getGaosiBitmap(Bitmap.createScaledBitmap(mBitmap, CommonUtil
                        .getScreenWH(AtyColumn.this)[0], DensityUtils.dp2px(AtyColumn.this, 144), false), gaoDegree);
            }
        }
    }

    /**
     * Appends a page and refreshes the list. An empty or null page only ends a refresh that is
     * running, so the first empty reply shows no toast.
     */
    private void setContentListData(List<ResColumnRec> list) {
        if (list != null && list.size() != 0) {
            prsvColumn.onRefreshComplete();
            dataList.addAll(list);
            // The last item's release date becomes the cursor that onRefresh sends for the next
            // page.
            mTimeStamp = dataList.get(dataList.size() - 1).getReleaseDate() + "";
            if (adapter == null) {
                adapter = new AdapterColumn(this, dataList);
                adapter.setOnItemClickListener(this);
                mlvColumn.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Row count changed, so the list and parent heights are recomputed.
            initMlvHeight();
        } else if (prsvColumn.isRefreshing()) {
            prsvColumn.onRefreshComplete();
            HJToast.showShort("没有更多的数据了");
        }
    }

    /**
     * Sizes the list to fit all its rows, because it sits inside a scroll view. Each row is
     * inflated through the adapter with no recycled view and measured with measure(0, 0), which is
     * unspecified in both directions.
     */
    public void initMlvHeight() {
        int mlvHeight = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                View itemView = adapter.getView(i, null, mlvColumn);
                itemView.measure(0, 0);
                // Each row adds its height minus 9 dp. At density 2, three rows of 100 px give 3 *
                // (100 - 18) = 246 px.
                mlvHeight += (itemView.getMeasuredHeight() + DensityUtils
                        .dp2px(this, -9));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, mlvHeight);
            mlvColumn.setLayoutParams(params);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent
                .getLayoutParams();
        // The parent shrinks by 18 px for each item after the first. Five items take 72 px off its
        // original height.
        if (parentBaseHeight == null) {
            parentBaseHeight = params.height;
        }
        FrameLayout
                .LayoutParams adjustParams = new FrameLayout.LayoutParams
                (params.width, parentBaseHeight - (dataList.size() - 1) * 18);
        parent.setLayoutParams(adjustParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // A logged-in tap sends CANCEL or CONFIRM according to the current state and locks
                // until the success tag arrives.
                if (isUserOnline) {
                    if (isFocusLocked) {
                        HJToast.showShort("关注操作正在处理，请稍候...");
                    } else {
                        isFocusLocked=true;
                        if (isUserFocused) {
                            BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), authorId, "CANCEL", strSuccess);
                        } else {
                            BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), authorId, "CONFIRM", strSuccess);
                        }
                    }
                } else {
                    // A logged-out user gets a screenshot taken through ScreenShootUtils.shoot
                    // before the login screen opens.
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(this, AtyLogin.class);
                    startActivity(intent);
                    isFocusLocked = false;
                }
                break;
            case R.id.iv_item_back:
                atyFinish();
                break;
            case R.id.iv_share:
                // The share panel opens only when getNetType does not report -1, and it is
                // anchored to the share icon.
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");
                } else {
                    shareView.show(ivShare);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a translucent theme, the title bar height is mNewHeight plus a fifth of
        // mStatusHeight, in dp, and its content is centred vertically.
        if (isTranslucentTheme) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(this, mNewHeight + mStatusHeight / 5));
            rlItemArticle.setLayoutParams(layoutParams);
            rlItemArticle.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * percent is 0 at originY and 1 at the title bar. For example, with originY 600 and
     * titleBarHeight 100, y = 350 gives 0.5 as the title bar alpha. The exact 0 and 1 cases are
     * reachable because the drag clamps Y to those ends; they swap the follow button and counts
     * for the compact llHead.
     */
    private void changeTopAlph(float tempY) {
        float percent = (originY - tempY) / (originY - titleBarHeight);
        if (percent == 1) {
            rlItemArticle.setAlpha(1f);
            vMask.setImageBitmap(gaosiBmp);
            rlItemArticle.setBackgroundColor(getResources()
                    .getColor(R.color.transparent));
            tvFocus.setVisibility(View.GONE);
            llNums.setVisibility(View.GONE);
            llHead.setVisibility(View.VISIBLE);
        } else if (percent == 0) {
            rlItemArticle.setAlpha(1f);
            tvFocus.setVisibility(View.VISIBLE);
            llNums.setVisibility(View.VISIBLE);
            rlItemArticle.setBackgroundColor(Color.TRANSPARENT);
            llHead.setVisibility(View.INVISIBLE);
        } else {
            vMask.setImageBitmap(gaosiBmp);
            llHead.setVisibility(View.INVISIBLE);
            rlItemArticle.setBackgroundColor(getResources()
                    .getColor(R.color.transparent));
            rlItemArticle.setAlpha(percent);
        }
    }

    /**
     * Both snaps last 400 ms. The header ends at titleBarHeight - maskHeight, the same value the
     * drag formula gives when the panel is at the title bar.
     */
    private void scrollToTop() {
        animatorBottom = ObjectAnimator.ofFloat(prsvColumn, "Y", prsvColumn.getY(), titleBarHeight)
                .setDuration(400);
        animatorBottom.start();
        animatorMask = ObjectAnimator.ofFloat(flHead, "Y", flHead.getY(), titleBarHeight - maskHeight)
                .setDuration(400);
        animatorMask.start();

    }

    /**
     * The header returns to 0, the value the drag formula gives when the panel is at originY.
     */
    private void scrollToBottom() {
        animatorBottom = ObjectAnimator.ofFloat(prsvColumn, "Y", prsvColumn.getY(), originY)
                .setDuration(400);
        animatorBottom.start();
        animatorMask = ObjectAnimator.ofFloat(flHead, "Y", flHead.getY(), 0f).setDuration(400);
        animatorMask.start();
    }

    @Override
    public void changeY(float y) {
        changeTopAlph(y);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Without a cursor there is nothing to page from, so the refresh is ended at once.
        if (TextUtils.isEmpty(mTimeStamp)) {
            if (refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
                HJToast.showShort("没有更多的数据了");
            }
        } else {
            BizBanner.getColumnList(mTimeStamp, authorId);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Positions index dataList directly, the same list the adapter shows. A null entry gets a
        // toast instead of navigation.
        ResColumnRec item = dataList.get(position);
        if (item == null) {
            HJToast.showShort("数据不存在");
        } else {
            goDstPage(item.getContentType(), item.getTextType(), item
                            .getContentId(), item.getTopicType() + "", item.getTitle(),
                    item.getSummary(), item.getBgImg());
        }
    }

    @Override
    public void onShareClick() {
        // Tapping the share panel while the backdrop is visible hides it after 400 ms, the same
        // length as the snap animations; otherwise the backdrop is shown immediately.
        if (vBg.getVisibility()==View.VISIBLE) {
            bgChgHandler.sendEmptyMessageDelayed(1,400);
        } else {
            vBg.setVisibility(View.VISIBLE);
        }
    }
}
