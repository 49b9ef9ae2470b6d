/*
 * Keeps one process-wide SdkCore, created when the class loads, whose single WebViewConfig every
 * getWebViewConfig caller shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Holds the SDK-wide configuration.
final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    private final WebViewConfig webViewConfig = new WebViewConfig();

    static SdkCore getInstance() {
        return INSTANCE;
    }

    WebViewConfig getWebViewConfig() {
        return webViewConfig;
    }
}
