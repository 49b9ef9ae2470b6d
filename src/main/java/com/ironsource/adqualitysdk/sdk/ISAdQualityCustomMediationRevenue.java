package com.ironsource.adqualitysdk.sdk;

// A revenue reported through a custom mediation.
public final class ISAdQualityCustomMediationRevenue {
}
