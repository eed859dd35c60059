/*
 * Opens a URL passed in the launching intent inside an AgentWeb browser view. initView reads the
 * intent extras, sets up a WebViewHelper and builds AgentWeb with this class's WebViewClient. It
 * then exposes JSInterface to the page under the name "android", so page script can call back into
 * the app. Through JSInterface the page can open the live room, or close this screen and
 * optionally post a page-switch event. Back presses close the screen instead of moving back
 * through web history.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.quarinex.ftreasure.R;
import com.just.agentweb.AgentWeb;
import com.module.base.activity.BaseBrowserActivity;

import unnamed.EventBus;
import unnamed.WebViewHelper;
import unnamed.RecyclerViewUtils;
import unnamed.LiveRoomLauncher;

public class WebActivity extends BaseBrowserActivity {
    private String mTitle;
    private String mUrl;
    private String mPayInfo;
    /**
     * Most callbacks only delegate to the default WebViewClient. The two with their own behaviour
     * are onPageStarted, which logs, and onReceivedSslError.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(url) && "about:blank".equals(url)) {
            }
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
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes any page with a certificate error fail to load instead of being
            // shown.
            handler.cancel();
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setStatusBarColor(this, getResources().getColor(R.color.C6), 0);
        // Must run before getWebUrl is used below, since getWebUrl returns the mUrl field that
        // getArgs fills.
        getArgs();
        WebViewHelper helper = new WebViewHelper(getWebUrl(), this);
        helper.setup();
        // Builds the WebView inside the content view at full width and height (-1 is MATCH_PARENT)
        // and starts loading the URL right away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContentView(), new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件, 如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(getWebViewClient())//设置WebView底层的错误回调。
                .createAgentWeb()
                .ready()
                .go(getWebUrl());

        // The WebView exists only after createAgentWeb, so the helper attachment and the JS bridge
        // have to come after the build chain.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        helper.attach(mAgentWeb);
        getToolbar().setNavigationIcon(R.mipmap.navicon_back_black);
        // Page script reaches JSInterface as window.android.
        mWebView.addJavascriptInterface(new JSInterface(), "android");

    }

    private void getArgs() {

        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("web_title");
            mUrl = getIntent().getStringExtra("web_url");
            mPayInfo = getIntent().getStringExtra("payinfo");
        }
    }


    @Override
    public String getWebTitle() {
        return mTitle;
    }

    @Override
    public String getWebUrl() {
        return mUrl;
    }


    /**
     * Fills only the title and URL extras; the payinfo extra that getArgs reads is not set by this
     * launcher.
     */
    public static void jumpActivity(Context context, String url, String webTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", webTitle);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    /**
     * Replaces everything in the content view, the web view included, with the empty-state layout.
     */
    public void setEmptyView() {
        getContentView().removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_load_empty_view, null);
        getContentView().addView(view);
    }


    final class JSInterface {
        @JavascriptInterface
        public void onGetRedPacket(String args) {
            // The args string is ignored; the live room is always opened with true.
            LiveRoomLauncher.launchLiveRoom(WebActivity.this, true);
        }

        @JavascriptInterface
        public void onEnter(String args) {
            // Non-empty args also post "switchPager" on the main thread, where its subscribers
            // change views; the screen is finished in every case.
            if (!TextUtils.isEmpty(args)) {
                runOnUiThread(() -> EventBus.getInstance().post("switchPager"));
            }
            finish();
        }
    }
}
