package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prepares a plain WebView (the bottom-sheet H5 pages) for the app's pages: JavaScript and DOM
 * storage on, page fitted to the view's width, and links kept inside the view.
 */
public class WebViewSettings {

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without a WebViewClient a link would leave the app for the system browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Same as configure.
     */
    public static void apply(WebView webView) {
        configure(webView);
    }
}
