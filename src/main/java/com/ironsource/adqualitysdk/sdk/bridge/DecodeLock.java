package com.ironsource.adqualitysdk.sdk.bridge;

// Lock and shared state of the rolling-key string decoding.
final class DecodeLock {
    static final Object lock = new Object();
    static int index;
    static char temp;
}
