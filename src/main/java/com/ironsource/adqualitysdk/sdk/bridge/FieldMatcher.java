package com.ironsource.adqualitysdk.sdk.bridge;

// Tells whether a field is the one searched for.
interface FieldMatcher {
    boolean matches(FieldHolder holder);
}
