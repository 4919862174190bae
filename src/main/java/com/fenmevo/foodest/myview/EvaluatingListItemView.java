/*
 * List item view for an evaluating entry. The constructor inflates view_evaluating_item into
 * itself and binds its children. updateView then fills them from a ResEvaluatingContent with a
 * rounded cover image, the title and the like count. On one exact screen height it also rewrites
 * three top margins.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.Adapter.AdapterEvaluating;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.response.ResEvaluatingContent;
import com.fenmevo.foodest.utils.CommonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class EvaluatingListItemView extends RelativeLayout {

    @Bind(R.id.iv_background)
    ImageView mIvBackground;
    @Bind(R.id.fl_head)
    FrameLayout flHead;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_praise)
    ImageView mIvPraise;
    @Bind(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @Bind(R.id.parent)
    RelativeLayout parent;
    /**
     * Cover image options: RGB_565 bitmaps, default_img for an empty URI or a failed load, memory
     * cache only with no disk cache, a 100 ms delay before loading, and corners rounded with
     * radius 19.
     */
    protected DisplayImageOptions options2 = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.default_img)
            .showImageOnFail(R.drawable.default_img).cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .delayBeforeLoading(100).cacheOnDisk(false)
            .displayer(new RoundedBitmapDisplayer(19))
            .build();
    protected ImageLoader imageLoader = MyApplication.getImageLoader();
    private View mParant;

    private Context mContext;

    public EvaluatingListItemView(Context context) {
        this(context, null);
    }

    public EvaluatingListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluatingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // inflate with this as root attaches the layout and returns this view itself, so mParant
        // is this and the binding below fills this view's own fields.
        mParant = LayoutInflater.from(mContext).inflate(R.layout.view_evaluating_item, this);
        ButterKnife.bind(mParant);
    }

    public void updateView(final ResEvaluatingContent item, int position, AdapterEvaluating adapter) {
        // A null item leaves the previous contents in place.
        if (item == null)
            return;
        imageLoader.displayImage(item.getCoverImg(), mIvBackground, options2);
        mTvTitle.setText(item.getTitle());
        mTvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(),""));

        // Applies only when Aty_Base.mScreenHeight is exactly 2792. The margins are raw pixel
        // values, and the casts require the background to sit in a RelativeLayout and the head in
        // a LinearLayout.
        if (Aty_Base.mScreenHeight == 2792) {

            // Replaces parent's layout params with match-parent in both directions plus a 186 px
            // top margin, discarding the params from the layout file.
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 186;
            parent.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mIvBackground.getLayoutParams();
            layoutParams1.topMargin = 0;
            mIvBackground.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParamsfb = (LinearLayout.LayoutParams) flHead.getLayoutParams();
            layoutParamsfb.topMargin = 72;
            flHead.setLayoutParams(layoutParamsfb);
        }

    }
}
