package com.ironsource.adqualitysdk.sdk.bridge;

// Lock and shared state of ParamHolder's pair-table string decoding.
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
