/*
 * Shows AppLovin MAX interstitial and native banner ads for one activity through one lazily
 * created shared instance. createAppLovinAds stores the activity and callback, finds the banner
 * container, schedules both loads on short delays, and observes connectionFlag so that later true
 * values load them again. The instance is its own listener for interstitial events: it tracks
 * readiness, loads a new ad after one is hidden or fails to display, and retries failed loads a
 * minute later up to a counted limit. A loaded native banner is kept in fields until
 * showNativeBanner puts its view into the container. Rewards are passed to the callback's
 * videoRewarded.
 */
package landarix.ads.applovinmax;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bestframes.fantasyphoto.R;

import landarix.ads.AdManager;

@SuppressWarnings({"unused", "FieldCanBeLocal", "IfCanBeSwitch"})
public class AppLovinAdManager implements
        MaxAdListener,
        MaxAdViewAdListener,
        MaxRewardedAdListener,
        MaxAdRevenueListener {

    private Activity mActivity;
    // Created on the first getInstance call and kept for the process, so every field below
    // outlives any single activity passed to createAppLovinAds.
    private static AppLovinAdManager singleton;

//    ********** App Lovin **********

    private AppLovinMaxInterface iAppLovinAds;

    // Static, so the network receiver can write it without a reference to the manager; refresh
    // observes it.
    public static MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();

    private MaxInterstitialAd interstitialAd;
    // Listener callbacks compare ad unit IDs against this value to tell interstitial events apart
    // from other ads.
    String interstitialUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private MaxRewardedAd rewardedAd;
    String rewardedUnit = "xxx";

    private MaxNativeAdLoader nativeAdLoaderBanner;
    private MaxAd nativeAd;
    private MaxNativeAdView nativeAdViewBanner;

    private FrameLayout native_bottom_banner;

    // Shared count of consecutive load failures: each onAdLoaded resets it and each onAdLoadFailed
    // raises it.
    private int retryAttempt;

    // Stays true until the first observed value, so that value does not trigger a second load
    // right after createAppLovinAds has already loaded.
    boolean firstInit = true;
    boolean isAppLovinIntLoaded = false;
    private boolean isNativeBannerLoaded = false;

//    ***********************

    public static AppLovinAdManager getInstance() {
        if (singleton == null) {
            singleton = new AppLovinAdManager();
        }
        return singleton;
    }

    // The activity must implement LifecycleOwner, because refresh casts it, and must be set before
    // any show or hide method uses mActivity.
    public void createAppLovinAds(Activity activity, AppLovinMaxInterface appLovinAds) {
        this.mActivity = activity;
        this.iAppLovinAds = appLovinAds;

        native_bottom_banner = activity.findViewById(R.id.native_bottom_banner);

        loadAllAds();
        refresh();
    }

    private void loadAllAds() {
        // A new interstitial object is made on every call, so a reload after reconnection replaces
        // the previous instance and its listeners.
        interstitialAd = new MaxInterstitialAd(interstitialUnit, mActivity);

        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread such as the main thread; the banner is requested at 30 ms and the
        // interstitial at 70 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidId(interstitialUnit)) {
                    loadAppLovinInterstitial();
                }
            }
        }, 70);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidId("YOUR_NATIVE_BANNER_AD_UNIT_ID")) {
                    loadAppLovinNativeBanner();
                }
            }
        }, 30);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);

    }

    private void refresh() {
        // The observer is bound to the activity's lifecycle, and each createAppLovinAds call adds
        // another observer.
        connectionFlag.observe(((LifecycleOwner) mActivity), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && !firstInit) {
                    loadAllAds();
                    Log.e("Internet_Check", "Connection onChanged: " + aBoolean);
                }
                firstInit = false;
            }
        });
    }

//    ************************ InterStitial Ad ********************** //

    //    ************************ AppLovin ************************
    private void loadAppLovinInterstitial() {
        // Listeners are attached before loadAd so that the load result reaches onAdLoaded or
        // onAdLoadFailed on this instance.
        interstitialAd.setListener(AppLovinAdManager.this);
        interstitialAd.setRevenueListener(AppLovinAdManager.this);
        interstitialAd.loadAd();
    }

    // Returns false without showing anything when no interstitial has finished loading.
    private boolean showAppLovinInt() {
        if (!interstitialAd.isReady())
            return false;

        interstitialAd.showAd();

        return true;
    }

    public boolean haveAppLovinIntestitial() {
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    // Passing true skips the AdManager.adsTimer check; with false, the ad is shown only when
    // adsTimer returns true, and the result of the show attempt is discarded.
    public void showInterstitial(boolean showAd) {
        if (!showAd) {
            if (!AdManager.adsTimer()) {
                return;
            }
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialWithPercentage();
            }
        });
    }

    private void showInterstitialWithPercentage() {
        showAppLovinInt();
    }
//    **********************************************************************


//    ************************ Native Banner ******************** //

    private void loadAppLovinNativeBanner() {
        try {
            // The binder maps view IDs in the applovin_native_banner layout to the ad's title,
            // body, icon, button and options slots.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();

            nativeAdViewBanner = new MaxNativeAdView(binder, mActivity);
            nativeAdLoaderBanner = new MaxNativeAdLoader("YOUR_NATIVE_BANNER_AD_UNIT_ID", mActivity);

            nativeAdLoaderBanner.loadAd(nativeAdViewBanner);

            nativeAdLoaderBanner.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd Ad) {
                    Loge("onNativeAdLoaded: Native Banner");
                    isNativeBannerLoaded = true;

                    // The previously held ad is destroyed before it is replaced, so only the
                    // newest loaded ad is retained.
                    if (nativeAd != null) {
                        nativeAdLoaderBanner.destroy(nativeAd);
                    }
                    nativeAd = Ad;
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    Loge("onNativeAdLoadFailed: Native Banner");
                    // With the flag false, showNativeBanner and haveAppLovinBanner report that no
                    // banner is available.
                    isNativeBannerLoaded = false;
                }

                @Override
                public void onNativeAdClicked(MaxAd Ad) {
                }

                @Override
                public void onNativeAdExpired(MaxAd Ad) {
                }
            });
        } catch (Throwable throwable) {
            Loge("throwable Native Banner");
        }
    }

    public void hideBanner() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the UI thread because view changes must happen there and the
                    // caller may be on another thread.
                    native_bottom_banner.removeAllViews();
                }
            });
        } catch (Throwable throwable) {
            Loge("throwable HideBanner");
        }
    }

    public boolean showNativeBanner() {
        boolean isNativeShow = false;
        try {
            if (!isNativeBannerLoaded) {
                return false;
            }

            // Emptying the container first lets the same ad view be added again, because a view
            // already attached to a parent cannot be added a second time.
            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner);
            isNativeShow = true;
        } catch (Throwable throwable) {
        }
        // False when no banner is loaded or when adding the view throws, for example when the
        // container was not found.
        return isNativeShow;
    }

    public void showBanner() {
        showNativeBanner();
    }

    public boolean haveAppLovinBanner() {
        return isNativeBannerLoaded;
    }

    //    ******************** Video Rewarded ********************** //

    private void loadAppLovinRewarded() {
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
        rewardedAd.loadAd();
    }

    // Always returns false without showing anything, so showVideoRewarded has no visible effect.
    public boolean showAppLovinRewarded() {
        return false;
    }

    public boolean haveAppLovinVideo() {
        return false;
    }

    public void showVideoRewarded() {
        showAppLovinRewarded();
    }

//    ************** Methods **************************

    private boolean isValidId(String id) {
        // For example, "xxx" returns false, while any string other than the four listed returns
        // true.
        return !id.equals("") && !id.equals("x") && !id.equals("XXX") && !id.equals(("xxx"));
    }

//     ************************* AppLovin Ads Listeners ********************

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryAttempt = 0;
        // Other ads also report here through this listener, so only events for the interstitial
        // unit change its loaded flag.
        if (interstitialUnit.equals(ad.getAdUnitId())) {
            Loge("onAdLoaded: AppLovinInterstitial");
            isAppLovinIntLoaded = true;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        if (interstitialUnit.equals(adUnitId)) {
            Loge("onAdLoadFailed: AppLovinInterstitial");
            isAppLovinIntLoaded = false;
        }
        // Counting from 0, failures one through six each schedule a reload after 60 seconds; the
        // seventh schedules none until a successful load resets the count.
        if (retryAttempt < 7) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialUnit.equals(adUnitId)) {
                        interstitialAd.loadAd();
                    }
                }
            }, 60 * 1000);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (interstitialUnit.equals(ad.getAdUnitId())) {
            // Starts loading a replacement at once, so another interstitial is ready next time.
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (interstitialUnit.equals(ad.getAdUnitId())) {
            // A shown interstitial cannot be shown again, so loading starts again once it closes.
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Passes the reward to the callback supplied in createAppLovinAds.
        iAppLovinAds.videoRewarded();
    }


    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    // All of this class's ad messages are logged at error level under one tag.
    private void Loge(String text) {
        Log.e("loadAppLovinAds", text);
    }
}
