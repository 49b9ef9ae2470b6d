package com.ironsource.adqualitysdk.sdk;

// The kinds of device identifier the SDK may hold.
public enum ISAdQualityDeviceIdType {
    NONE,
    ADVERTISING_ID,
    APP_SET_ID
}
