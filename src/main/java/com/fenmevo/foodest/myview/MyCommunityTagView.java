/*
 * Flow layout of removable tags. Each ResLabelBase with a non-empty title becomes a TextView with
 * a small delete icon at its top-right corner, packed into horizontal rows that wrap when the
 * remaining width runs out. The list-changing methods and the delete icons edit data and call
 * sendRefreshMsg. That posts a delayed message, and its handler rebuilds every row through
 * refreshTags. Taps reach OnTagClickListener either as clicks or, when tags are selectable, as
 * focus gains.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.fenmevo.foodest.utils.HJToast;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityTagView extends LinearLayout {

    private int defaultMargin = 20;
    private int defaultPaddingLr = 20;
    private int defaultPaddingTb = 10;
    private int defaultTextSize = 12;
    private int defaultTextColor = 0xFF585858;
    private int defaultBacResource = R.drawable.selector_my_tagview;
    private boolean defaultCanSelected = false;
    private int tagMargin;
    private int tagPaddingLr;
    private int tagPaddingTb;
    private int tagTextSize;
    private int tagTextColor;
    private int tagBacResource;

    /**
     * getData returns this list as-is, and refreshTags rebuilds the views from it, so changes made
     * through the returned list appear only after a later refresh.
     */
    private List<ResLabelBase> data = new ArrayList<ResLabelBase>();
    private boolean tagCanSelected;


    public MyCommunityTagView(Context context) {
        super(context);
        init(null);
    }

    public MyCommunityTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyCommunityTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attributes are read by position in the MyTagView styleable array. Each falls back to its
        // default field when unset, and the default text size is 12 sp converted to pixels.
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.MyTagView);
        tagMargin = array
                .getDimensionPixelOffset(
                        0,
                        defaultMargin);
        tagPaddingLr = array
                .getDimensionPixelOffset(
                        3,
                        defaultPaddingLr);
        tagPaddingTb = array
                .getDimensionPixelOffset(
                        4,
                        defaultPaddingTb);
        tagTextSize = array.getDimensionPixelOffset(
                5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        defaultTextSize, getResources().getDisplayMetrics()));
        tagTextColor = array.getColor(6, defaultTextColor);
        tagBacResource = array
                .getResourceId(
                        8,
                        defaultBacResource);
        tagCanSelected = array
                .getBoolean(
                        10,
                        defaultCanSelected);
        array.recycle();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void refreshTags() {
        // All rows are removed first, so an empty list clears the view.
        removeAllViews();
        if (data.size() == 0)
            return;
        final Bitmap bmpDelete = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.delete);
        LayoutParams tagParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        tagParams.setMargins(0, 0, tagMargin, 0);
        LayoutParams lineParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.setMargins(0, tagMargin, 0, 0);

        LayoutParams ivDeleteParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a 40 px delete bitmap, the icon is pulled 20 px left over the text's right edge and
        // the text is pushed 20 px down, so the icon overlaps the text's top-right corner.
        ivDeleteParams.leftMargin = -bmpDelete.getWidth() / 2; //设置删除的imageview 向左偏移一半宽度

        LayoutParams tvParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = bmpDelete.getWidth() / 2; //设置文字向下偏移一半宽度


        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        addView(line, lineParams);

        // Rows are filled against the last measured width minus padding. If no measurement has
        // happened yet, this is zero or less and each tag opens its own row.
        int avaiableWidth = getMeasuredWidth() - this.getPaddingLeft()
                - this.getPaddingRight();
        int restWidth = avaiableWidth;
        for (int i = 0; i < data.size(); i++) {
            final ResLabelBase model = data.get(i);
            // Tags with an empty or null title are skipped and take no width.
            if (TextUtils.isEmpty(model.getTitle()))
                continue;
            final TextView tv = new TextView(getContext());
            tv.setClickable(true);
            tv.setBackgroundResource(tagBacResource);
            tv.setPadding(tagPaddingLr, tagPaddingTb, tagPaddingLr,
                    tagPaddingTb);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            tv.setTextColor(tagTextColor);
            tv.setMaxEms(11);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(model.getTitle());
            // In selectable mode, selection means focus. The focused tag turns white and notifies
            // the listener, and losing focus restores tagTextColor, so only the focused tag is
            // highlighted.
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
                            tv.setTextColor(Color.WHITE);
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

            int measureTagWidth = CommonUtil.mesureView(tv).x + bmpDelete.getWidth() / 2; //计算控件本身的宽度,添加上删除点的占位宽度
            // Example: with width 300, margin 20 and three tags each measuring 100, the first
            // leaves 300-20-100=180 and the second leaves 60. The third exceeds 60, so a new row
            // starts at 300, and after the third tag it has 180 left.
            if (measureTagWidth > restWidth) {
                // 换行
                line = new LinearLayout(getContext());
                line.setOrientation(LinearLayout.HORIZONTAL);
                addView(line, lineParams);
                restWidth = avaiableWidth;
            }
            LinearLayout ll = new LinearLayout(getContext());
            ll.addView(tv, tvParams);

            final ImageView ivDelete = new ImageView(getContext());
            ivDelete.setImageBitmap(bmpDelete);
            ll.addView(ivDelete, ivDeleteParams);
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tag marked necessary stays and shows a toast. Any other tag is removed
                    // from data, and the rows are rebuilt after the refresh delay.
                    if (!model.isNecessary()) {
                        data.remove(model);
                        sendRefreshMsg();
                    } else {
                        HJToast.showShort("活动标签，不可移除");
                    }
                }
            });

            line.addView(ll, tagParams);

            restWidth = restWidth - tagMargin
                    - measureTagWidth;
        }
    }

    public List<ResLabelBase> getData() {
        return data;
    }

    /**
     * A null or empty list is ignored and the current tags stay, so this method cannot clear the
     * view.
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
        // Appends without checking for duplicates, so equal models are shown twice.
        data.addAll(list);
        sendRefreshMsg();
    }

    public void addTagModel(ResLabelBase model) {
        if (model == null)
            return;
        data.add(model);
        sendRefreshMsg();
    }

    private OnTagClickListener onTagClickListener;

    /**
     * 单个item点击事件
     *
     * @param onTagClickListener
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onClick(ResLabelBase model);
    }

    private final int MSG_RFRESH = 1;

    private void sendRefreshMsg() {
        // Any pending refresh is dropped before a new one is posted, so several changes within 100
        // ms produce one rebuild.
        if (refreshHandler.hasMessages(MSG_RFRESH)) {
            refreshHandler.removeMessages(MSG_RFRESH);
        }
        refreshHandler.sendEmptyMessageDelayed(MSG_RFRESH, 100);
    }

    /**
     * The handler is bound to the looper of the thread that constructs the view, so refreshTags
     * runs on that thread. It holds a reference to this view until queued messages are delivered.
     */
    private android.os.Handler refreshHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshTags();
            super.handleMessage(msg);
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 gives an effectively unbounded height while keeping
        // the size within the 30 bits a MeasureSpec allows. All rows are therefore measured, even
        // inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
