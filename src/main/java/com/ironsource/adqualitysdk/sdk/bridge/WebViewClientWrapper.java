/*
 * Extends WebViewClient, storing an owner and another client passed in; it overrides no callback,
 * so platform defaults apply.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

// A WebViewClient that wraps another one.
final class WebViewClientWrapper extends WebViewClient {
    private final Object owner;
    private final WebViewClient client;

    WebViewClientWrapper(Object owner, WebViewClient client) {
        this.owner = owner;
        this.client = client;
    }
}
