// Stand-in for AppLovin MAX's MaxNativeAdView: a FrameLayout holding its binder's inflated layout, whose title and body a load fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render(String adUnitId) {
        TextView title = findViewById(binder.titleTextViewId);
        TextView body = findViewById(binder.bodyTextViewId);
        if (title != null) {
            title.setText("Test ad: " + adUnitId);
        }
        if (body != null) {
            body.setText("Test ad body for " + adUnitId);
        }
    }
}
