/*
 * Builds an AdInfo from the JSON object stored under the requested key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdInfoParser implements JsonUtils.JsonObjectParser {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.JsonObjectParser
    public final Object parseField(JSONObject jsonObject, String key) {
        // optJSONObject gives null for a missing or non-object value, so AdInfo is then built from
        // null.
        return new AdInfo(jsonObject.optJSONObject(key));
    }
}
