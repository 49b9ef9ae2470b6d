/*
 * Shows a loaded native ad as a full-screen overlay inside the host layout, with a close button
 * and a black cover that eats clicks for a moment. The host sets the callback interface first and
 * then calls LoadNativeAd. When the SDK returns an ad, NativeAdLoadedListener stores it and
 * populateNativeUnifiedAdView binds it to the inflated views, sets adLoaded and reports back
 * through the interface. ShowInterstitial makes the overlay visible, and CloseInterstititial hides
 * it again, whether triggered by the close button or by the SDK reporting the ad closed. A delayed
 * runnable clears adLoaded 59 minutes after each bind, so isNativeAdLoaded stops reporting an old
 * ad.
 */
package landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestframes.fantasyphoto.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdMobNativeFullScreenInterstitial extends RelativeLayout {

    /**
     * Callbacks to the host; every listener path in this class calls them without a null check, so
     * an implementation has to be set before loading, showing or closing.
     */
    public interface AdMobNativeFullScreenInterface {
        public void OnNativeOpened();//called when the ad is opened

        public void onInterstitialClosed(); // called from close click

        public void onInterstitialLoaded();//called from ad load succes

        public void onInterstitialFailedToLoad();//called from ad load failed

        public void onInterstitalShown();//called from show call
    }

    /**
     * Set through setAdMobNativeFullScreenInterface and read by the load, close and show paths, so
     * it must be non-null by the time any of them run.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    Context context;
    /**
     * Stored by LoadNativeAd and used for runOnUiThread in populate and show, so ShowInterstitial
     * needs an earlier LoadNativeAd call with a non-null activity.
     */
    private Activity activity;
    ConstraintLayout black_screen_ad;
    private View main_view_wrapper;
    private NativeAdView native_unified_ad_wrap;
    View ad_content_wrap;
    TextView ad_headline, ad_body, ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    /**
     * The ad currently bound to the views; it is replaced on each successful load and is what
     * destroyAds releases.
     */
    private NativeAd nativeUnifiedAd;
    private String nativeAdID;
    AdLoader adLoader;
    AdLoader.Builder builder;
    public static long interstitialBlockTime = 2000;
    RelativeLayout x_button;

    View dialog_x;


    public AdMobNativeFullScreenInterstitial(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Goes true after a successful bind and false only when InvalidationRunnable runs; showing or
     * closing the overlay leaves it unchanged.
     */
    boolean adLoaded = false;


    /*---------------------------------------------------
     * life cycle management
     *-------------------------------------------------*/
    Handler handlerForAdmobInvalidation = new Handler();

    /**
     * A single shared instance, so each load posts the same runnable object.
     */
    Runnable runnableForAdmobInvalidation = new InvalidationRunnable();


    private void StartInvalidationHandler() {
        StopInvalidationHandler();

        // The delay is counted from the moment the ad was bound to the views, not from when the
        // request was sent.
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation,
                timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler() {
    }

    /**
     * 59 * 60 * 1000 = 3,540,000 ms.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000; //after 59 mins the loaded ad is marked as not loaded


    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * Starts an asynchronous load and returns at once; success arrives later through
     * NativeAdLoadedListener, failure through the AdListener's onAdFailedToLoad.
     */
    public void LoadNativeAd(Activity activity, String nativeAdID) {

        // The previously held ad is destroyed first, even when the activity turns out to be null
        // and no new request is made.
        destroyAds();
        Log.e("interstitialTest123", "567 ");
        // With a null activity no request is built, and the activity and ad id from the previous
        // load are kept.
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.nativeAdID = nativeAdID;

        builder = new AdLoader.Builder(activity, nativeAdID);

        // Successful loads are routed here, and this listener is what binds the ad and sets
        // adLoaded; the AdListener's onAdLoaded below only logs.
        builder.forNativeAd(new NativeAdLoadedListener());

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(nativeAdOptions);
        Log.e("interstitialTest123", "778 ");
        // onAdClosed hides the overlay and notifies the host, while onAdFailedToLoad only notifies
        // and leaves adLoaded as it was.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                CloseInterstititial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                adMobNativeFullScreenInterface.OnNativeOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.e("interstitialTest123", "onAdLoaded 777ff: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + error);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());


        StopInvalidationHandler();


    }


    /*---------------------------------------------------
     * private methods
     *-------------------------------------------------*/
    private void init() {
        View _layout_view;
        // Both branches inflate the same layout; with this as root, inflate attaches it to this
        // view, so lookups on _layout_view and on this search the same tree.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            _layout_view = inflate(context,
                    R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            _layout_view = inflate(context,
                    R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }


        //this is used to eat all the touches
        main_view_wrapper = _layout_view.findViewById(R.id.main_view_wrapper);
        // TouchConsumer returns true for every event, so touches landing on the wrapper stop there
        // instead of reaching views behind the overlay.
        main_view_wrapper.setOnTouchListener(new TouchConsumer());

        native_unified_ad_wrap = _layout_view.findViewById(R.id.native_unified_ad_wrap);

        ad_headline = _layout_view.findViewById(R.id.ad_headline);
        // A TextView set to marquee ellipsizing only scrolls while selected; the same is done for
        // the body and call-to-action.
        ad_headline.setSelected(true);

        ad_body = _layout_view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);

        ad_call_to_action = _layout_view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);

        ad_icon = _layout_view.findViewById(R.id.ad_icon);

        mediaView = _layout_view.findViewById(R.id.media_view);

        ad_content_wrap = findViewById(R.id.ad_content_wrap);

        x_button = findViewById(R.id.x_button);
        x_button.setOnClickListener(new CloseClickListener());


        //clicks consumed by the black screen view
        black_screen_ad = findViewById(R.id.black_screen_ad);
        // An empty click listener still makes the view clickable, so taps on the black cover are
        // consumed while it is showing.
        black_screen_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The overlay starts hidden and appears only through ShowInterstitial.
        setVisibility(View.GONE);

    }

    /*---------------------------------------------------
     * Life Cycle Management
     *-------------------------------------------------*/
    public void onDestroy() {

        StopInvalidationHandler();

        destroyAds();

    }

    /**
     * With no ad loaded yet this does nothing.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }

    /*---------------------------------------------------
     * Ad Listeners
     *-------------------------------------------------*/
    class InterstitialAdListener extends AdListener {

        InterstitialAdListener() {
            Log.e("interstitialTest123", "889 ");
        }

        /**
         * Handles events the same way as the anonymous listener in LoadNativeAd: a close hides the
         * overlay, and a failure notifies the host.
         */
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            CloseInterstititial();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

            adMobNativeFullScreenInterface.OnNativeOpened();

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            Log.e("interstitialTest123", "onAdLoaded 777ff: ");

        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + error);
        }
    }


    /**
     * Runs only after nativeUnifiedAd and activity are set, since it dereferences both without
     * checks.
     */
    private void populateNativeUnifiedAdView() {

        // Asset views are registered with the NativeAdView before setNativeAd, so the SDK can
        // attach click and impression tracking to them.
        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);

        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        // The icon is optional; without one the image view is hidden rather than left as an empty
        // slot.
        if (icon != null) {

            ad_icon.setImageDrawable(icon.getDrawable());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad_icon.setVisibility(VISIBLE);
                }
            });

        } else {
            ad_icon.setVisibility(GONE);
        }
        // The media view is made visible both for video and for non-video content.
        if (nativeUnifiedAd.getMediaContent().hasVideoContent()) {
            mediaView.setVisibility(VISIBLE);
            Log.e("visibilyMedia", "hasVideo");
        } else {
            mediaView.setVisibility(VISIBLE);
            Log.e("visibilyMedia", "noVideo");
        }

        // Attaching the ad comes last, after every asset view is registered and filled.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

        // Example: an ad bound at time t reads as loaded until t + 3,540,000 ms, when the posted
        // runnable flips the flag to false.
        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        StartInvalidationHandler();


    }

    /**
     * Reports adLoaded, not whether the overlay is on screen; isVisible answers that.
     */
    public boolean isNativeAdLoaded() {
        return adLoaded;
    }


    /**
     * public methods
     */
    public void CloseInterstititial() {

        StopInvalidationHandler();

        // Only visibility changes; adLoaded and the held ad stay as they are, so the same ad can
        // be shown again.
        setVisibility(View.GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();

    }

    /**
     * Does not check adLoaded, so checking isNativeAdLoaded is left to the caller; it needs
     * activity from LoadNativeAd.
     */
    public void ShowInterstitial() {

        StopInvalidationHandler();


        // The cover is made visible before the overlay itself, so it is already in place when the
        // ad appears.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                black_screen_ad.setVisibility(VISIBLE);
            }
        });
        // Runs on the calling thread between the two UI posts; from the UI thread, runOnUiThread
        // executes immediately, so the cover is already visible here.
        adMobNativeFullScreenInterface.onInterstitalShown();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);

                // After 1000 ms the cover is hidden if it is still visible, so for the first
                // second taps land on the cover rather than on the ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (black_screen_ad.getVisibility() == View.VISIBLE) {
                            black_screen_ad.setVisibility(GONE);
                        }
                    }
                }, 1000);


            }
        });

    }


    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false.
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /*---------------------------------------------------
     * Private Listeners
     *-------------------------------------------------*/
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();

        }
    }

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            // Stored before populateNativeUnifiedAdView, which reads the ad from this field.
            nativeUnifiedAd = nativeAd;
            populateNativeUnifiedAdView();
        }
    }

    /**
     * Gives the x button the same close path that an SDK close event takes.
     */
    class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            CloseInterstititial();
        }
    }

    /**
     * consume all the touches
     */
    class TouchConsumer implements OnTouchListener {
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // Returning true marks the event handled, so the wrapper also receives the rest of
            // that gesture.
            return true;
        }
    }

    class InvalidationRunnable implements Runnable {

        @Override
        public void run() {
            // Only the flag changes; the ad stays bound and the overlay's visibility is untouched.
            adLoaded = false;
        }
    }

}
