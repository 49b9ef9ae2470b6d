package com.ironsource.adqualitysdk.sdk.bridge;

// A unit of work run by the SDK.
abstract class BaseTask {
    public abstract void execute() throws Exception;
}
