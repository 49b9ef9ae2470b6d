package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

// Encodes bytes as Base64 text.
final class ByteEncoder {
    static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
