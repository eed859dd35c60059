// Stand-in for AgentWeb's MiddlewareWebChromeBase (com.just.agentweb, not served): a
// WebChromeClient that subclasses extend; BaseBrowserActivity only creates one.
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
