package com.ironsource.adqualitysdk.sdk.bridge;

// Lock and shared position of WebClientPatcher's string decoding.
final class StringCipherState {
    static final Object lock = new Object();
    static int position;
}
