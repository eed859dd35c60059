package unnamed;

import android.app.Activity;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.just.agentweb.AgentWeb;

/**
 * Prepares the browser screen for a page. init() runs before AgentWeb creates its WebView,
 * attach() once the WebView exists; AgentWeb itself loads the URL.
 */
public class WebViewHelper {

    private final Activity mActivity;

    /**
     * The URL itself is loaded by AgentWeb.go; only the activity is kept.
     */
    public WebViewHelper(String url, Activity activity) {
        mActivity = activity;
    }

    /**
     * Lets pages keep cookies (set before the WebView loads anything) and resizes the window for
     * the keyboard, so the input fields of a page stay visible.
     */
    public void init() {
        CookieManager.getInstance().setAcceptCookie(true);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Same as init.
     */
    public void setup() {
        init();
    }

    /**
     * Lets the page keep the cookies of other hosts it loads from (login and payment pages).
     */
    public void attach(AgentWeb agentWeb) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(agentWeb.getWebCreator().getWebView(), true);
    }
}
