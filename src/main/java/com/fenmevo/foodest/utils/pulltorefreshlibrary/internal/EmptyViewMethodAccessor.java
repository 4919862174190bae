package com.fenmevo.foodest.utils.pulltorefreshlibrary.internal;

import android.view.View;

/**
 * Gives access to both the public and the internal empty view setter of a view.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Internal setter, kept separate from the public setEmptyView below.
     */
    public void setEmptyViewInternal(View emptyView);

    public void setEmptyView(View emptyView);

}
