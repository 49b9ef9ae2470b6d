/*
 * Drives an AdMobNativeExitDialog placed in the activity's layout under the id native_exit_dialog,
 * looking the view up lazily on the first load. The view's callbacks update isLoading and are
 * forwarded to an InterstitialHelperInterface, which must be set before a load completes or an ad
 * opens. CallInterstitial shows the ad when one is loaded, or else starts a fresh load and returns
 * false. onBackPressed lets the host close a visible overlay before doing its own back handling.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.bestframes.fantasyphoto.R;

public class AdMobNativeExitDialogHelper {

    AdMobNativeExitDialog adMobNativeExitDialog;

    public Activity activityInstance;

    /**
     * Set true by CallInterstitial and false by closeAdmobNative; isShowed reads the view's own
     * flag instead.
     */
    public boolean showed = false;

    InterstitialHelperInterface interstitialHelperInterface;
    public boolean isLoading = false;

    public AdMobNativeExitDialogHelper(Activity activity_instance) {
        activityInstance = activity_instance;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public interface InterstitialHelperInterface {

        public void ImageUseInterstitialFinished();

        public void OnNativeOpened();
        public void OnNativeLoaded();

        public void InterstitialClosed();

    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();

    }

    /**
     * Returns true only when a loaded ad was just shown; otherwise a load starts in the background
     * and the caller carries on without an ad.
     */
    public boolean CallInterstitial(Activity activityInstance, String placement) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        } else
            return false;
    }

    public void closeAd() {

    }

    public void closeAdmobNative() {
        if (adMobNativeExitDialog != null) {
            showed = false;
            adMobNativeExitDialog.CloseInterstititial();
        }
    }

    public boolean isShowed() {
        if (adMobNativeExitDialog != null) {
            return adMobNativeExitDialog.showed;
        }

        return false;
    }

    /**
     * Looks the view up and wires its listener only while no view is held, then requests an ad
     * each time; does nothing when no activity was given.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeExitDialog == null) {
                adMobNativeExitDialog = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeExitDialog.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {

                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;
                        interstitialHelperInterface.OnNativeLoaded();

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Dropping the reference forces the next load to look the view up and wire
                        // a fresh listener.
                        adMobNativeExitDialog.CloseInterstititial();
                        adMobNativeExitDialog = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Cleared again by the loaded or failed callback.
            isLoading = true;
            adMobNativeExitDialog.LoadNativeAd(activityInstance, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }

    }

    /**
     * True means the back press was used to close the overlay and the caller should not handle it
     * further.
     */
    public boolean onBackPressed() {
        if (adMobNativeExitDialog != null && adMobNativeExitDialog.isVisible()) {
            adMobNativeExitDialog.CloseInterstititial();
            return true;
        }
        return false;
    }

    /**
     * Shows the ad if the view reports one loaded; otherwise a load is triggered so a later call
     * can succeed.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeExitDialog != null && adMobNativeExitDialog.isNativeAdLoaded()) {
            adMobNativeExitDialog.ShowInterstitial();
            return true;
        }
        loadNativeFullScreenInterstitial();
        return false;
    }
}
