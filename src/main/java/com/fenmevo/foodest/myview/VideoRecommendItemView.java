/*
 * A recommended-video list item. updateView writes the title, browse count and duration, then
 * picks the cover image source by the item's text type. Restaurant items use the first non-empty
 * entry of a comma-separated shop image list, evaluation items use the video cover, and every
 * other type uses the general cover image. All three show default_img while loading or on error.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.utils.LogUtils;
import com.bumptech.glide.Glide;

/**
 * 视频页推荐视频item
 */
public class VideoRecommendItemView extends RelativeLayout{
    @Bind(R.id.tv_theme)
    TextView mTvTheme;
    @Bind(R.id.tv_browse_num)
    TextView mTvBrowseNum;
    @Bind(R.id.tv_video_total_time)
    TextView mTvVideoTotalTime;
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;

    private Context mContext;
    private static final String TAG = "VideoRecommendItemView";
    public VideoRecommendItemView(Context context) {
        this(context,null);
    }

    public VideoRecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // inflate returns this view, so binding it fills the @Bind fields above.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_video_recommend_item, this);
        ButterKnife.bind(view);
    }

    public void updateView(ResItemRecommend resItemRecommend) {
        LogUtils.e("updateView: "+resItemRecommend.toString());
        mTvTheme.setText(resItemRecommend.getTitle());
        // Appending "" makes the count a String, so setText treats it as text and not, for a
        // numeric count, as a string resource id.
        mTvBrowseNum.setText(resItemRecommend.getReadTotal() + "");
        mTvVideoTotalTime.setText(resItemRecommend.getDuration());
        if (resItemRecommend.getTextType().equals("RESTAURANT")){
            LogUtils.e("updateView: "+resItemRecommend.toString());
            // An empty shop image list starts no load, which leaves the cover as it was.
            if (!TextUtils.isEmpty(resItemRecommend.getShopImg())){
                String[] imgArr = resItemRecommend.getShopImg().split(",");
                String imgUrlForShow = "";
                // Empty pieces from stray commas are skipped, so ",a.jpg,b.jpg" yields "a.jpg".
                for (String str:imgArr) {
                    if (!TextUtils.isEmpty(str)){
                        imgUrlForShow = str;
                        break;
                    }
                }
                Glide.with(mContext).load(imgUrlForShow).placeholder(R.drawable.default_img)
                     .error(R.drawable.default_img).into(mIvCover);
            }
        }else if (resItemRecommend.getTextType().equals("EVALUATE")){
            Glide.with(mContext).load(resItemRecommend.getVideoCover()).placeholder(R.drawable.default_img)
                 .error(R.drawable.default_img).into(mIvCover);
        }else{
            Glide.with(mContext).load(resItemRecommend.getCoverImg()).placeholder(R.drawable.default_img)
                 .error(R.drawable.default_img).into(mIvCover);
        }
    }
}
