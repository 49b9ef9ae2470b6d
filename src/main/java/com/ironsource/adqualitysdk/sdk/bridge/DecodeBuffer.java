package com.ironsource.adqualitysdk.sdk.bridge;

// Lock and shared index and length of StateUpdateTask's string decoding.
final class DecodeBuffer {
    static final Object lock = new Object();
    static int index;
    static int length;
}
