package com.ironsource.adqualitysdk.sdk.bridge;

// Lock and shared state of ParamHolder's xor string decoding.
final class XorState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    // Returns a copy of the chars; the key and count are not used here.
    static char[] prepare(long key, char[] chars, int count) {
        return chars.clone();
    }
}
