/*
 * A list item for one video category. updateView takes the whole list and a position, then shows
 * that entry's cover as a circular image along with its title. It also sets the inner layout's top
 * margin by position. A click posts the position and category id on the RxBus and opens
 * AtyChosenVideoList with the title under the extra "key".
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyChosenVideoList;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.response.ResCategoryVideo;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 视频页分类item
 */
public class VideoClassificationItemView extends RelativeLayout {
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_author)
    TextView  mTvAuthor;
    @Bind(R.id.ll_parent)
    LinearLayout mLlParent;
    private View    mView;
    private Context mContext;
    private static final String TAG = "VideoClassificationItem";

    public VideoClassificationItemView(Context context) {
        this(context, null);
    }

    public VideoClassificationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoClassificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // inflate with this view as root attaches the layout and returns this view.
        // ButterKnife.bind therefore treats this view as both target and source and fills the
        // three @Bind fields through the matching ViewBinder.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.view_video_classificion_item, this);
        ButterKnife.bind(mView);
    }

    public void updateView(List<ResCategoryVideo> dataList, final int position) {
        // Only a null list or a position past the end is caught here; in that case the view keeps
        // whatever it showed before.
        if (dataList == null || dataList.size() <= position) {
            Log.e(TAG, "updateView: 当前数据异常      " + position);
            return;
        }

        final ResCategoryVideo categoryVideo = dataList.get(position);

        // RESULT caching stores the circle-cropped image, and default_avatar is shown both while
        // loading and on failure.
        Glide.with(mContext).load(categoryVideo.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.RESULT)
             .bitmapTransform(new CircleTransformation(mContext)).placeholder(R.mipmap.default_avatar)
             .error(R.mipmap.default_avatar).into(mIvPic); //默认图片
        mTvAuthor.setText(categoryVideo.getTitle());

        View view = this;

        // Each call replaces the previous listener, so a reused view always acts on its latest
        // entry.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is the position, a '#' and the id, so position 3 with id 42 gives
                // "3#42".
                RxBus.getInstance().post(new ResString("videoClassificationItemView", position + "#" + categoryVideo.getId()));
                Intent intent = new Intent(mContext, AtyChosenVideoList.class);
                intent.putExtra("key", categoryVideo.getTitle());
                mContext.startActivity(intent);
            }
        });

        RelativeLayout.LayoutParams params = (LayoutParams)mLlParent.getLayoutParams();
        if (params != null) {
            // Positions 0 and 1 get a 6dp top margin and every later one gets 5dp. The params are
            // written back only when the layout already has them.
            if (position == 0 || position == 1) {
                params.topMargin = DensityUtils.dp2px(mContext, 6);
            } else {
                params.topMargin = DensityUtils.dp2px(mContext, 5);
            }
            mLlParent.setLayoutParams(params);
        }
    }
}
