package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Ad information read from json; the json is null when the field was absent.
final class AdInfo {
    final JSONObject json;

    AdInfo(JSONObject json) {
        this.json = json;
    }
}
