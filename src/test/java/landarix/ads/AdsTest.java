/*
 * Follows each ad through the app: native interstitials at Continue, Frames and My work, the
 * resume ad, the exit ad and its dialog fallbacks, the AppLovinAdManager interstitial at Save, and
 * its reload after a connectivity change. Ads are recognised by a headline naming the unit that
 * filled them, and controller lifecycle calls imitate leaving and returning. passBlockTime is
 * shared with AdsRulesTest.
 */
package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bestframes.fantasyphoto.R;
import com.dradebex.bestphotoframes.AppTestBase;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import landarix.ads.applovinmax.AppLovinAdManager;

public class AdsTest extends AppTestBase {
    /**
     * The unit the Frames and resume ads are expected to name in their headline.
     */
    static final String FRAMES_AND_RESUME_UNIT = "ca-app-pub-0000000000000000/0000000000";

    /** Moves the clock on until the block time of the last interstitial allowed, maybe by another test, is over. */
    static void passBlockTime() {
        // A refused call stores nothing, so one advance by the full block time puts the gap at or
        // above it and the next call passes and stores the new time; at most two calls are made.
        while (!AdManager.adsTimer()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(AdMobNativeFullScreenInterstitial.interstitialBlockTime));
        }
    }

    private View shownAd(int id, String unit) {
        View ad = activity.findViewById(id);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Test ad: " + unit, text(ad, R.id.ad_headline));
        return ad;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void bringBack() {
        // Pause and stop, then restart and resume, as when the app leaves the screen and comes
        // back.
        controller.pause().stop();
        controller.restart().resume();
        idle(100);
    }

    @Test
    public void nativeInterstitialsShowAtContinueFramesAndMyWork() {
        start();
        idle(6000);
        click(R.id.continueTEXT);
        View ad = shownAd(R.id.native_fullscreen_interstitial, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        // The close button hides the Continue ad.
        ad.findViewById(R.id.x_button).performClick();
        assertEquals(View.GONE, ad.getVisibility());

        click(R.id.btnFrames);
        ad = shownAd(R.id.native_fullscreen_interstitial2, FRAMES_AND_RESUME_UNIT);
        back();
        assertEquals(View.GONE, ad.getVisibility());
        // Back closes only the ad and keeps the frames fragment; the next back leaves it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        back();

        click(R.id.btnMyWork);
        ad = shownAd(R.id.native_interstitial_rewarded, "xxx");
        back();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void onResumeAdShowsWhenTheAppComesBackUnlessExiting() {
        startAtHome();
        View ad = activity.findViewById(R.id.native_on_resume);
        assertEquals(View.GONE, ad.getVisibility());
        bringBack();
        shownAd(R.id.native_on_resume, FRAMES_AND_RESUME_UNIT);
        ad.findViewById(R.id.tap_to_continue_label).performClick();
        assertEquals(View.GONE, ad.getVisibility());

        // With this flag set, as the exit button sets it, the app coming back shows no resume ad.
        PhotoEditorApplication.onResumeFlag = true;
        bringBack();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void exitAdDialogCancelsOpensMoreAppsAndExits() {
        startAtHome();
        idle(3000);
        View dialog = activity.findViewById(R.id.native_exit_dialog);
        back();
        // After three seconds on home the exit ad has loaded, so back shows it in the activity's
        // layout rather than as a dialog.
        assertEquals(View.VISIBLE, dialog.getVisibility());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertEquals(View.GONE, dialog.getVisibility());

        back();
        // The more button starts a view intent on the expected host, then hides the exit ad.
        dialog.findViewById(R.id.more_btn).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("play.google.com", more.getData().getHost());
        assertEquals(View.GONE, dialog.getVisibility());

        back();
        dialog.findViewById(R.id.exit_btn).performClick();
        assertTrue(PhotoEditorApplication.onResumeFlag);
        assertTrue(activity.isFinishing());
    }

    /** The Continue ad is closed before idling: Robolectric runs its scrolling headline for ~16 s, past the exit ad's load. */
    @Test
    public void backBeforeTheExitAdLoadedShowsTheNoAdDialog() {
        start();
        idle(6000);
        activity.findViewById(R.id.continueTEXT).performClick();
        // The first back closes the Continue ad; back() then asks for the exit ad before it has
        // loaded.
        activity.onBackPressed();
        back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This dialog has no top_lin banner container, unlike the fallback in the next test;
        // button1 exits.
        assertNull(dialog.findViewById(R.id.top_lin));
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PhotoEditorApplication.onResumeFlag);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredNativeExitAdFallsBackToTheBannerDialog() {
        startAtHome();
        // An hour of simulated time ages the loaded exit ad past use, so back leaves the native
        // view hidden and shows the banner dialog.
        idle(60 * 60 * 1000);
        back();
        assertEquals(View.GONE, activity.findViewById(R.id.native_exit_dialog).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The banner is the first child of top_lin, and its headline text is its own first child.
        ViewGroup banner = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.top_lin)).getChildAt(0);
        assertEquals("Test ad: YOUR_ADMOB_BANNER_AD_UNIT_ID", ((TextView) banner.getChildAt(0)).getText().toString());
        dialog.findViewById(R.id.button3).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appLovinBannerShowsAtContinueAndInterstitialAtSaveOncePerBlockTime() {
        // Clears any block time left by other tests so the first Save may show an interstitial.
        passBlockTime();
        startAtHome();
        assertEquals("Test ad: YOUR_NATIVE_BANNER_AD_UNIT_ID", text(activity.findViewById(R.id.native_bottom_banner), R.id.title_text_view));
        click(R.id.btnFrames);
        back();
        ((AdapterView<?>) activity.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        idle(100);

        AppLovinAdManager appLovin = AppLovinAdManager.getInstance();
        View save = activity.findViewById(R.id.btnSave);
        assertTrue(appLovin.haveAppLovinIntestitial());
        save.performClick();
        // Showing spends the loaded interstitial; a new one is ready after the looper idles.
        assertFalse(appLovin.haveAppLovinIntestitial());
        idle(100);
        assertTrue(appLovin.haveAppLovinIntestitial());
        // This Save is inside the block time, so nothing is shown and the loaded ad is kept.
        save.performClick();
        assertTrue(appLovin.haveAppLovinIntestitial());
    }

    /** The first change is the observer's first value; the one after it loads the AppLovin ads again. */
    @Test
    public void connectivityChangeSetsTheFlagsAndReloadsAppLovin() {
        start();
        changeConnectivity();
        idle(100);
        assertTrue(AdManager.connectionFlag.getValue());
        assertTrue(AppLovinAdManager.connectionFlag.getValue());
        AppLovinAdManager appLovin = AppLovinAdManager.getInstance();
        assertTrue(appLovin.haveAppLovinIntestitial());
        changeConnectivity();
        // The second change makes AppLovinAdManager load again, dropping its interstitial until
        // the load completes.
        assertFalse(appLovin.haveAppLovinIntestitial());
        idle(100);
        assertTrue(appLovin.haveAppLovinIntestitial());
    }

    private void changeConnectivity() {
        // Received by the receivers the app registered; idle runs them before the flags are read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
