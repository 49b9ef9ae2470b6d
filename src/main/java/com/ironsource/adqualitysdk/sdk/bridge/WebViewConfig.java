/*
 * Holds the client lookup settings SdkCore hands out: flags to use the view client and chrome
 * client getters (both on), field names to search in a WebView and in a client (none listed), and
 * search depths of 3 and 2. No setters exist here, so the getters return these starting values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;

// How web view clients are looked up; empty name lists mean every field.
final class WebViewConfig {
    private boolean webViewClientGetter = true;
    private boolean webChromeClientGetter = true;
    private List<String> webViewFieldNames = Collections.emptyList();
    private int webViewSearchDepth = 3;
    private List<String> clientFieldNames = Collections.emptyList();
    private int clientSearchDepth = 2;

    boolean useWebViewClientGetter() {
        return webViewClientGetter;
    }

    boolean useWebChromeClientGetter() {
        return webChromeClientGetter;
    }

    List<String> getWebViewFieldNames() {
        return webViewFieldNames;
    }

    int getWebViewSearchDepth() {
        return webViewSearchDepth;
    }

    List<String> getClientFieldNames() {
        return clientFieldNames;
    }

    int getClientSearchDepth() {
        return clientSearchDepth;
    }
}
