/*
 * Shows label chips in wrapping rows, where each chip carries a small delete icon at its top-right
 * corner. Setters and adders update the backing list and queue a debounced rebuild on a Handler.
 * The rebuild clears the layout and packs the chips into horizontal rows using the measured width.
 * Tapping a chip reports its model to the click listener. Tapping its icon removes the model,
 * queues another rebuild and then notifies the delete listener.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyLiveTagView extends LinearLayout {

    private int defaultMargin = 20;
    private int defaultPaddingLr = 20;
    private int defaultPaddingTb = 10;
    private int defaultTextSize = 11;
    private int defaultTextColor = 0xffffffff;
    private int defaultBacResource = R.drawable.shape_box_corner1_white;
    private boolean defaultCanSelected = false;

    private int tagMargin;
    private int tagPaddingLr;
    private int tagPaddingTb;
    private int tagTextSize;
    private int tagTextColor;
    private int tagBacResource;
    private boolean tagCanSelected;

    private List<ResLabelBase> data = new ArrayList<>();

    /**
     * Without attributes init is never called, so margins, padding and text size stay zero and no
     * background is set.
     */
    public MyLiveTagView(Context context) {
        super(context);
    }

    public MyLiveTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyLiveTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyTagView);
        tagMargin = a.getDimensionPixelOffset(0, defaultMargin);
        tagPaddingLr = a.getDimensionPixelOffset(3, defaultPaddingLr);
        tagPaddingTb = a.getDimensionPixelOffset(4, defaultPaddingTb);
        // Stored in pixels and applied later with COMPLEX_UNIT_PX, so the sp conversion happens
        // only once.
        tagTextSize = a.getDimensionPixelOffset(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getResources().getDisplayMetrics()));
        tagTextColor = a.getColor(6, defaultTextColor);
        tagBacResource = a.getResourceId(8, defaultBacResource);
        tagCanSelected = a.getBoolean(10, defaultCanSelected);
        a.recycle();
        setOrientation(LinearLayout.VERTICAL);
    }


    /**
     * 刷新列表，增删会自动调用
     */
    public void refreshTags() {
        removeAllViews();
        if (data.size() == 0)
            return;
        // Decoded once per rebuild and shared by every delete icon; its pixel width drives the
        // icon offsets below.
        Bitmap bmpDelete = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.live_label_delete);

        LinearLayout.LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.setMargins(0, 0, tagMargin, 0);
        LinearLayout.LayoutParams lineTopParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The first row gets no top margin; later rows are spaced by tagMargin through lineParams.
        lineTopParams.setMargins(0, 0, 0, 0);
        LinearLayout.LayoutParams lineParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.setMargins(0, tagMargin, 0, 0);
        // The icon is shown 15 dp square, while its offsets use the bitmap's own pixel width.
        LinearLayout.LayoutParams ivDeleteParams = new LayoutParams(DensityUtils.dp2px(getContext(), 15), DensityUtils.dp2px(getContext(), 15));
        // A negative left margin of half the bitmap width pulls the icon back over the chip's
        // right edge.
        ivDeleteParams.leftMargin = -bmpDelete.getWidth() / 2;
        LinearLayout.LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pushing the text down by the same half width leaves the icon sticking out above the
        // chip's top edge.
        tvParams.topMargin = bmpDelete.getWidth() / 2;

        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        addView(line, lineTopParams);

        int avaiableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int restWidth = avaiableWidth;
        for (int i = 0; i < data.size(); i++) {
            final ResLabelBase model = data.get(i);
            // Empty titles get no chip but remain in the list and in getLabelString.
            if (!TextUtils.isEmpty(model.getTitle())) {
                TextView tv = new TextView(getContext());
                tv.setClickable(true);
                tv.setBackgroundResource(tagBacResource);
                tv.setPadding(tagPaddingLr, tagPaddingTb, tagPaddingLr, tagPaddingTb);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
                tv.setTextColor(tagTextColor);
                // Text is kept to one line of at most 11 ems and cut with an ellipsis, so a long
                // label cannot widen its chip past that.
                tv.setMaxEms(11);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setText(model.getTitle());

                // In selectable mode the first tap focuses the chip rather than clicking it. When
                // focus moves to another chip, the old one's colour is restored, which gives
                // single selection.
                if (tagCanSelected) {
                    tv.setFocusable(true);
                    tv.setFocusableInTouchMode(true);
                    tv.setOnFocusChangeListener(new OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                if (onTagClickListener != null) {
                                    onTagClickListener.onClick(model);
                                }
                                tv.setTextColor(0xffffffff);
                            } else {
                                tv.setTextColor(tagTextColor);
                            }
                        }
                    });
                } else {
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTagClickListener != null) {
                                onTagClickListener.onClick(model);
                            }
                        }
                    });
                }

                // The width counts half the delete icon and one margin. For example, a 100 px
                // tag, a 30 px bitmap and a 20 px margin reserve 135 px.
                int measureTagWidth = CommonUtil.mesureView(tv).x + bmpDelete.getWidth() / 2 + tagMargin;
                if (measureTagWidth > restWidth) {
                    line = new LinearLayout(getContext());
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    addView(line, lineParams);
                    restWidth = avaiableWidth;
                }

                // Each chip is a wrapper holding the text and the overlapping icon, so both move
                // to a new row together.
                LinearLayout ll=new LinearLayout(getContext());

                ll.addView(tv,tvParams);
                //删除按钮
                ImageView ivDelete=new ImageView(getContext());
                ivDelete.setImageBitmap(bmpDelete);
                ll.addView(ivDelete,ivDeleteParams);
                ivDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the first element equal to the model and then rebuilds after the
                        // debounce delay. The delete listener runs before that rebuild, but it
                        // already sees the shortened list.
                        data.remove(model);
                        sendRefreshMsg();
                        if (onTagDeleteListener != null) {
                            onTagDeleteListener.onTagDelete(model);
                        }
                    }
                });
                line.addView(ll, tagParams);
                // The reserved width already includes the margin, so nothing else is subtracted
                // here.
                restWidth -= measureTagWidth;
            }
        }
    }

    /**
     * The live backing list is returned, so changes made through it show only after the next
     * rebuild.
     */
    public List<ResLabelBase> getData() {
        return data;
    }

    /**
     * 设置列表
     */
    public void setTagList(List<ResLabelBase> list) {
        // Null or empty input is ignored, so this cannot clear the tags; deleting through the
        // icons can.
        if (list == null || list.size() == 0)
            return;
        this.data.clear();
        this.data.addAll(list);
        sendRefreshMsg();
    }

    /**
     * 添加列表
     */
    public void addTagList(List<ResLabelBase> list) {
        if (list == null || list.size() == 0)
            return;
        this.data.addAll(list);
        sendRefreshMsg();
    }

    /**
     * 添加一个tag
     */
    public void addTagModel(ResLabelBase model) {
        if (model == null)
            return;
        this.data.add(model);
        sendRefreshMsg();
    }

    public String getLabelString() {
        // Titles are joined with commas and no trailing separator: for example, "a" and "b" give
        // "a,b". An empty list gives an empty string.
        String labelString = "";
        for (int i = 0; i < data.size(); i++) {
            labelString += data.get(i).getTitle();
            if (i < data.size() - 1) {
                labelString += ",";
            }
        }
        return labelString;
    }

    private static final int MSG_RFRESH = 1;
    /**
     * Bound to the Looper of the thread that builds the view, so rebuilds run there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshTags();
            super.handleMessage(msg);
        }
    };

    private void sendRefreshMsg() {
        // Any pending rebuild is cancelled and reposted 100 ms later, so a burst of additions or
        // deletions yields one rebuild.
        if (refreshHandler.hasMessages(MSG_RFRESH)) {
            refreshHandler.removeMessages(MSG_RFRESH);
        }
        refreshHandler.sendEmptyMessageDelayed(MSG_RFRESH, 100);
    }

    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {

        void onClick(ResLabelBase model);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height lets the vertical layout grow to fit all its rows whatever
        // the parent's height limit; the width spec passes through.
        int MeasureSpecSize = (1 << 29) - 1;
        int MeasureSpecMode = MeasureSpec.AT_MOST;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpecSize, MeasureSpecMode));
    }

    private OnTagDeleteListener onTagDeleteListener;

    public void setOnTagDeleteListener(OnTagDeleteListener onTagDeleteListener) {
        this.onTagDeleteListener = onTagDeleteListener;
    }

    public interface OnTagDeleteListener {
        void onTagDelete(ResLabelBase model);
    }
}
