package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Runs a named command with its arguments.
interface CommandHandler {
    Object dispatch(String cmd, List<Object> list, CallbackContext callbackContext);
}
