/*
 * Renders one banner entry from a list: tags built from its comma-separated labels, a cover image
 * loaded with Glide, a title, a star rating and a special text. A tap on the view posts an RxBus
 * event and then opens a screen chosen by the entry's urlType. All constructors chain to one that
 * inflates the layout and binds the fields, and updateView fills the view again on every call.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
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

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyActivityDetail;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.response.ResBannerShop;
import com.fenmevo.foodest.model.response.ResItemShopBanner;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResStringShopDis;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ShopDisBannerInnerView extends RelativeLayout {
    @Bind(R.id.iv_banner_pic)
    ImageView mIvBannerPic;
    @Bind(R.id.tv_second_title)
    TextView mTvSecondTitle;
    @Bind(R.id.tv_recommend_num)
    TextView mTvRecommendNum;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.container)
    LinearLayout mContainer;
    @Bind(R.id.tv_label)
    TextView mTvLabel;
    @Bind(R.id.mtv)
    MyTagView mMtv;
    private View mView;
    private Context mContext;
    /**
     * Copy of the list from the latest updateView call; it is cleared and refilled each time.
     */
    List<ResBannerShop> mBannerList = new ArrayList<>();
    /**
     * The one- and two-argument constructors chain here, so init runs exactly once per instance.
     */
    public ShopDisBannerInnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ShopDisBannerInnerView(Context context) {
        this(context, null);
    }

    public ShopDisBannerInnerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the click listener set on
        // mView later covers the whole banner.
        mView = LayoutInflater.from(mContext).inflate(R.layout.itemview_shop_dis_banner, this, true);
        ButterKnife.bind(mView);
    }

    /**
     * position must index into bannerList, because List.get throws for an out-of-range index; old
     * tags are removed first, but title, rating and special text change only when the new entry
     * has a value.
     */
    public void updateView(final List<ResBannerShop> bannerList, final int position) {
        final ResBannerShop item = bannerList.get(position);


        mMtv.removeAllViews();
        mBannerList.clear();
        mBannerList.addAll(bannerList);
        if (!TextUtils.isEmpty(item.getLabel())) {
            // Splitting "a,,b" gives "a", "" and "b"; the empty part is skipped, so two tags are
            // shown.
            String[] labelArr = item.getLabel().split(",");
            List<ResLabelBase> lstLabel = new ArrayList<>();
            for (int i = 0; i < labelArr.length; i++) {
                if (TextUtils.isEmpty(labelArr[i])) {
                    continue;
                }
                ResLabelBase model = new ResLabelBase(labelArr[i]);
                lstLabel.add(model);
            }
            mMtv.setTagList(lstLabel);
            mMtv.setOnTagClickListener(new MyTagView.OnTagClickListener() {
                @Override
                public void onClick(ResLabelBase model) {
                    // A tag tap opens the search screen with the tag title as its key and a
                    // position of 0.
                    Intent intent = new Intent(getContext(), AtySearch.class);
                    intent.putExtra("key", model.getTitle());
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });
            mMtv.setMultiLine(false);
        }

        if (!TextUtils.isEmpty(item.getCover())) {
            // The cover URL comes from CommonUtil.getFitableUrl with 332 and 216, and Glide caches
            // the transformed result on disk; default_img shows while loading and on failure.
            Glide.with(mContext)
                    .load(CommonUtil.getFitableUrl(mContext,item.getCover(),332,216))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(mIvBannerPic);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            mTvSecondTitle.setText(item.getTitle());
        }

        if (!TextUtils.isEmpty(item.getReLevel())) {
            // The level string is parsed as a float, so "4.5" gives 4.5 stars; a non-numeric
            // string makes Float.valueOf throw NumberFormatException.
            Float stars = Float.valueOf(item.getReLevel());
            mRatingbar.setStar(stars);
            mRatingbar.setClickable(false);
        }

        if (!TextUtils.isEmpty(item.getSpecial())) {
            mTvLabel.setText(item.getSpecial());
        }

        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before any navigation, with the payload "position#id", so
                // position 2 and id 17 give "2#17".
                RxBus.getInstance().post(new ResStringShopDis("ShopDisBanner", position + "#" + item.getId()));

                // urlType 0 opens a web page, 1 fetches content through BizBanner, 2 a column by
                // author id, 3 an activity detail and 4 a shop page; other values only post the
                // event.
                if (item.getUrlType() == 0) {
                    Intent intent = new Intent(mContext, AtyWebView.class);
                    intent.putExtra("url", item.getUrl());
                    mContext.startActivity(intent);
                } else if (1 == item.getUrlType()) {
                    BizBanner.getContentData(item.getUrl(), ResItemShopBanner.class);
                } else if (2 == item.getUrlType()) {
                    Intent intent = new Intent(mContext, AtyColumn.class);
                    intent.putExtra("authorId", item.getUrl());
                    mContext.startActivity(intent);
                } else if (3 == item.getUrlType()) {
                    Intent intent = new Intent(mContext, AtyActivityDetail.class);
                    intent.putExtra("atyId", item.getUrl());
                    mContext.startActivity(intent);
                } else if (4 == item.getUrlType()) {
                    Intent intent = new Intent(mContext, AtyYouzanShop.class);
                    intent.putExtra("shopUrl", item.getUrl());
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
