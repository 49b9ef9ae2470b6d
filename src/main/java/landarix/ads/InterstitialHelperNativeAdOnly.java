/*
 * Wraps an AdMobNativeFullScreenInterstitial view taken from the activity's layout: it loads a
 * native ad into the view, shows it on demand and closes it on back presses. Load, failure, open
 * and close events from the view are forwarded to the InterstitialHelperInterface without a null
 * check. Because of that, setInterstitialHelperInterface must be called before
 * LoadAllInterstititalsOnStart. isLoading is true from the load request until the load or failure
 * callback.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.bestframes.fantasyphoto.R;

public class InterstitialHelperNativeAdOnly {
    public Activity activityInstance;
    public boolean isLoading = false;
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;
    InterstitialHelperInterface interstitialHelperInterface;

    public InterstitialHelperNativeAdOnly(Activity activity) {

        this.activityInstance = activity;



    }
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Requires a prior load, because the view field is null until loadNativeFullScreenInterstitial
     * runs.
     */
    public void closeNativeAdmob() {
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }
    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }


    /**
     * Both arguments are ignored; the result is true only if a loaded ad was shown just now.
     */
    public boolean CallInterstitial(Activity activity, String usage) {

        if (CustomNativeInterstitialReadyAnPlayed()) {

            return true;

        }

        else {

            return false;
        }

    }


    /**
     * The view is looked up and its listener registered only once; later calls reuse them and only
     * issue a new request. The activity's layout must contain native_fullscreen_interstitial, or
     * the lookup returns null and the listener call throws. When activityInstance is null, nothing
     * happens.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.
                        findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface
                        (new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                            @Override
                            public void onInterstitalShown() {
                            }

                            @Override
                            public void onInterstitialFailedToLoad() {
                                // Here and in onInterstitialLoaded, the listener is told before
                                // isLoading is cleared, so isLoading() still reads true inside
                                // that callback.
                                interstitialHelperInterface.OnNativeLoadedFailed();
                                isLoading = false;
                                Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");

                            }

                            @Override
                            public void onInterstitialLoaded() {
                                interstitialHelperInterface.OnNativeLoaded();
                                Log.e("interstitialTest123", "native int loaded: " );
                                isLoading = false;
                            }

                            @Override
                            public void onInterstitialClosed() {
                                interstitialHelperInterface.InterstitialClosed();
                                Log.e("interstitialTest123", "onInterstitialClosed: 123 " );

                            }

                            @Override
                            public void OnNativeOpened() {
                                interstitialHelperInterface.OnNativeOpened();
                            }
                        });
            }
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance,
                    "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        }

    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
                adMobNativeFullScreenInterstitial.ShowInterstitial();
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true when the back press was consumed by closing a visible interstitial, letting the
     * caller skip its own back handling.
     */
    public boolean onBackPressed() {

        if (adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isVisible()) {
                adMobNativeFullScreenInterstitial.CloseInterstititial();

                return true;
            }
        }


        return false;
    }



    /**
     * Callbacks for native interstitial events
     */
    public interface InterstitialHelperInterface {
        void OnNativeLoaded();
        void OnNativeLoadedFailed();
        void OnNativeOpened();
        void InterstitialClosed();
        void ImageUseInterstitialFinished();

    }
}
