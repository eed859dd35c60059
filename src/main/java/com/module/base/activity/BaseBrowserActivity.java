/*
 * Base activity that shows one web page through AgentWeb inside the binding's ContentView, with a
 * toolbar from the same layout. initView builds AgentWeb with mWebChromeClient and
 * getWebViewClient and starts loading getWebUrl. BaseActivity calls initView from onCreate, so the
 * URL must be available by then, either in mWebUrl or from an overriding getWebUrl. Pause, resume
 * and destroy are forwarded to AgentWeb's web lifecycle. Key presses and back presses go to
 * AgentWeb first, so they step back through the page history before leaving the activity.
 */
package com.module.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.module.base.R;
import com.module.base.databinding.ActivityBrowserBinding;
import com.module.mvp.presenter.Presenter;

import unnamed.WebViewHelper;

/**
 * BaseBrowserActivity              基类
 */

public abstract class BaseBrowserActivity<P extends Presenter> extends BaseToolbarActivity<P, ActivityBrowserBinding> {

    protected WebView mWebView;
    protected AgentWeb mAgentWeb;
    protected String mWebUrl;
    protected String mTitle;
    private String TAG = this.getClass().getSimpleName();


    private MiddlewareWebChromeBase chromeBase = new MiddlewareWebChromeBase() {

    };

    /**
     * Returned by getWebViewClient unless a subclass overrides that getter. Most callbacks only
     * delegate to the default WebViewClient.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }


        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Only logs; super.onPageStarted is not called.
            Log.i("Info", "BaseWebActivity onPageStarted");
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时取消加载
            super.onReceivedSslError(view, handler, error);
        }
    };

    /**
     * Sets the toolbar's center title. A fixed title from getWebTitle takes priority over the page
     * title. Either way the text is cut to 18 characters plus "...": a 25-character title shows
     * its first 18 characters followed by "...", 21 characters in total.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
        }


        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // With no fixed title, each title the page reports replaces the toolbar text. An empty
            // page title leaves the current text.
            if (TextUtils.isEmpty(getWebTitle())) {
                if (mBinding.toolBar.toolbarTvCenter != null && !TextUtils.isEmpty(s)) {
                    if (s.length() > 18) {
                        s = s.substring(0, 18);
                        s = s.concat("...");
                    }
                    mBinding.toolBar.toolbarTvCenter.setText(s);
                }
            } else if (mBinding.toolBar.toolbarTvCenter != null) {
                // A non-empty fixed title is reapplied each time a page reports a title, so
                // navigation never replaces it.
                s = getWebTitle();
                if (s.length() > 18) {
                    s = s.substring(0, 18);
                    s = s.concat("...");
                }
                mBinding.toolBar.toolbarTvCenter.setText(s);

            }


        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The helper is created with the URL before AgentWeb exists and attached to AgentWeb after
        // it is built.
        WebViewHelper webViewHelper = new WebViewHelper(getWebUrl(), this);
        webViewHelper.init();
        // AgentWeb is placed in ContentView with MATCH_PARENT width and height (-1). go starts
        // loading getWebUrl immediately.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mBinding.ContentView, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient) //设置 WebChromeClient
                .setWebViewClient(getWebViewClient()) //设置WebViewClient
                .createAgentWeb()//
                .ready()//
                .go(getWebUrl());
        // The WebView that AgentWeb created is kept for subclasses.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        webViewHelper.attach(mAgentWeb);


    }


    public String getWebUrl() {
        return mWebUrl;
    }


    public String getWebTitle() {
        return mTitle;
    }


    public WebViewClient getWebViewClient() {
        return this.mWebViewClient;
    }


    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause logic and analytics calls run.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        // The web view resumes before the base class logs and starts page tracking.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; the activity's default handling runs only when AgentWeb
        // returns false.
        return mAgentWeb.handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressedSupport() {
        if (mAgentWeb != null) {
            // back returns false when the web view has no page to go back to, and only then does
            // the activity's default back run.
            if (!mAgentWeb.back()) {
                super.onBackPressedSupport();
            }

        } else {
            super.onBackPressedSupport();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();

    }


    /**
     * 设置ToolBAr
     */
    @Override
    protected Toolbar setToolbar() {
        // Points the toolbar at the one inside the binding's included toolBar layout.
        return mBinding.toolBar.toolbar;
    }


    public Toolbar getToolbar() {
        return mBinding.toolBar.toolbar;
    }


    public TextView getTitleTv() {
        return mBinding.toolBar.toolbarTvCenter;
    }


    public ViewGroup getContentView() {
        return mBinding.ContentView;
    }


}
