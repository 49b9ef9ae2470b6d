// Stand-in for AppLovin MAX's MaxNativeAdLoader: answers a load later on the main thread, filling the view with a test ad or failing placeholder ids.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.matches("|x|XXX|xxx")) {
                if (listener != null) {
                    listener.onNativeAdLoadFailed(adUnitId, new MaxError("No fill for " + adUnitId));
                }
                return;
            }
            view.render(adUnitId);
            if (listener != null) {
                listener.onNativeAdLoaded(view, () -> adUnitId);
            }
        });
    }

    // Nothing is held for a loaded ad, so there is nothing to free.
    public void destroy(MaxAd ad) {
    }
}
