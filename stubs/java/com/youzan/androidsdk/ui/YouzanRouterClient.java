// Stand-in for the Youzan SDK's page router: decides whether the shop view loads a page.
package com.youzan.androidsdk.ui;

import android.content.Context;

public abstract class YouzanRouterClient {

    public abstract boolean shouldOverridePageLoading(Context context, PageRequest request);
}
