/*
 * A list item for one danmu comment. updateView shows the user name and the message on one line,
 * with the name in a highlight colour, plus the user's picture cropped to a circle. Only ll_parent
 * is bound by ButterKnife in init. The text and image views are looked up again on each updateView
 * call.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.response.ResDanmuBase;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.bumptech.glide.Glide;

public class VideoCommentItemView extends RelativeLayout {
    private Context          mContext;
    private View             view;
    private TextView         mTvAuthorAndMessage;
    private String       mAuthor;
    private String       mMessage;
    private ImageView        mIvAuthorIcon;
    private ResDanmuBase     item       = new ResDanmuBase();
    @Bind(R.id.ll_parent)
    LinearLayout             mLlParent;

    public VideoCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    public VideoCommentItemView(Context context) {
        this(context, null);
    }

    public VideoCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reapplies a 10dp padding on every side on each call, converted to pixels for the screen
     * density.
     */
    public void updateView(ResDanmuBase data) {
        //padding 10dp
        int paddingDp = 10;
        int padding = DensityUtils.dp2px(mContext,paddingDp);
        mLlParent.setPadding(padding,padding,padding,padding);
        item = data;

        mTvAuthorAndMessage = (TextView)view.findViewById(R.id.tv_author_and_message);
        mAuthor = item.getUserName();
        mMessage = item.getContent();
        // Both the name and the message must be non-empty. Otherwise the text is not touched, and
        // a reused view keeps its previous line.
        if (!TextUtils.isEmpty(mAuthor) && !TextUtils.isEmpty(mMessage)) {
            SpannableString spannableString = new SpannableString(mAuthor + ": " + mMessage);
            // The span ends at the name length plus 1. For "cook: hi" it runs from 0 to 5
            // exclusive and covers "cook:", leaving the space and the message uncoloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc600")), 0, mAuthor.length()+1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAuthorAndMessage.setText(spannableString);
        }

        mIvAuthorIcon = (ImageView)findViewById(R.id.iv_author_icon);
        // With no picture URL no load is started, so the image view keeps what it had.
        if (!TextUtils.isEmpty(item.getUserPicture())) {
            Glide.with(mContext).load(item.getUserPicture()).transform(new CircleTransformation(
                    mContext)).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(mIvAuthorIcon);
        }


    }

    private void init() {
        // inflate returns this view, so ButterKnife binds ll_parent on this view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_video_comment_item, this);
        ButterKnife.bind(view);
    }


}
