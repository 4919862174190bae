/*
 * Lays out a list of text labels as chips that flow left to right and wrap onto new rows when the
 * width runs out. The setters and adders change the backing list and queue a delayed rebuild on a
 * Handler. The rebuild clears all children and then adds one horizontal row layout per line inside
 * this vertical layout. Wrapping uses the view's measured width, so tags fit correctly only once
 * the view has been measured. Taps or focus changes on a chip report its model to the registered
 * click listener.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyLabelTagView extends LinearLayout {

    /**
     * Fallback values are raw pixels, not dp, because getDimensionPixelOffset returns its default
     * unchanged; only the text size default is converted from sp in init.
     */
    private int defaultMargin = 20;
    private int defaultPaddingLr = 20;
    private int defaultPaddingTb = 10;
    private int defaultTextSize = 12;
    private int defaultTextColor = 0xff585858;
    private int defaultBacResource = R.drawable.selector_my_tagview;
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
     * This constructor skips init, so all tag fields keep Java defaults: zero margins, padding and
     * text size, no background resource and no selection mode.
     */
    public MyLabelTagView(Context context) {
        super(context);
    }

    public MyLabelTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyLabelTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyTagView);
        tagMargin = a.getDimensionPixelOffset(0, defaultMargin);
        tagPaddingLr = a.getDimensionPixelOffset(3, defaultPaddingLr);
        tagPaddingTb = a.getDimensionPixelOffset(4, defaultPaddingTb);
        // The size is stored in pixels and later applied with COMPLEX_UNIT_PX, so the sp scaling
        // happens only once.
        tagTextSize = a.getDimensionPixelOffset(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                defaultTextSize, getResources().getDisplayMetrics()));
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
        // One params object is shared by all chips and another by all rows; chips get a right
        // margin and rows a top margin of tagMargin.
        LinearLayout.LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.setMargins(0, 0, tagMargin, 0);
        LinearLayout.LayoutParams lineParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.setMargins(0, tagMargin, 0, 0);

        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        addView(line, lineParams);

        int avaiableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int restWidth = avaiableWidth;
        for (int i = 0; i < data.size(); i++) {
            final ResLabelBase model = data.get(i);
            // Models with an empty title get no chip but stay in the data list.
            if (!TextUtils.isEmpty(model.getTitle())) {
                TextView tv = new TextView(getContext());
                tv.setClickable(true);
                tv.setBackgroundResource(tagBacResource);
                tv.setPadding(tagPaddingLr, tagPaddingTb, tagPaddingLr, tagPaddingTb);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
                tv.setTextColor(tagTextColor);
                tv.setText(model.getTitle());

                // In selectable mode the first tap gives the chip focus instead of firing a click.
                // Since only one view holds focus at a time, selecting a chip deselects the
                // previous one. No click listener is set in this branch.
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

                int measureTagWidth = CommonUtil.mesureView(tv).x;
                // Only the chip's own width is checked here, though its margin is also subtracted
                // afterwards. For example, with 300 px available, 120 px chips and a 20 px margin,
                // the first chip leaves 160 and the second leaves 20, so the third (120 > 20)
                // opens a new row and leaves 160.
                if (measureTagWidth > restWidth) {
                    line = new LinearLayout(getContext());
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    addView(line, lineParams);
                    restWidth = avaiableWidth;
                }
                line.addView(tv, tagParams);
                restWidth -= (tagMargin + measureTagWidth);
            }
        }
    }

    /**
     * 设置列表
     */
    public void setTagList(List<ResLabelBase> list) {
        // Null or empty input is ignored, so this cannot clear the tags.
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

    private static final int MSG_RFRESH = 1;
    /**
     * Created without a Looper, so it posts to the thread that constructs the view; refreshTags
     * runs there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshTags();
            super.handleMessage(msg);
        }
    };

    private void sendRefreshMsg() {
        // Drops any pending refresh and reposts it, so several changes within 100 ms lead to a
        // single rebuild that sees the final list.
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
        // The parent's height limit is replaced by a very large AT_MOST bound, so the vertical
        // layout takes the full height of all its rows; the width spec passes through unchanged.
        int MeasureSpecSize = (1 << 29) - 1;
        int MeasureSpecMode = MeasureSpec.AT_MOST;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpecSize, MeasureSpecMode));
    }

}
