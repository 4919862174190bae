// Stand-in for the Youzan SDK's shop view: a WebView that loads the shop pages itself and asks for the buyer's login on pages that need it.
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

import java.util.regex.Pattern;

public class YouzanHybrid extends WebView {

    /** The pages that need the buyer: cart and buying, orders, coupons. */
    private static final Pattern BUYER_PAGES = Pattern.compile("/v2/(trade|orders|coupons)\\b");

    private AbsShareEvent shareEvent;
    private AbsAuthEvent authEvent;
    private boolean tokenSynced;

    public YouzanHybrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * Ignored in this stub, unlike the SDK, which loads shop images through it.
     */
    public static void setImageLoaderFactory(GlideFactory factory) {
    }

    public void setPageRouterClient(final YouzanRouterClient client) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (client.shouldOverridePageLoading(view.getContext(), new PageRequest(url))) {
                    return true;
                }
                askForBuyer(url);
                return false;
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        askForBuyer(url);
    }

    /** Posted: the app subscribes after it loads its first page. */
    private void askForBuyer(String url) {
        if (!tokenSynced && BUYER_PAGES.matcher(url).find()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (authEvent != null) {
                        authEvent.call(getContext(), true);
                    }
                }
            });
        }
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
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
            // Only the link and title are filled in here; the image URL and description stay null.
            GoodsShareModel model = new GoodsShareModel();
            model.setLink(getUrl());
            model.setTitle(getTitle());
            shareEvent.call(getContext(), model);
        }
    }

    public void sync(YouzanToken token) {
        tokenSynced = true;
        if (getUrl() != null) {
            CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
        }
    }
}
