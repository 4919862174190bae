/*
 * A setter pair for an empty view: a public method and an internal one.
 */
package com.fenmevo.foodest.util_module.pulltorefreshlibrary.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);

}
