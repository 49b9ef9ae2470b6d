package com.ironsource.adqualitysdk.sdk.bridge;

// The context a command may answer through.
interface CallbackContext {
}
