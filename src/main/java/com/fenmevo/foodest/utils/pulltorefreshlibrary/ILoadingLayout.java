/*
 * Setters a pull-to-refresh loading view exposes for its pull, release, refreshing and
 * last-updated labels, its text typeface and its loading drawable.
 */
package com.fenmevo.foodest.utils.pulltorefreshlibrary;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setTextTypeface(Typeface tf);

	public void setLoadingDrawable(Drawable drawable);
	
	public void setLastUpdatedLabel(CharSequence label);

}
