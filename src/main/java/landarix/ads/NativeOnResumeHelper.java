/*
 * Manages the native ad view found in the activity layout under native_on_resume. A caller sets
 * the listener, calls LoadAllInterstititalsOnStart to bind the view and start loading, then uses
 * CallInterstitial to show it once loaded; onBackPressed and closeNativeAdmob close it. The view's
 * callbacks update isLoading and forward results to the listener, which learns of success only
 * through InterstitialLoaded.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.bestframes.fantasyphoto.R;

public class NativeOnResumeHelper {
    /**
     * Public and also readable through isLoading(); true while a requested ad has not yet reported
     * loaded or failed.
     */
    public boolean isLoading = false;
    AdMobNativeOnResume adMobNativeOnResume;

    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance;
    public NativeOnResumeHelper(Activity activity) {
        this.activityInstance = activity;
    }

    public boolean isLoading(){
        return isLoading;
    }

    /**
     * Valid only after LoadAllInterstititalsOnStart, the sole place that assigns the view.
     */
    public void closeNativeAdmob() {
        adMobNativeOnResume.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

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
     * True means the ad was shown by this call; false means no ad was ready and the caller should
     * continue without it.
     */
    public boolean CallInterstitial(Activity activity, String placement) {
        if (CustomNativeInterstitialReadyAnPlayed()) return true;
        return false;
    }



    /*************NATIVE******************/
    private void loadNativeFullScreenInterstitial() {
        // With no activity there is no layout to search, so the load is skipped and isLoading
        // stays unchanged.
        if(activityInstance != null) {
            if (adMobNativeOnResume == null) {
                adMobNativeOnResume = activityInstance.findViewById(R.id.native_on_resume);
                adMobNativeOnResume.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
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
            // Raised before the request so that a callback firing inside LoadNativeAd leaves the
            // final value false.
            isLoading = true;
            adMobNativeOnResume.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000000");
        }
    }




    /**
     * Checks for null first because the view is bound only after the first load attempt.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeOnResume != null && adMobNativeOnResume.isNativeAdLoaded()) {
            adMobNativeOnResume.ShowInterstitial();
            return true;
        } else return false;
    }

    public boolean onBackPressed() {
        if (adMobNativeOnResume != null && adMobNativeOnResume.isVisible()) {
            adMobNativeOnResume.CloseInterstititial();
            return true;
        }
        return false;
    }
}
