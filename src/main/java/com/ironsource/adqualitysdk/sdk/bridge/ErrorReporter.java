/*
 * Writes a caught error and its stack trace to the log, at error level when critical and warning
 * level otherwise.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

// Logs errors caught inside the SDK.
final class ErrorReporter {
    static void report(String tag, String message, Throwable throwable, boolean critical) {
        if (critical) {
            Log.e(tag, message, throwable);
        } else {
            Log.w(tag, message, throwable);
        }
    }
}
