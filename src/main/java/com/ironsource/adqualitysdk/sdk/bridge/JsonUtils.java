package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

// Parser callbacks for json fields and array elements.
final class JsonUtils {
    interface JsonObjectParser {
        Object parseField(JSONObject jsonObject, String key);
    }

    interface JsonArrayParser {
        Object parseElement(JSONArray jsonArray, int index);
    }
}
