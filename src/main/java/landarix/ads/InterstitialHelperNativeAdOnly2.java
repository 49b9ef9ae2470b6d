/*
 * Wraps one full-screen native ad view from the host activity's layout: it loads the ad, shows it
 * when ready and closes it on back press. LoadAllInterstititalsOnStart must run first, because it
 * is the only path that looks up the view and registers the listener. CallInterstitial,
 * closeNativeAdmob and onBackPressed all act on that view afterwards. Load results go from the
 * view's callbacks into isLoading and on to the caller's InterstitialHelperInterface, which must
 * be set before a result arrives.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.bestframes.fantasyphoto.R;

public class InterstitialHelperNativeAdOnly2 {
    /**
     * Set true when a load starts and cleared by the view's loaded or failed callback.
     */
    public boolean isLoading = false;
    AdMobNativeFullScreenInterstitial2 adMobNativeFullScreenInterstitial;

    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance;
    public InterstitialHelperNativeAdOnly2(Activity activity) {
        this.activityInstance = activity;
    }

    public boolean isLoading(){
        return isLoading;
    }

    /**
     * Throws if called before LoadAllInterstititalsOnStart has assigned the view field.
     */
    public void closeNativeAdmob() {
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

        void OnNativeLoaded();

        void OnNativeLoadedFailed();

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
     * Returns true only when the view already holds a loaded ad, which is then shown at once;
     * otherwise nothing is shown and no new load is started.
     */
    public boolean CallInterstitial(Activity activity, String placement) {
        if (CustomNativeInterstitialReadyAnPlayed()) return true;
        return false;
    }



    /*************NATIVE******************/
    private void loadNativeFullScreenInterstitial() {
        if(activityInstance != null) {
            // The view is looked up and given its listener once; later calls reuse it and just
            // start another load.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial2);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        // The listener is notified before isLoading is cleared, so a listener that
                        // reads isLoading() here still sees true.
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        interstitialHelperInterface.OnNativeLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading = false;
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
            // Set before LoadNativeAd so that a result delivered during that call is not
            // overwritten back to true.
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000000");
        }
    }




    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        } else return false;
    }

    /**
     * Returns true when the back press closed a visible ad, so the caller should not handle it
     * further; false when there is no view yet or it is hidden.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }
}
