/*
 * Drives the rewarded native ad view from the activity layout: it loads the ad, shows it on
 * request if ready and closes it on back press. The view is bound and its listener registered only
 * inside LoadAllInterstititalsOnStart, so that call has to come before the others. The listener
 * set through setInterstitialHelperInterface must be in place before the first load finishes,
 * since each callback calls it directly. A successful load is reported through InterstitialLoaded.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.bestframes.fantasyphoto.R;

public class InterstitialHelperNativeRewarded {
    /**
     * Tracks an outstanding load: raised just before LoadNativeAd, lowered by the loaded or failed
     * callback.
     */
    public boolean isLoading = false;
    AdMobNativeInterstitialRewarded adMobNativeInterstitialRewarded;

    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance;
    public InterstitialHelperNativeRewarded(Activity activity) {
        this.activityInstance = activity;
    }

    public boolean isLoading(){
        return isLoading;
    }

    /**
     * Depends on the view field, which stays null until a load has been started.
     */
    public void closeNativeAdmob() {
        adMobNativeInterstitialRewarded.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

        void OnNativeLoaded();

        void OnNativeLoadedFailed();

        void InterstitialLoaded();

        void InterstitialClosed();

        void OnNativeOpened();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }


    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();
    }


    /**
     * Shows the ad and returns true only if the view reports a loaded ad; a false result leaves
     * any reload to the caller.
     */
    public boolean CallInterstitial(Activity activity, String placement) {
        if (CustomNativeInterstitialReadyAnPlayed()) return true;
        return false;
    }



    /*************NATIVE******************/
    private void loadNativeFullScreenInterstitial() {
        if(activityInstance != null) {
            // Binding happens once per helper, so repeat loads reuse the same view and listener.
            if (adMobNativeInterstitialRewarded == null) {
                adMobNativeInterstitialRewarded = activityInstance.findViewById(R.id.native_interstitial_rewarded);
                adMobNativeInterstitialRewarded.setAdMobNativeFullScreenInterface(new AdMobNativeInterstitialRewarded.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
                        // Cleared before InterstitialLoaded is called, so the listener sees
                        // isLoading() as false and can start its next step at once.
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            isLoading = true;
            adMobNativeInterstitialRewarded.LoadNativeAd(activityInstance, "xxx");
        }
    }




    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeInterstitialRewarded != null && adMobNativeInterstitialRewarded.isNativeAdLoaded()) {
            adMobNativeInterstitialRewarded.ShowInterstitial();
            return true;
        } else return false;
    }

    /**
     * Consumes the back press only while the rewarded view is visible, closing it and returning
     * true.
     */
    public boolean onBackPressed() {
        if (adMobNativeInterstitialRewarded != null && adMobNativeInterstitialRewarded.isVisible()) {
            adMobNativeInterstitialRewarded.CloseInterstititial();
            return true;
        }
        return false;
    }
}
