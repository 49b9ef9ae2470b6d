/*
 * Checks the ad rules under Robolectric: both network receivers set their connection flags from
 * wifi alone, AdManager.adsTimer spaces interstitials by the block time, back toggles the exit ad,
 * and each native ad view releases its previous ad. One shared Recorder counts load and failure
 * callbacks from every helper, so the failure counts asserted add up across a test. The native
 * views are the ones in MainActivity's layout.
 */
package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.bestframes.fantasyphoto.R;
import com.dradebex.bestphotoframes.AppTestBase;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import landarix.ads.applovinmax.AppLovinAdManager;
import landarix.ads.applovinmax.NetworkChangeReceiverAppLovin;

public class AdsRulesTest extends AppTestBase {
    /**
     * Shared by every helper in a test, so loaded and failed only grow within it.
     */
    private final Recorder recorder = new Recorder();

    /**
     * Implements the callback interface of all five helpers; OnNativeLoaded and InterstitialLoaded
     * both add to loaded, OnNativeLoadedFailed adds to failed, and the rest do nothing.
     */
    private static class Recorder implements InterstitialHelperNativeAdOnly.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly2.InterstitialHelperInterface,
            InterstitialHelperNativeRewarded.InterstitialHelperInterface, NativeOnResumeHelper.InterstitialHelperInterface,
            AdMobNativeExitDialogHelper.InterstitialHelperInterface {
        int loaded;
        int failed;

        public void OnNativeLoaded() { loaded++; }
        public void InterstitialLoaded() { loaded++; }
        public void OnNativeLoadedFailed() { failed++; }
        public void OnNativeOpened() { }
        public void InterstitialClosed() { }
        public void ImageUseInterstitialFinished() { }
    }

    /**
     * Builds a network of the given type, connected or disconnected in both its detailed and plain
     * state, with subtype 0 and marked available.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void networkReceiversSetTheirFlagFromTheConnectionState() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // A wifi-only device has no mobile network info
        for (NetworkInfo mobile : new NetworkInfo[]{network(ConnectivityManager.TYPE_MOBILE, false), null}) {
            // Four cases, mobile disconnected or absent, each with wifi off and on; both flags
            // must follow wifi, for example true with no mobile info and wifi connected.
            for (boolean wifi : new boolean[]{false, true}) {
                // Both types are set each round so no value left from the previous round is read.
                connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
                connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
                new NetworkChangeReceiver().onReceive(app, change);
                new NetworkChangeReceiverAppLovin().onReceive(app, change);
                assertEquals(wifi, AdManager.connectionFlag.getValue());
                assertEquals(wifi, AppLovinAdManager.connectionFlag.getValue());
            }
        }
    }

    @Test
    public void adsTimerRefusesInsideTheBlockTimeOfTheLastAllowed() {
        // passBlockTime has just stored the current time, so a call at once is refused, and a
        // refused call stores nothing.
        AdsTest.passBlockTime();
        assertFalse(AdManager.adsTimer());
        // With block time B stored at t0: at t0+B-1 the gap is under B and refused; at t0+B the
        // gap equals B and is allowed, storing t0+B, so the next call at once is refused again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AdMobNativeFullScreenInterstitial.interstitialBlockTime - 1));
        assertFalse(AdManager.adsTimer());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(AdManager.adsTimer());
        assertFalse(AdManager.adsTimer());
    }

    @Test
    public void backWhileTheExitAdIsOpenClosesIt() {
        startAtHome();
        // Three more seconds let the exit ad load after the home screen shows.
        idle(3000);
        View dialog = activity.findViewById(R.id.native_exit_dialog);
        // Back opens the exit ad, back while it is open closes it, and a third back opens it
        // again.
        back();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        back();
        assertEquals(View.GONE, dialog.getVisibility());
        back();
        assertEquals(View.VISIBLE, dialog.getVisibility());
    }

    @Test
    public void exitHelperAskedBeforeItsAdLoadedLoadsAgainAndShowsNextTime() {
        start();
        idle(100);
        AdMobNativeExitDialogHelper helper = new AdMobNativeExitDialogHelper(activity);
        helper.setInterstitialHelperInterface(recorder);
        helper.LoadAllInterstititalsOnStart();
        // Asked before any ad has loaded, the helper refuses and is loading; after the main looper
        // runs, two load callbacks have arrived and the same request shows the exit view.
        assertFalse(helper.CallInterstitial(activity, "exit"));
        assertTrue(helper.isLoading());
        idle(100);
        assertEquals(2, recorder.loaded);
        assertFalse(helper.isLoading());
        assertTrue(helper.CallInterstitial(activity, "exit"));
        assertTrue(helper.isShowed());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_exit_dialog).getVisibility());
    }

    @Test
    public void nativeAdViewsReleaseTheirAdOnReloadAndDestroy() throws Exception {
        start();
        // Nine seconds let each view's own load finish, so every view holds an ad for
        // assertReleased to take as the previous one.
        idle(9000);
        AdMobNativeFullScreenInterstitial adOnly = activity.findViewById(R.id.native_fullscreen_interstitial);
        assertReleased(adOnly, () -> adOnly.LoadNativeAd(activity, "unit"), adOnly::onDestroy);
        AdMobNativeFullScreenInterstitial2 adOnly2 = activity.findViewById(R.id.native_fullscreen_interstitial2);
        assertReleased(adOnly2, () -> adOnly2.LoadNativeAd(activity, "unit"), adOnly2::onDestroy);
        AdMobNativeInterstitialRewarded rewarded = activity.findViewById(R.id.native_interstitial_rewarded);
        assertReleased(rewarded, () -> rewarded.LoadNativeAd(activity, "unit"), rewarded::onDestroy);
        AdMobNativeOnResume onResume = activity.findViewById(R.id.native_on_resume);
        assertReleased(onResume, () -> onResume.LoadNativeAd(activity, "unit"), onResume::onDestroy);
        AdMobNativeExitDialog exit = activity.findViewById(R.id.native_exit_dialog);
        assertReleased(exit, () -> exit.LoadNativeAd(activity, "unit"), exit::onDestroy);
    }

    /** A destroyed stand-in ad has released its media. */
    private void assertReleased(View view, Runnable load, Runnable destroy) throws Exception {
        // setAccessible lets the test read the field whatever its access; each view class must
        // declare a field of this name, or getDeclaredField throws NoSuchFieldException.
        Field bound = view.getClass().getDeclaredField("nativeUnifiedAd");
        bound.setAccessible(true);
        NativeAd previous = (NativeAd) bound.get(view);
        // The old ad must lose its media during the load call itself, before the new ad arrives on
        // the main looper.
        load.run();
        assertNull(previous.getMediaContent());
        idle(100);
        NativeAd loaded = (NativeAd) bound.get(view);
        assertNotNull(loaded.getMediaContent());
        destroy.run();
        // Destroy must release the ad the reload brought.
        assertNull(loaded.getMediaContent());
    }

    @Test
    public void closingTheExitAdReportsNoShow() {
        start();
        AdMobNativeExitDialog exit = activity.findViewById(R.id.native_exit_dialog);
        // A one-element array so the anonymous listener can add to a count the test reads.
        int[] shown = {0};
        exit.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
            public void onInterstitialLoaded() { }
            public void onInterstitialFailedToLoad() { }
            public void onInterstitalShown() { shown[0]++; }
            public void onInterstitialClosed() { }
            public void OnNativeOpened() { }
        });
        exit.ShowInterstitial();
        // Showing counts one; closing with cancel must not count another.
        exit.findViewById(R.id.cancel_btn).performClick();
        assertEquals(1, shown[0]);
    }

    /** An empty ad unit id fails; the failure arrives before the helper's own load and must end its loading. */
    @Test
    public void failedLoadReachesEachHelper() {
        start();
        idle(100);
        InterstitialHelperNativeAdOnly adOnly = new InterstitialHelperNativeAdOnly(activity);
        adOnly.setInterstitialHelperInterface(recorder);
        AdMobNativeFullScreenInterstitial adOnlyView = activity.findViewById(R.id.native_fullscreen_interstitial);
        // Failure counts build up across helpers, one each for the first four, so 1, 2, 3, 4.
        failFirst(() -> adOnlyView.LoadNativeAd(activity, ""), adOnly::LoadAllInterstititalsOnStart, adOnly::isLoading, 1);
        InterstitialHelperNativeAdOnly2 adOnly2 = new InterstitialHelperNativeAdOnly2(activity);
        adOnly2.setInterstitialHelperInterface(recorder);
        AdMobNativeFullScreenInterstitial2 adOnly2View = activity.findViewById(R.id.native_fullscreen_interstitial2);
        failFirst(() -> adOnly2View.LoadNativeAd(activity, ""), adOnly2::LoadAllInterstititalsOnStart, adOnly2::isLoading, 2);
        InterstitialHelperNativeRewarded rewarded = new InterstitialHelperNativeRewarded(activity);
        rewarded.setInterstitialHelperInterface(recorder);
        AdMobNativeInterstitialRewarded rewardedView = activity.findViewById(R.id.native_interstitial_rewarded);
        failFirst(() -> rewardedView.LoadNativeAd(activity, ""), rewarded::LoadAllInterstititalsOnStart, rewarded::isLoading, 3);
        NativeOnResumeHelper onResume = new NativeOnResumeHelper(activity);
        onResume.setInterstitialHelperInterface(recorder);
        AdMobNativeOnResume onResumeView = activity.findViewById(R.id.native_on_resume);
        failFirst(() -> onResumeView.LoadNativeAd(activity, ""), onResume::LoadAllInterstititalsOnStart, onResume::isLoading, 4);
        AdMobNativeExitDialogHelper exit = new AdMobNativeExitDialogHelper(activity);
        exit.setInterstitialHelperInterface(recorder);
        AdMobNativeExitDialog exitView = activity.findViewById(R.id.native_exit_dialog);
        // The exit helper ends its loading too but adds no failure to the recorder, so the count
        // stays at 4.
        failFirst(() -> exitView.LoadNativeAd(activity, ""), exit::LoadAllInterstititalsOnStart, exit::isLoading, 4);
    }

    private void failFirst(Runnable failingLoad, Runnable helperLoad, BooleanSupplier loading, int failures) {
        failingLoad.run();
        helperLoad.run();
        assertTrue(loading.getAsBoolean());
        // runOneTask runs only the first queued task, the failure posted by the empty-id load, so
        // loading must end on that alone.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(loading.getAsBoolean());
        assertEquals(failures, recorder.failed);
        // Drains the remaining tasks so the next helper starts from an empty queue.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
