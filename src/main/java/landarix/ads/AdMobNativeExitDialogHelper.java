package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.bestframes.fantasyphoto.R;

/**
 * Finds the exit dialog in the activity's layout, wires its callbacks once, and loads or shows the
 * ad on request.
 */
public class AdMobNativeExitDialogHelper {

    AdMobNativeExitDialog adMobNativeFullScreenInterstitial;

    public Activity activityInstance;

    public boolean showed = false;

    InterstitialHelperInterface interstitialHelperInterface;
    public boolean isLoading = false;

    public AdMobNativeExitDialogHelper(Activity activity_instance) {
        activityInstance = activity_instance;
        long mInterstitialLastShown = System.currentTimeMillis();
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
     * Returns true only when a loaded ad was just shown. Otherwise a new load has been started and
     * the caller should proceed without the dialog.
     */
    public boolean CallInterstitial(Activity activityInstance, String snkit) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        } else
            return false;
    }

    public void closeAd() {

    }

    public void closeAdmobNative() {
        if (adMobNativeFullScreenInterstitial != null) {
            showed = false;
            adMobNativeFullScreenInterstitial.CloseInterstititial();
        }
    }

    public boolean isShowed() {
        if (adMobNativeFullScreenInterstitial != null) {
            return adMobNativeFullScreenInterstitial.showed;
        }

        return false;
    }

    /**
     * The view lookup and callback wiring happen only while the field is null; later calls reload
     * into the same view. The layout must contain R.id.native_exit_dialog.
     * setInterstitialHelperInterface must be called first, because the loaded callback uses it.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new landarix.ads.AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {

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
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        // Clearing the field makes the next load look the view up again and attach
                        // a fresh interface.
                        adMobNativeFullScreenInterstitial = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Cleared by the loaded or failed callback; stays true if neither arrives.
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }

    }

    /**
     * True means the back press closed a visible dialog and the activity should not handle it
     * further.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }

    /**
     * Shows the dialog when an ad is ready; otherwise triggers a load so a later call can succeed.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        loadNativeFullScreenInterstitial();
        return false;
    }
}
