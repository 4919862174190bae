/*
 * Shows a web page in a WebView under a header whose title and address come from the "title" and
 * "url" intent extras. initView stores the screen size. initData uses that size to give the
 * WebView the full width and the height minus the 48 dp header. Links the page opens load in the
 * same WebView. The back key and the left header area both close the screen.
 */
package com.fenmevo.foodest.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.LogUtils;

public class AtyWebView  extends AtyAnimBase{

    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.lv)
    LoadingView mLoadingView;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;

    private int mWidth;
    private int mHeight;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_webview;
    }


    @Override
    protected void initView() {
        llLeft.setOnClickListener(this);
        tvHeadRight.setVisibility(View.GONE);
        //获取屏幕的宽和高
        WindowManager wm = this.getWindowManager();
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * 点击回退按钮修改
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once rather than stepping back through the WebView's history.
        // The event is still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        updateLoadingView(mLoadingView);
        String dstUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The height subtracts the header. For example, a 1920 px screen at a density of 3 gives
        // 48 dp = 144 px, so the WebView is 1776 px tall.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight - DensityUtils.dp2px(this, 48));
        webview.setLayoutParams(layoutParams);
        webview.requestLayout();
        LogUtils.e("## weburl:" + dstUrl.toString());

        tvHeadTitle.setText(title);
        // Limits the title to one line of about 20 ems, cutting long titles with an ellipsis at
        // the end.
        tvHeadTitle.setMaxEms(20);
        tvHeadTitle.setSingleLine();
        tvHeadTitle.setEllipsize(TextUtils.TruncateAt.END);

        webview.loadUrl(dstUrl);
        webview.getSettings().setJavaScriptEnabled(true); //以支持JavaScript.
        webview.getSettings().setDomStorageEnabled(false);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initSubscription() {

    }
}
