/*
 * Extends WebChromeClient, storing an owner and another client passed in; it overrides no
 * callback, so platform defaults apply.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

// A WebChromeClient that wraps another one.
final class WebChromeClientWrapper extends WebChromeClient {
    private final Object owner;
    private final WebChromeClient client;

    WebChromeClientWrapper(Object owner, WebChromeClient client) {
        this.owner = owner;
        this.client = client;
    }
}
