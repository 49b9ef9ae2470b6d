package com.ironsource.adqualitysdk.sdk.bridge;

// Lock and shared index of RevenueReportTask's string decoding.
final class DecodeState {
    static final Object lock = new Object();
    static int index;
}
