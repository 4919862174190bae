/*
 * Shows a small spinner beside a text label, centred, for one edge of a pull-to-refresh view. The
 * edge chosen at construction fixes which three label strings are used. PullToRefreshBase calls
 * pullToRefresh, releaseToRefresh, refreshing and reset as its state changes.
 */
package com.fenmevo.foodest.utils.pulltorefreshlibrary.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenmevo.foodest.R;

/**
 * Header or footer of a pull-to-refresh view: a spinner beside a label that follows the pull,
 * release and refreshing states. Built in code.
 */
public class LoadingLayout extends FrameLayout {

    private final ProgressBar mProgress;
    private final TextView mLabel;
    private final String mPullLabel;
    private final String mReleaseLabel;
    private final String mRefreshingLabel;

    public LoadingLayout(Context context, boolean fromEnd) {
        super(context);
        // The spinner is 20 dp with a right margin of half that: at density 3, 60 px and 30 px.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.CENTER_VERTICAL);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 2;
        inner.addView(mProgress, params);
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mLabel.setTextColor(getResources().getColor(R.color.ptr_text));
        inner.addView(mLabel);
        addView(inner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // fromEnd true picks the bottom-edge wording for the footer.
        mPullLabel = context.getString(fromEnd ? R.string.ptr_from_bottom_pull_label : R.string.ptr_pull_label);
        mReleaseLabel = context.getString(fromEnd ? R.string.ptr_from_bottom_release_label : R.string.ptr_release_label);
        mRefreshingLabel = context.getString(fromEnd ? R.string.ptr_from_bottom_refreshing_label : R.string.ptr_refreshing_label);
        // Starting in reset leaves the spinner hidden and the pull label shown.
        reset();
    }

    /**
     * Only the label changes here. The spinner keeps its visibility, which is hidden unless
     * refreshing ran since the last reset.
     */
    public void pullToRefresh() {
        mLabel.setText(mPullLabel);
    }

    public void releaseToRefresh() {
        mLabel.setText(mReleaseLabel);
    }

    public void refreshing() {
        mLabel.setText(mRefreshingLabel);
        mProgress.setVisibility(View.VISIBLE);
    }

    public void reset() {
        mLabel.setText(mPullLabel);
        mProgress.setVisibility(View.GONE);
    }
}
