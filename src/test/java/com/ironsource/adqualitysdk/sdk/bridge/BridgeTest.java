/*
 * Exercises the bridge classes directly: ParamHolder's JSON form and its command dispatch,
 * WebClientPatcher's reading of the clients set on a WebView, the two parsers' handling of missing
 * keys and unknown values, and StateUpdateTask with a reporter that is not ready. Robolectric
 * supplies the WebView and org.json.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The bridge called as its callers call it. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void paramHolderWritesItsParameterUnderTheHolderKey() throws Exception {
        ParamHolder holder = new ParamHolder();
        holder.setKey("k");
        holder.setValue("v");
        holder.setThreshold(5.0);
        holder.setFlagged(true);
        // toJson nests the four values in one object under JsonKeys.HOLDER.
        JSONObject json = holder.toJson().getJSONObject(JsonKeys.HOLDER);
        assertEquals("k", json.getString(JsonKeys.KEY));
        assertEquals("v", json.getString(JsonKeys.VALUE));
        assertEquals(5.0, json.getDouble(JsonKeys.THRESHOLD), 0);
        assertTrue(json.getBoolean(JsonKeys.FLAGGED));

        // An unknown command name yields null rather than an exception.
        assertNull(holder.dispatch("noSuchCommand", new ArrayList<Object>(), null));
    }

    @Test
    public void webClientPatcherReturnsTheClientsSetOnAWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewClient client = new WebViewClient();
        WebChromeClient chromeClient = new WebChromeClient();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        assertSame(client, WebClientPatcher.getWebViewClient(webView));
        assertSame(chromeClient, WebClientPatcher.getWebChromeClient(webView));
        // A plain client is returned as the same instance and not reported as wrapped.
        assertFalse(WebClientPatcher.isWrappedWebViewClient(webView));

        // Only the client's type changes here, and that is enough for it to count as wrapped.
        webView.setWebViewClient(new WebViewClientWrapper(null, client));
        assertTrue(WebClientPatcher.isWrappedWebViewClient(webView));
    }

    @Test
    public void parsersReadTheirFieldAndElement() throws Exception {
        JSONObject info = new JSONObject().put("a", 1);
        JSONObject json = new JSONObject().put("info", info);
        assertSame(info, ((AdInfo) new AdInfoParser().parseField(json, "info")).json);
        // A missing key still gives an AdInfo, holding a null json.
        assertNull(((AdInfo) new AdInfoParser().parseField(json, "missing")).json);

        JSONArray types = new JSONArray().put(ISAdQualityAdType.BANNER.ordinal()).put(999);
        assertEquals(ISAdQualityAdType.BANNER, new AdTypeParser().parseElement(types, 0));
        // Each element is read as an ordinal: BANNER's own ordinal maps back to BANNER, and 999,
        // outside the enum, maps to UNKNOWN.
        assertEquals(ISAdQualityAdType.UNKNOWN, new AdTypeParser().parseElement(types, 1));
    }

    @Test
    public void stateUpdateTaskDoesNothingWhileItsReporterIsNotReady() throws Exception {
        MediationRevenueReporter reporter = new MediationRevenueReporter(false);
        new StateUpdateTask(new MediationRevenueReporter.StateOwner(reporter)).execute();
        // With the reporter built from false, execute leaves its state null.
        assertNull(MediationRevenueReporter.getState(reporter).state);
    }
}
