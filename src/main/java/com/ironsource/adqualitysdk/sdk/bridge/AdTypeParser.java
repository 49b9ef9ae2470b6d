/*
 * Converts one integer element of a JSON array to its ISAdQualityAdType through fromInt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonUtils.JsonArrayParser {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.JsonArrayParser
    public final Object parseElement(JSONArray jsonArray, int index) {
        // optInt yields 0 for an out-of-range index or a non-numeric element.
        int type = jsonArray.optInt(index);
        return ISAdQualityAdType.fromInt(type);
    }
}
