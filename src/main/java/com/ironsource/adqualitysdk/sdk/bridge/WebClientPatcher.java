/*
 * Finds the WebViewClient and WebChromeClient installed on a WebView, and runs script in a WebView
 * by loading a URL. On API 26 and later, the platform getter is used when the SDK config allows it
 * and a one-time check shows that a client just set is read back as the same instance. Otherwise
 * the client is found by reflection through the WebView's fields, using field names and search
 * depths from the config. A one-time probe on a scratch WebView records, for each client kind,
 * whether the client sits directly in a WebView field or one level inside that field's value, and
 * later lookups follow that route. The pending flags and probe states are static and shared by
 * every caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebClientPatcher {
    /**
     * Cleared before probing, so the probe runs at most once even if it throws; after a failed
     * probe both ProbeStates stay unresolved and reflective lookups return null.
     */
    private static boolean clientHolderPending = true;
    private static boolean webViewCheckPending = true;
    private static boolean chromeCheckPending = true;
    /**
     * Cached result of checkWebViewClientSupport; stays false if that check threw.
     */
    private static boolean webViewSupported = false;
    private static boolean chromeSupported = false;
    /**
     * Replaced by initClientWrappers; until then it is unresolved, so findClientHolder returns
     * null.
     */
    private static ProbeState webViewProbe = new ProbeState();
    private static ProbeState chromeProbe = new ProbeState();
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;

    /**
     * Outcome of one probe: probed means the client was the direct value of a WebView field, and
     * matched means it was found one level deeper, inside that field's value.
     */
    static final class ProbeState {
        private boolean probed = false;
        private boolean matched = false;

        private boolean isProbed() {
            return probed;
        }

        final void markProbed() {
            probed = true;
        }

        final boolean isMatched() {
            return matched;
        }

        final void markMatched() {
            matched = true;
        }

        /**
         * Unresolved means neither route found the known client, so findClientHolder gives up at
         * once.
         */
        final boolean isResolved() {
            return isProbed() || isMatched();
        }
    }

    /**
     * Does nothing when the WebView is null or has neither a handler nor a root view; otherwise it
     * encodes the script's bytes (platform default charset) with ByteEncoder and puts them between
     * two decoded constants to form the URL.
     */
    public static void loadScript(WebView webView, String str) {
        if (webView == null || (webView.getHandler() == null && webView.getRootView() == null)) {
            return;
        }
        webView.loadUrl(decrypt("", 22).intern() + ByteEncoder.encode(str.getBytes()) + decrypt("", 4).intern());
    }

    private static synchronized WebViewConfig getWebViewConfig() {
        return SdkCore.getInstance().getWebViewConfig();
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // All three conditions must hold for the platform getter to be used; the support check
        // itself runs only on the first call that reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getWebViewConfig().useWebViewClientGetter() && checkWebViewClientSupport(webView.getContext())) {
            return webView.getWebViewClient();
        }
        FieldHolder<WebViewClient> holder = findWebViewClientHolder(webView);
        if (holder == null) {
            // Reached when the probe failed or found neither route, so callers must expect this
            // exception.
            throw new RuntimeException(decrypt("", 33).intern());
        }
        return holder.getValue();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getWebViewConfig().useWebChromeClientGetter() && checkWebChromeClientSupport(webView.getContext())) {
            return webView.getWebChromeClient();
        }
        FieldHolder<WebChromeClient> holder = findWebChromeClientHolder(webView);
        if (holder == null) {
            throw new RuntimeException(decrypt("", 35).intern());
        }
        return holder.getValue();
    }

    public static boolean isWrappedWebViewClient(WebView webView) {
        // True only when the installed client is an instance of WebViewClientWrapper; any
        // exception from getWebViewClient propagates.
        return getWebViewClient(webView) instanceof WebViewClientWrapper;
    }

    private static FieldHolder<WebViewClient> findWebViewClientHolder(WebView webView) {
        initClientWrappers(webView.getContext());
        return findClientHolder(webView, webViewClientMatcher(), webViewProbe);
    }

    private static FieldHolder<WebChromeClient> findWebChromeClientHolder(WebView webView) {
        initClientWrappers(webView.getContext());
        return findClientHolder(webView, webChromeClientMatcher(), chromeProbe);
    }

    private static void initClientWrappers(Context context) {
        if (!clientHolderPending) {
            return;
        }
        clientHolderPending = false;
        try {
            // Scratch WebView with wrapper instances whose identity is known, so probeClient can
            // tell where each one ends up.
            WebView webView = new WebView(context);
            WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, new WebViewClient() {
            });
            webView.setWebViewClient(clientWrapper);
            WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(chromeWrapper);
            webViewProbe = probeClient(webView, clientWrapper, webViewClientMatcher());
            chromeProbe = probeClient(webView, chromeWrapper, webChromeClientMatcher());
        } catch (Throwable th) {
            // Failures are reported, not rethrown, leaving the default unresolved probe states in
            // place.
            ErrorReporter.report(decrypt("", 12).intern(), decrypt("", 32).intern(), th, false);
        }
    }

    private static boolean checkWebViewClientSupport(Context context) {
        if (webViewCheckPending) {
            try {
                webViewCheckPending = false;
                WebView webView = new WebView(context);
                WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, new WebViewClient() {
                });
                webView.setWebViewClient(clientWrapper);
                // Identity comparison: the check passes only if the getter returns the exact
                // wrapper instance that was set.
                webViewSupported = clientWrapper == webView.getWebViewClient();
            } catch (Throwable th) {
                ErrorReporter.report(decrypt("", 12).intern(), decrypt("", 36).intern(), th, false);
                return webViewSupported;
            }
        }
        return webViewSupported;
    }

    private static boolean checkWebChromeClientSupport(Context context) {
        if (chromeCheckPending) {
            // Unlike the WebViewClient check, there is no try block: an exception from creating
            // the WebView reaches getWebChromeClient, and because the flag is already cleared,
            // later calls return false.
            chromeCheckPending = false;
            WebView webView = new WebView(context);
            WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(chromeWrapper);
            chromeSupported = chromeWrapper == webView.getWebChromeClient();
        }
        return chromeSupported;
    }

    private static <T> ProbeState probeClient(WebView webView, T client, FieldMatcher matcher) {
        ProbeState probeState = new ProbeState();
        // First searches the WebView itself; with no holder found, the returned state stays
        // unresolved.
        FieldHolder fieldHolder = findFieldHolder(webView, matcher, getWebViewConfig().getWebViewFieldNames(), getWebViewConfig().getWebViewSearchDepth());
        if (fieldHolder == null) {
            return probeState;
        }
        Object value = fieldHolder.getValue();
        if (value == client) {
            probeState.markProbed();
            return probeState;
        }
        // The field held something other than the client, so the search goes on inside that value
        // with the client-level names and depth; only an exact instance match marks the state
        // matched.
        FieldHolder valueHolder = findHolderForValue(value, matcher, getWebViewConfig().getClientFieldNames(), getWebViewConfig().getClientSearchDepth());
        if (valueHolder != null && valueHolder.getValue() == client) {
            probeState.markMatched();
        }
        return probeState;
    }

    private static <T> FieldHolder<T> findClientHolder(WebView webView, FieldMatcher matcher, ProbeState probeState) {
        FieldHolder fieldHolder;
        try {
            if (!probeState.isResolved()) {
                return null;
            }
            fieldHolder = findFieldHolder(webView, matcher, getWebViewConfig().getWebViewFieldNames(), getWebViewConfig().getWebViewSearchDepth());
            // On the probed route, the WebView-level holder is the answer, which may be null.
            if (!probeState.isMatched()) {
                return fieldHolder;
            }
            if (fieldHolder != null) {
                Object value = fieldHolder.getValue();
                // The field may hold a wrapper around the real client; look inside it
                if (value != null && !value.getClass().equals(fieldHolder.getField().getType())) {
                    // When the value's class equals the field's declared type exactly, the
                    // WebView-level holder is returned unchanged.
                    fieldHolder = findHolderForValue(value, matcher, getWebViewConfig().getClientFieldNames(), getWebViewConfig().getClientSearchDepth());
                }
            }
            return fieldHolder;
        } catch (Throwable th) {
            // Any reflection failure is reported and treated as not found.
            ErrorReporter.report(decrypt("", 12).intern(), decrypt("", 26).intern(), th, false);
            return null;
        }
    }

    private static <T> FieldHolder<T> findFieldHolder(WebView webView, FieldMatcher matcher, List<String> fieldNames, int depth) {
        return findHolderByFields(webView, matcher, fieldNames, depth);
    }

    private static <T> FieldHolder<T> findHolderForValue(T value, FieldMatcher matcher, List<String> fieldNames, int depth) {
        return findHolderByFields(value, matcher, fieldNames, depth);
    }

    private static <T> FieldHolder<T> findHolderByFields(Object obj, FieldMatcher matcher, final List<String> fieldNames, int depth) {
        // The provider supplies each target's fields, filtered by the given names, to the shared
        // field searcher, which walks down to the given depth and applies the matcher.
        return (FieldHolder<T>) ReflectionManager.getInstance().getFieldSearcher().search(obj, matcher, new FieldProvider() {
            @Override
            public final Field[] getFields(Object target) {
                ReflectionManager.getInstance().getReflectionUtils();
                return ReflectionUtils.getFields(target.getClass(), true, -1, fieldNames);
            }
        }, fieldNames, depth);
    }

    private static FieldMatcher webViewClientMatcher() {
        return new FieldMatcher() {
            @Override
            public final boolean matches(FieldHolder holder) {
                // Exact type equality, so a field declared as a subclass of WebViewClient or as
                // Object does not match.
                return WebViewClient.class.equals(holder.getField().getType());
            }
        };
    }

    private static FieldMatcher webChromeClientMatcher() {
        return new FieldMatcher() {
            @Override
            public final boolean matches(FieldHolder holder) {
                // Same exact-type rule as webViewClientMatcher, for WebChromeClient fields.
                return WebChromeClient.class.equals(holder.getField().getType());
            }
        };
    }

    // Decodes an obfuscated string constant, processing it in pairs of chars over 16 rounds
    private static String decrypt(String str, int length) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        // The position counter is a shared static, so the lock keeps concurrent calls from moving
        // each other's position.
        synchronized (StringCipherState.lock) {
            char[] output = new char[input.length];
            StringCipherState.position = 0;
            char[] pair = new char[2];
            // Consumes the input two chars at a time, writing each transformed pair back to the
            // same two positions.
            while (StringCipherState.position < input.length) {
                pair[0] = input[StringCipherState.position];
                pair[1] = input[StringCipherState.position + 1];
                int sum = 58224;
                // Each round changes the second char using the first char, the running sum and
                // keys A and B, then changes the first char using the new second char and keys C
                // and D; the sum drops by a fixed step every round.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + cipherKeyA) ^ ((pair[0] >>> 5) + cipherKeyB);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + cipherKeyC) ^ ((pair[1] >>> 5) + cipherKeyD);
                    sum -= 40503;
                }
                output[StringCipherState.position] = pair[0];
                output[StringCipherState.position + 1] = pair[1];
                StringCipherState.position += 2;
            }
            // Only the first length chars are kept, so any trailing output is dropped.
            result = new String(output, 0, length);
        }
        return result;
    }

    static {
        // Runs when the class loads, so the keys are set before any decrypt call.
        initCipherKeys();
    }

    static void initCipherKeys() {
        cipherKeyA = '\u11f1';
        cipherKeyD = '\u2eae';
        cipherKeyB = '\u8c96';
        cipherKeyC = '\u30e7';
    }
}
