/*
 * Shows one recommended content entry as a card: a ViewPager of cover images, the author's avatar,
 * name and level badge, summary, title, rating, comment, cuisine text, label tags and a gift
 * marker. The constructors inflate one of four layouts into the view itself and bind the child
 * fields, and the owner then calls updateView with a list and an index for each entry it displays.
 * updateView builds the pager pages through initVpData first and fills the text fields afterwards,
 * so texts written later replace what initVpData set. A click on the card posts a bus event and
 * opens a detail screen chosen by goDstPage, while a tag click opens the search screen.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.Adapter.AdapterViewPagerViewNoDestory;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.AtyShopDisImgDetail;
import com.fenmevo.foodest.activity.AtyShopDisVideoDetail;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResShopItem;
import com.fenmevo.foodest.model.response.ResStringShopDis;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the pager's page-change listener, which keeps the indicator's current-page number
 * in step with the visible page.
 */
public class ShopDisItem extends RelativeLayout implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_foodest_recommend)
    TextView mTvFoodestRecommend;
    @Bind(R.id.iv_user_pic)
    ImageView ivUserPic;
    @Bind(R.id.tv_author_alis)
    TextView tvAuthorAlis;

    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.tv_author_recommend)
    TextView tvAuthorRecommend;
    @Bind(R.id.tv_second_title)
    TextView tvSecondTitle;
    @Bind(R.id.tv_recommend_figure)
    TextView tvRecommendFigure;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_style_of_cooking)
    TextView tvStyleOfCooking;
    @Bind(R.id.mtv)
    MyTagView mtv;
    @Bind(R.id.iv_anthor_level)
    ImageView mIvAnthorLevel;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    @Bind(R.id.iv_surprise)
    ImageView mIvSurprise;

    private Context mContext;
    /**
     * Holds the return of inflate with attachToRoot true, which is this view itself, so a listener
     * set on it covers the whole card.
     */
    private View mView;
    private LayoutInflater mInflater;
    /**
     * A new adapter is created on each initVpData call, one per bound item.
     */
    private AdapterViewPagerViewNoDestory mVpAdapter;

    public ShopDisItem(Context context) {
        this(context, null);
    }

    public ShopDisItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so the layout is inflated and the fields bound whichever
     * constructor is used. The context is kept for inflation, Glide and starting activities.
     */
    public ShopDisItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Two global flags pick the layout. A screen width of exactly 1440 selects the _2_0
        // variants and the virtual-bar flag selects the with_virtualbar variants, giving four
        // combinations; each of the four must contain every id bound below.
        if (Aty_Base.mScreenWidth == 1440) {
            if (MyApplication.mHasVirtualBar) {
                mView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_recommend_with_virtualbar_2_0, ShopDisItem.this, true);
            } else {
                mView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_recommend_2_0, ShopDisItem.this, true);
            }
        } else {
            if (MyApplication.mHasVirtualBar) {
                mView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_recommend_with_virtualbar, ShopDisItem.this, true);
            } else {
                mView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_recommend, ShopDisItem.this, true);
            }
        }
        // Binding must follow inflation, because the fields are looked up in mView; any use of the
        // @Bind fields before this line would find them null.
        ButterKnife.bind(ShopDisItem.this, mView);
        mVp.clearFocus();
        // Kept for inflating the per-page views in initVpData.
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 初始化封面view
     *
     * @param coverImgs 封面url, 若是restaurant 则传shopImgs
     */
    private void initVpData(String coverImgs, String contentType, ResShopItem item) {
        // coverImgs is a comma-separated list. split drops trailing empty entries but keeps inner
        // ones, so "a.jpg,,b.jpg" gives three entries, and the loops below turn only the two
        // non-empty ones into pages.
        if (!TextUtils.isEmpty(coverImgs)) {
            List<View> viewList = new ArrayList<>();
            String[] imgArr = coverImgs.split(",");
            // Restaurants and other items build their pages the same way: one page marked with a
            // play icon for VIDEO, and one page per image otherwise. They differ only in how the
            // rating and comment are set.
            if ("RESTAURANT".equals(item.getTextType())) {
                if (TextUtils.equals(contentType, "VIDEO")) {
                    // For VIDEO only the first entry is used. If it is empty, as with ",x.jpg", no
                    // page is added, and the pager ends up with zero pages and a hidden indicator.
                    if (imgArr.length >= 1 && !TextUtils.isEmpty(imgArr[0])) {
                        View temp = mInflater.inflate(R.layout.itemview_shop_dis_content, null);
                        ImageView ivTargetView = (ImageView) temp.findViewById(R.id.iv_target_pic);
                        ImageView ivPlayPlaceholder = (ImageView) temp.findViewById(R.id.iv_play_placeholder);
                        ivPlayPlaceholder.setVisibility(VISIBLE);
                        // The image URL comes from getFitableUrl, given the height_332 and
                        // height_216 dimension sizes. default_img is shown while the image loads
                        // and on error, and the image appears without animation.
                        Glide.with(mContext).load(CommonUtil.getFitableUrl(mContext, imgArr[0], getResources().getDimensionPixelOffset(R.dimen.height_332), getResources().getDimensionPixelOffset(R.dimen.height_216))).placeholder(R.drawable.default_img).error(R.drawable.default_img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivTargetView);
                        viewList.add(temp);
                    }
                } else {
                    for (int i = 0; i < imgArr.length; i++) {
                        if (!TextUtils.isEmpty(imgArr[i])) {
                            View temp = mInflater.inflate(R.layout.itemview_shop_dis_content, null);
                            ImageView ivTargetView = (ImageView) temp.findViewById(R.id.iv_target_pic);
                            ImageView ivPlayPlaceholder = (ImageView) temp.findViewById(R.id.iv_play_placeholder);
                            ivPlayPlaceholder.setVisibility(GONE);
                            Glide.with(mContext).load(CommonUtil.getFitableUrl(mContext, imgArr[i], getResources().getDimensionPixelOffset(R.dimen.height_332), getResources().getDimensionPixelOffset(R.dimen.height_216))).placeholder(R.drawable.default_img).error(R.drawable.default_img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivTargetView);
                            viewList.add(temp);
                        }
                    }
                    // reLevel must be a numeric string, because Float.valueOf throws
                    // NumberFormatException otherwise. When reLevel is empty, the rating and
                    // comment are left untouched. The rating bar is display-only.
                    if (!TextUtils.isEmpty(item.getReLevel())) {
                        Float stars = Float.valueOf(item.getReLevel());
                        ratingbar.setStar(stars);
                        ratingbar.setClickable(false);
                        tvComment.setText(item.getReComment());
                    }
                }
            } else {
                if (TextUtils.equals(contentType, "VIDEO")) {
                    if (imgArr.length >= 1 && !TextUtils.isEmpty(imgArr[0])) {
                        View temp = mInflater.inflate(R.layout.itemview_shop_dis_content, null);
                        ImageView ivTargetView = (ImageView) temp.findViewById(R.id.iv_target_pic);
                        ImageView ivPlayPlaceholder = (ImageView) temp.findViewById(R.id.iv_play_placeholder);
                        ivPlayPlaceholder.setVisibility(VISIBLE);
                        Glide.with(mContext).load(CommonUtil.getFitableUrl(mContext, imgArr[0], getResources().getDimensionPixelOffset(R.dimen.height_332), getResources().getDimensionPixelOffset(R.dimen.height_216))).placeholder(R.drawable.default_img).error(R.drawable.default_img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivTargetView);
                        viewList.add(temp);
                    }
                } else {
                    for (int i = 0; i < imgArr.length; i++) {
                        if (!TextUtils.isEmpty(imgArr[i])) {
                            View temp = mInflater.inflate(R.layout.itemview_shop_dis_content, null);
                            ImageView ivTargetView = (ImageView) temp.findViewById(R.id.iv_target_pic);
                            ImageView ivPlayPlaceholder = (ImageView) temp.findViewById(R.id.iv_play_placeholder);
                            ivPlayPlaceholder.setVisibility(GONE);
                            Glide.with(mContext).load(CommonUtil.getFitableUrl(mContext, imgArr[i], getResources().getDimensionPixelOffset(R.dimen.height_332), getResources().getDimensionPixelOffset(R.dimen.height_216))).placeholder(R.drawable.default_img).error(R.drawable.default_img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivTargetView);
                            viewList.add(temp);
                        }
                    }
                }
                // Non-restaurant items show four stars and an empty comment here. updateView later
                // writes reComment into tvComment when it is non-empty, which replaces this blank.
                ratingbar.setStar(4f);
                ratingbar.setClickable(false);
                tvComment.setText("");
            }
            // A fresh adapter is created on each call, so calling updateView again replaces all
            // pages of the previous item.
            mVpAdapter = new AdapterViewPagerViewNoDestory(viewList, item);
            mVp.setAdapter(mVpAdapter);
            mVp.setOnPageChangeListener(ShopDisItem.this);
            // With zero or one page the counter is hidden. With more it starts at "1" of the page
            // count, so three images show 1 and 3, and onPageSelected then advances the first
            // number.
            if (viewList.size() <= 1) {
                mLlIndicator.setVisibility(GONE);
            } else {
                mLlIndicator.setVisibility(VISIBLE);
                mTvCurrentIndex.setText("1");
                mTvTotal.setText("" + viewList.size());
            }
        } else {
            // Without any image URL, a single static default_img page is shown, stretched with
            // FIT_XY, and the counter is hidden.
            List<View> viewList = new ArrayList<>();
            View temp = mInflater.inflate(R.layout.itemview_shop_dis_content, null);
            ImageView ivTargetView = (ImageView) temp.findViewById(R.id.iv_target_pic);
            ImageView ivPlayPlaceholder = (ImageView) temp.findViewById(R.id.iv_play_placeholder);
            ivPlayPlaceholder.setVisibility(GONE);
            ivTargetView.setScaleType(ImageView.ScaleType.FIT_XY);
            ivTargetView.setImageResource(R.drawable.default_img);
            viewList.add(temp);
            mVpAdapter = new AdapterViewPagerViewNoDestory(viewList, item);
            mVp.setAdapter(mVpAdapter);
            mLlIndicator.setVisibility(GONE);
        }
    }

    /**
     * 条目的点击事件
     */
    private void goDstPage(String contentType, String textType, String contentId) {
        // Routes first by contentType and then by textType. GRAPHIC, RECIPE and RESTAURANT each
        // map to their own detail screen, and any other subtype falls back to the article screen
        // for INFORMATION or the video screen for VIDEO. Each screen receives the id as the
        // "contentId" extra. A contentType other than these two starts nothing, and textType must
        // be non-null because equals is called on it.
        if (TextUtils.equals(contentType, "INFORMATION")) {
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
            } else {
                Intent intent = new Intent(mContext, AtyArticleDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            }
        } else if (TextUtils.equals(contentType, "VIDEO")) {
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

            } else {
                Intent intent = new Intent(mContext, AtyVideoDetail.class);
                intent.putExtra("contentId", contentId);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Binds the entry at position in dataList, so position must be a valid index. position is also
     * captured for the click event.
     */
    public void updateView(final List<ResShopItem> dataList, final int position) {
        final ResShopItem item = dataList.get(position);
        final String contentType = item.getContentType(); //得到精选内容的内容类型
        final String textType = item.getTextType();
        // Restaurants take their pages from shopImg, and every other subtype takes them from
        // coverImg.
        if (TextUtils.equals(textType, "RESTAURANT")) {
            initVpData(item.getShopImg(), contentType, item);
        } else {
            initVpData(item.getCoverImg(), contentType, item);
        }

        // Tags are only attached when the item has labels.
        if (!TextUtils.isEmpty(item.getLabel())) {
            // Empty pieces are skipped, so "spicy,,sweet" yields two tags.
            String[] labelArr = item.getLabel().split(",");
            List<ResLabelBase> labelList = new ArrayList<ResLabelBase>();
            for (int i = 0; i < labelArr.length; i++) {
                if (!TextUtils.isEmpty(labelArr[i])) {
                    labelList.add(new ResLabelBase(labelArr[i]));
                }
            }
            mtv.setTagList(labelList);
            //点击事件
            mtv.setOnTagClickListener(new MyTagView.OnTagClickListener() {
                @Override
                public void onClick(ResLabelBase model) {
                    //跳到搜索页面
                    Intent intent = new Intent(getContext(), AtySearch.class);
                    // A tag click opens the search screen with the tag title as the "key" extra
                    // and 0 as "position".
                    intent.putExtra("key", model.getTitle());
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });

            mtv.setMultiLine(false);
        }
        // The listener is set again on every bind and captures this call's item and position, so a
        // click refers to the entry bound last.
        mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event payload joins position and contentId with '#', so position 3 and
                    // id "abc" give "3#abc". The event is posted before the detail screen is
                    // started.
                    RxBus.getInstance().post(new ResStringShopDis("ShopDisItem", position + "#" + item.getContentId()));
                    final String contentType = item.getContentType();
                    final String textType = item.getTextType(); //内容子类型
                    goDstPage(contentType, textType, item.getContentId());
                }
            });

        if (!TextUtils.isEmpty(item.getAuthorCoverImg())) {
            // The avatar is cropped to a circle. default_avatar is the placeholder while it loads,
            // and the image used when no URL is given.
            Glide.with(mContext).load(item.getAuthorCoverImg()).diskCacheStrategy(DiskCacheStrategy.RESULT).bitmapTransform(new CircleTransformation(mContext)).placeholder(R.mipmap.default_avatar).into(ivUserPic);
        } else {
            ivUserPic.setImageResource(R.mipmap.default_avatar);
        }
        // Each text below is written only when non-empty, so an empty value leaves whatever the
        // view already shows.
        if (!TextUtils.isEmpty(item.getAuthorName())) {
            tvAuthorAlis.setText(item.getAuthorName());
        }
        // Restaurants show reContent as the recommendation text, and other items show their
        // summary.
        if (TextUtils.equals(textType, "RESTAURANT")) {
            if (!TextUtils.isEmpty(item.getReContent())) {
                tvAuthorRecommend.setText(item.getReContent());
            }
        } else {
            if (!TextUtils.isEmpty(item.getSummary())) {
                tvAuthorRecommend.setText(item.getSummary());
            }
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvSecondTitle.setText(item.getTitle());
        }
        // Runs after initVpData, so a non-empty reComment replaces the blank comment set for
        // non-restaurant items.
        if (!TextUtils.isEmpty(item.getReComment())) {
            tvComment.setText(item.getReComment());
        }
        if (!TextUtils.isEmpty(item.getSpecial())) {
            tvStyleOfCooking.setText(item.getSpecial());
        }
        // Level 0 gets the v_nor badge, and any other value, negative ones included, gets v_sp.
        if (item.getAuthorLeve() == 0) {
            mIvAnthorLevel.setImageResource(R.drawable.v_nor);
        } else {
            mIvAnthorLevel.setImageResource(R.drawable.v_sp);
        }

        // The surprise icon appears only when a gift image URL is present; the URL itself is not
        // loaded here.
        if (!TextUtils.isEmpty(item.getGiftImgUrl())) {
            mIvSurprise.setVisibility(View.VISIBLE);
        }else {
            mIvSurprise.setVisibility(View.GONE);
        }
    }

    public void dismissTitle() {
        // INVISIBLE keeps the title's space in the layout, so the card height stays the same when
        // switching with showTitle.
        mTvFoodestRecommend.setVisibility(INVISIBLE);
    }

    public void showTitle() {
        mTvFoodestRecommend.setVisibility(VISIBLE);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager reports 0-based positions and the counter is 1-based, so page index 2 shows
        // "3". The counter is updated only while the indicator is visible, which initVpData allows
        // only for items with more than one page.
        if (mLlIndicator.getVisibility() == VISIBLE) {
            mTvCurrentIndex.setText("" + (position + 1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
