/*
 * Lays out a list of ResLabelBase labels as rows of tag views, each tag a one-line text with a
 * delete icon overlapping its top-right corner. Callers change the data through setTagList,
 * addTagList or addTagModel; each posts a delayed message, and the handler then calls refreshTags,
 * which discards every child and rebuilds the rows from the whole list. refreshTags fills a
 * horizontal row until the next tag's measured width is more than what is left, then opens a new
 * row. Taps on a tag go to the OnTagClickListener and taps on its icon go to the
 * OnDeleteClickListener, both with that tag's model.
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
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyResultTagView extends LinearLayout {

    private int tagMargin;
    private int defaultMargin = 20;

    private int tagPaddingLr;
    private int defaultPaddingLr = 20;

    private int tagPaddingTb;
    private int defaultPaddingTb = 10;

    private int tagTextSize;
    private int defaultTextSize = 12;

    private int tagTextColor;
    private int defaultTextColor = 0xFF585858;

    private int tagSelectedTextColor;
    private int selectedTextColor = 0xFFFFFFFF;

    private int tagBacResource;
    private int defaultBacResource = R.drawable.selector_my_tagview;

    private int tagSelectedBacResource;
    private int selectedBacResource = R.drawable.selector_my_tagview_selected;

    private boolean tagCanSelected;
    private boolean defaultCanSelected = false;

    /**
     * Every label given to the view, in display order; refreshTags redraws from this list alone,
     * so each rebuild shows the full accumulated set.
     */
    private List<ResLabelBase> data = new ArrayList<>();

    private OnTagClickListener onTagClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    private final int MSG_RFRESH = 1;
    /**
     * Bound to the looper of the thread that builds the view; any message it receives triggers a
     * full refreshTags, whatever its what value.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshTags();
            super.handleMessage(msg);
        }
    };

    /**
     * Skips init, so the style fields stay at zero and false instead of the default values, and
     * the layout keeps LinearLayout's horizontal orientation.
     */
    public MyResultTagView(Context context) {
        super(context);
    }

    public MyResultTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyResultTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads styled attributes by index from the MyTagView styleable, falling back to the default
     * fields; margin and padding fallbacks are raw pixels, while the text size fallback is
     * converted from sp, so 12 sp at a font scale of 2 becomes 24 px.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTagView);
        tagMargin = typedArray.getDimensionPixelOffset(0, defaultMargin);
        tagPaddingLr = typedArray.getDimensionPixelOffset(3, defaultPaddingLr);
        tagPaddingTb = typedArray.getDimensionPixelOffset(4, defaultPaddingTb);
        tagTextSize = typedArray.getDimensionPixelOffset(5, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getResources().getDisplayMetrics()));
        tagTextColor = typedArray.getColor(6, defaultTextColor);
        tagSelectedTextColor = typedArray.getColor(7, selectedTextColor);
        tagBacResource = typedArray.getResourceId(8, defaultBacResource);
        tagSelectedBacResource = typedArray.getResourceId(9, selectedBacResource);
        tagCanSelected = typedArray.getBoolean(10, defaultCanSelected);
        typedArray.recycle();
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds every child from data and reads getMeasuredWidth, which is 0 before the first
     * measure pass; in that case every tag is wider than the remainder and gets its own row.
     */
    public void refreshTags() {
        removeAllViews();
        if (data.size() == 0)
            return;
        // Decoded once per rebuild and shared by all delete icons; its pixel width sets the icon
        // and text offsets below.
        Bitmap bmpDelete = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.delete);
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // tagMargin serves both as the gap after each tag in a row and as the gap above each row.
        tagParams.setMargins(0, 0, tagMargin, 0);
        LayoutParams lineParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.setMargins(0, tagMargin, 0, 0);
        LayoutParams ivDeleteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pulling the icon back by half its width and pushing the text down by half makes the icon
        // straddle the tag's top-right corner.
        ivDeleteParams.leftMargin = -bmpDelete.getWidth() / 2;
        LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = bmpDelete.getWidth() / 2;
        LinearLayout line;
        line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        addView(line, lineParams);
        // Example: with 300 px free and tagMargin 20, two tags 120 px wide share a row and leave
        // 300 - 140 - 140 = 20; a third tag 50 px wide is more than 20, so it opens a new row with
        // 300 again.
        int avaiableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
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
            // tagTextSize is already in pixels, so it is applied as PX to avoid scaling it a
            // second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            tv.setText(model.getTitle());
            // Caps the tag at 11 ems on one line and ends longer titles with an ellipsis, which
            // also bounds the width measured below.
            tv.setMaxEms(11);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // In selectable mode a tag can take focus in touch mode, so a tap moves focus instead
            // of clicking; the listener fires when focus arrives, and as only one view holds focus
            // at a time, only the focused tag shows white text.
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
                            // Losing focus restores the unselected color, even for a tag whose
                            // model was drawn as selected.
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

            // Start a new row when the tag does not fit into the remaining width
            int measureTagWidth = CommonUtil.mesureView(tv).x;
            if (measureTagWidth > restWidth) {
                line = new LinearLayout(getContext());
                line.setOrientation(HORIZONTAL);
                addView(line, lineParams);
                restWidth = avaiableWidth;
            }
            // Wrapper that holds the text and its delete icon side by side; this wrapper, not the
            // text view, is what joins the row.
            LinearLayout ll = new LinearLayout(getContext());
            ll.addView(tv, tvParams);
            ImageView ivDelete = new ImageView(getContext());
            ivDelete.setImageBitmap(bmpDelete);
            ll.addView(ivDelete, ivDeleteParams);
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null)
                        onDeleteClickListener.onDeleteClickListener(model);
                }
            });
            line.addView(ll, tagParams);
            // Only the text view's width plus the gap after it is counted against the row.
            restWidth = restWidth - tagMargin - measureTagWidth;

        }

    }

    public void setTagList(List<ResLabelBase> list) {
        // A null list is ignored; an empty one clears the tags.
        if (list == null)
            return;
        data.clear();
        data.addAll(list);
        sendRefreshMsg();
    }

    /**
     * Appends to the current tags; null or empty input changes nothing and posts no refresh.
     */
    public void addTagList(List<ResLabelBase> list) {
        if (list == null || list.size() == 0)
            return;
        data.addAll(list);
        sendRefreshMsg();
    }

    /**
     * A null model is ignored; otherwise it goes at the end and shows on the next rebuild.
     */
    public void addTagModel(ResLabelBase model) {
        if (model == null)
            return;
        data.add(model);
        sendRefreshMsg();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(ResLabelBase model);
    }

    public interface OnTagClickListener {
        void onClick(ResLabelBase model);
    }

    /**
     * Debounces: a pending refresh is dropped and a new one is posted 100 ms out, so several
     * changes in quick succession lead to one rebuild after the last.
     */
    private void sendRefreshMsg() {
        if (refreshHandler.hasMessages(MSG_RFRESH))
            refreshHandler.removeMessages(MSG_RFRESH);
        refreshHandler.sendEmptyMessageDelayed(MSG_RFRESH, 100);
    }

    /**
     * The bound Integer.MAX_VALUE >> 2 is large yet fits in the size bits of a MeasureSpec, whose
     * top two bits carry the mode; with AT_MOST the view measures its full content height whatever
     * height the parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the height grow to fit all rows of tags
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
