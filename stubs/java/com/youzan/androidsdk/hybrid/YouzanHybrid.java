// Stand-in for the Youzan SDK's shop view: a WebView that loads the shop pages itself.
package com.youzan.androidsdk.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.hybrid.image.adapter.glide.GlideFactory;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.ui.PageRequest;
import com.youzan.androidsdk.ui.YouzanRouterClient;

public class YouzanHybrid extends WebView {

    private AbsShareEvent shareEvent;

    public YouzanHybrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    public static void setImageLoaderFactory(GlideFactory factory) {
    }

    public void setPageRouterClient(final YouzanRouterClient client) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverridePageLoading(view.getContext(), new PageRequest(url));
            }
        });
    }

    public void subscribe(AbsAuthEvent event) {
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void sharePage() {
        if (shareEvent != null) {
            GoodsShareModel model = new GoodsShareModel();
            model.setLink(getUrl());
            model.setTitle(getTitle());
            shareEvent.call(getContext(), model);
        }
    }

    public void sync(YouzanToken token) {
        if (getUrl() != null) {
            CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
        }
    }
}
