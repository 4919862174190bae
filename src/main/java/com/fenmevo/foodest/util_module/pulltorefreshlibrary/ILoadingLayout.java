/*
 * Setters a pull-to-refresh loading view exposes for its look: pull, release, refreshing and
 * last-updated labels, the loading drawable and the text typeface.
 */
package com.fenmevo.foodest.util_module.pulltorefreshlibrary;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setTextTypeface(Typeface tf);

}
