// Stand-in for the Google Mobile Ads SDK's AdView: a banner that loads later on the main thread and then shows a test ad's text.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the Google SDK, which throws when the size or ad unit id is unset at load, this stub
 * reports a missing id through onAdFailedToLoad.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored; the banner is only as big as its test TextView.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                }
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Test ad: " + adUnitId);
            removeAllViews();
            addView(text);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
