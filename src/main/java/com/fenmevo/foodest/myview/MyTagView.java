/*
 * Lays out a list of ResLabelBase labels as tag views in rows, either wrapping onto new rows or,
 * in single-line mode, keeping one row and dropping tags that do not fit. Data changes through
 * setTagList, addTagList or addTagModel post a delayed message whose handler calls refreshTags,
 * which removes all children and rebuilds from the full list. Each tag reports taps, or gaining
 * focus when tags are selectable, to the OnTagClickListener with its model.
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

public class MyTagView extends LinearLayout {

    private int tagMargin;
    private int tagMarginLeft;
    private int tagMarginRight;
    private int defaultMargin = 20;

    private int tagPaddingLr;
    private int defaultPaddingLr = 18;

    private int tagPaddingTb;
    private int defaultPaddingTb = 5;

    private int tagTextSize;
    private int defaultTextSize = 12;

    private int tagTextColor;
    private int defaultTextColor = 0xFF585858;

    private int tagSelectedTextColor;
    private int selectedTextColor = 0xFFFFFFFF;

    private int tagBacResource;
    private int defaultBacResource = R.drawable.selector_my_tagview_solid;

    private int tagSelectedBacResource;
    private int selectedBacResource = R.drawable.selector_my_tagview_selected;

    private boolean tagCanSelected;
    private boolean defaultCanSelected = false;

    private boolean multiLine;
    private boolean defaultMultiLine = true;

    /**
     * Every label given to the view, in display order; each rebuild draws from this list only.
     */
    private List<ResLabelBase> data = new ArrayList<>();

    private OnTagClickListener onTagClickListener;

    private final int MSG_RFRESH = 1;
    /**
     * Bound to the looper of the thread that builds the view; any message it receives rebuilds all
     * tags.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshTags();
            super.handleMessage(msg);
        }
    };

    /**
     * 是否支持多行
     */
    public boolean isMultiLine() {
        return multiLine;
    }

    /**
     * 设置是否支持多行
     */
    public void setMultiLine(boolean multiLine) {
        // Only stores the flag; the layout changes at the next refreshTags, which this setter does
        // not request.
        this.multiLine = multiLine;
    }

    /**
     * Skips init, so style fields stay at zero and false, multiLine included, and the layout keeps
     * LinearLayout's horizontal orientation.
     */
    public MyTagView(Context context) {
        super(context);
    }

    public MyTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads styled attributes by index with the default fields as fallbacks; margin and padding
     * fallbacks are raw pixels, while 12 sp of text becomes 24 px at a font scale of 2.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTagView);
        tagMargin = typedArray.getDimensionPixelOffset(0, defaultMargin);
        tagMarginLeft = typedArray.getDimensionPixelOffset(1, defaultMargin);
        tagMarginRight = typedArray.getDimensionPixelOffset(2, defaultMargin);
        tagPaddingLr = typedArray.getDimensionPixelOffset(3, defaultPaddingLr);
        tagPaddingTb = typedArray.getDimensionPixelOffset(4, defaultPaddingTb);
        tagTextSize = typedArray.getDimensionPixelOffset(5, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getResources().getDisplayMetrics()));
        tagTextColor = typedArray.getColor(6, defaultTextColor);
        tagSelectedTextColor = typedArray.getColor(7, selectedTextColor);
        tagBacResource = typedArray.getResourceId(8, defaultBacResource);
        tagSelectedBacResource = typedArray.getResourceId(9, selectedBacResource);
        tagCanSelected = typedArray.getBoolean(10, defaultCanSelected);
        multiLine = typedArray.getBoolean(11, defaultMultiLine);
        setOrientation(VERTICAL);
        typedArray.recycle();
    }

    /**
     * Rebuilds from data using getMeasuredWidth, which is 0 before the first measure pass; then
     * every tag is wider than the remainder, so each gets its own row, or in single-line mode none
     * is added.
     */
    public void refreshTags() {
        removeAllViews();

        if (data.size() == 0)
            return;
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Tags are spaced by tagMarginRight, and each row sits tagMargin below the one above.
        tagParams.setMargins(0, 0, tagMarginRight, 0);
        LayoutParams lineParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.setMargins(0, tagMargin, 0, 0);
        LinearLayout line;
        line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        addView(line, lineParams);
        int avaiableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Example: with 300 px free and tagMarginRight 20, tags 200 and 60 px wide share a row,
        // leaving 300 - 220 - 80 = 0.
        int restWidth = avaiableWidth;
        for (int i = 0; i < data.size(); i++) {
            final ResLabelBase model = data.get(i);
            // A blank or null title produces no view and uses no width.
            if (TextUtils.isEmpty(model.getTitle()))
                continue;

            final TextView tv = new TextView(getContext());
            if (model.isSelected()) {
                tv.setBackgroundResource(tagSelectedBacResource);
                tv.setTextColor(tagSelectedTextColor);
            } else {
                tv.setBackgroundResource(tagBacResource);
                tv.setTextColor(tagTextColor);
            }
            tv.setClickable(true);
            tv.setPadding(tagPaddingLr, tagPaddingTb, tagPaddingLr, tagPaddingTb);
            // tagTextSize is already in pixels, so it is applied as PX to avoid scaling it twice.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            tv.setText(model.getTitle());
            // Caps the tag at 11 ems on one line; without an ellipsize setting, longer titles are
            // simply cut off.
            tv.setMaxEms(11);
            tv.setSingleLine();

            // In selectable mode a tap moves focus instead of clicking; the listener fires when
            // focus arrives, and since one view holds focus at a time, only the focused tag shows
            // white text until it loses focus.
            if (tagCanSelected) {
                tv.setFocusable(true);
                tv.setFocusableInTouchMode(true);
                tv.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (onTagClickListener != null)
                                onTagClickListener.onClick(model);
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
                        if (onTagClickListener != null)
                            onTagClickListener.onClick(model);
                    }
                });
            }
            boolean isDataEnable = true;
            // The x of the point returned by CommonUtil.mesureView is taken as the tag's width.
            int measureTagWidth = CommonUtil.mesureView(tv).x;
            // A tag that does not fit starts a new row, or is dropped in single-line mode
            if (measureTagWidth > restWidth) {
                if (multiLine) {
                    line = new LinearLayout(getContext());
                    line.setOrientation(HORIZONTAL);
                    addView(line, lineParams);
                    restWidth = avaiableWidth;
                } else {
                    isDataEnable = false;
                }
            }
            if (isDataEnable) {
                line.addView(tv, tagParams);
            }
            // The width is subtracted whether or not the tag was added to a row.
            restWidth = restWidth - tagMarginRight - measureTagWidth;
        }

    }

    /**
     * Unlike addTagList, this replaces the whole list, but null or empty input is ignored, so it
     * cannot clear the tags.
     */
    public void setTagList(List<ResLabelBase> list) {
        if (list == null || list.size() == 0)
            return;
        data.clear();
        data.addAll(list);
        sendRefreshMsg();
    }

    public void addTagList(List<ResLabelBase> list) {
        if (list == null || list.size() == 0)
            return;
        data.addAll(list);
        sendRefreshMsg();
    }

    /**
     * A null model is ignored; otherwise it is appended and shown on the next rebuild.
     */
    public void addTagModel(ResLabelBase model) {
        if (model == null)
            return;
        data.add(model);
        sendRefreshMsg();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onClick(ResLabelBase model);
    }

    /**
     * Debounces: any pending refresh is dropped and a new one is posted 100 ms out, so a burst of
     * changes leads to one rebuild.
     */
    private void sendRefreshMsg() {
        if (refreshHandler.hasMessages(MSG_RFRESH))
            refreshHandler.removeMessages(MSG_RFRESH);
        refreshHandler.sendEmptyMessageDelayed(MSG_RFRESH, 100);
    }

    /**
     * Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold the
     * mode, so AT_MOST with it lets every row be measured whatever height the parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the height grow to fit all rows of tags
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
