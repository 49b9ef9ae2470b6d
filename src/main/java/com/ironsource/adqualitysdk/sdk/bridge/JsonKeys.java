/*
 * Holds json field names as constants shared across the package.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Json field names.
final class JsonKeys {
    static final String KEY = "key";
    static final String THRESHOLD = "threshold";
    static final String VALUE = "value";
    static final String FLAGGED = "flagged";
    static final String HOLDER = "holder";
}
