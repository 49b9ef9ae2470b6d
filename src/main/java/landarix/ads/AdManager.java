package landarix.ads;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

public class AdManager {
    // Set by NetworkChangeReceiver
    public static MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();

    private static long lastInterstitialTime = 0;

    // True, and recorded, when the last interstitial allowed is older than the block time
    public static boolean adsTimer() {
        long now = SystemClock.elapsedRealtime();
        if (lastInterstitialTime != 0 && now - lastInterstitialTime < AdMobNativeFullScreenInterstitial.interstitialBlockTime) {
            return false;
        }
        lastInterstitialTime = now;
        return true;
    }
}
