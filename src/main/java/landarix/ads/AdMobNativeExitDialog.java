/*
 * Shows a Google Mobile Ads native ad as a full-screen overlay with cancel, exit and "more"
 * buttons. LoadNativeAd builds an AdLoader whose videos start muted. When an ad arrives,
 * NativeAdLoadedListener stores it and populateNativeUnifiedAdView binds its assets, sets
 * adLoaded, notifies the listener and schedules AdInvalidationTask to clear adLoaded 59 minutes
 * later. ShowInterstitial and CloseInterstititial only toggle visibility and the showed flag; the
 * ad stays bound between them. setAdMobNativeFullScreenInterface must be called before any load
 * callback, because the load, failure, open and show paths call the listener without a null check.
 */
package landarix.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bestframes.fantasyphoto.R;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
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

public class AdMobNativeExitDialog extends RelativeLayout {

    public static long interstitialBlockTime = 2000; // 2 seconds

    Context context;
    /**
     * Set only after an ad's assets are bound, and cleared by AdInvalidationTask; isNativeAdLoaded
     * exposes it so callers can decide whether showing is worthwhile.
     */
    boolean adLoaded = false;
    /**
     * True between ShowInterstitial and CloseInterstititial; the helper's isShowed reads this
     * field directly.
     */
    boolean showed = false;

    View dialog_x;
    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_content_wrap;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this view must be
     * created on a looper thread such as the UI thread.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new AdInvalidationTask();
    /**
     * 1000 * 60 * 59 = 3,540,000 ms.
     */
    long timeForAdmobInvalidation = 1000 * 60 * 59; // 59 Minutes

    private Activity activity;
    private String nativeAdID;
    private NativeAd nativeUnifiedAd;
    private NativeAdView native_unified_ad_wrap;
    private View main_view_wrapper;

    public AdMobNativeExitDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs after each ad is bound, so the freshly loaded ad stops counting as loaded once the
     * delay passes.
     */
    private void StartInvalidationHandler() {

        StopInvalidationHandler();

        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler() {


    }

    /**
     * Only flips the flag; the expired ad stays in the views, but the helper's CallInterstitial
     * will then start a new load instead of showing it.
     */
    class AdInvalidationTask implements Runnable {

        @Override
        public void run() {

            adLoaded = false;

        }

    }

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * Within this view, onInterstitialLoaded fires from populateNativeUnifiedAdView,
     * onInterstitialFailedToLoad and OnNativeOpened from NativeAdListener, and onInterstitalShown
     * from ShowInterstitial.
     */
    public interface AdMobNativeFullScreenInterface {

        public void onInterstitialLoaded();

        public void onInterstitialFailedToLoad();

        public void onInterstitalShown();

        public void onInterstitialClosed();

        public void OnNativeOpened();
    }

    AdLoader.Builder builder;
    AdLoader adLoader;

    /**
     * Does nothing but destroy the held ad when activity is null; otherwise the activity is kept
     * for the exit and "more" buttons.
     */
    public void LoadNativeAd(Activity activity, String nativeAdId) {

        destroyAds();
        if (activity != null) {

            this.activity = activity;
            nativeAdID = nativeAdId;

            builder = new AdLoader.Builder(activity, nativeAdID);
            builder.forNativeAd(new NativeAdLoadedListener());
            // Muted start applies to any video asset the ad carries.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            adLoader = builder.withAdListener(new NativeAdListener()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
            StopInvalidationHandler();
        }
    }


    /**
     * Inflating with this as root attaches the layout to this RelativeLayout; the overlay starts
     * GONE until ShowInterstitial.
     */
    private void init() {

        View rootView = View.inflate(context, R.layout.admob_native_exit_dialog, this);

        main_view_wrapper = rootView.findViewById(R.id.main_view_wrapper);
        // Returning true swallows every touch on the wrapper, so taps cannot reach the screen
        // beneath the overlay.
        main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());

        native_unified_ad_wrap = rootView.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = rootView.findViewById(R.id.ad_headline);
        // setSelected(true) is what lets a TextView scroll as a marquee when its layout uses
        // marquee ellipsizing.
        ad_headline.setSelected(true);
        ad_body = rootView.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = rootView.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = rootView.findViewById(R.id.ad_icon);
        mediaView = rootView.findViewById(R.id.media_view);
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        dialog_x = findViewById(R.id.tap_to_continue_label);
        dialog_x.setOnClickListener(new CloseOnClickListener());

        setVisibility(GONE);

        Button cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseInterstititial();
            }
        });

        Button exitBtn = rootView.findViewById(R.id.exit_btn);
        exitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until LoadNativeAd has supplied an activity; the overlay is hidden and
                // the application flag set before the activity finishes.
                if (activity != null) {
                    CloseInterstititial();
                    PhotoEditorApplication.onResumeFlag= true;
                    Log.e("exitTest123", "onClick: " );
                    activity.finish();
                }
            }
        });

        Button more_btn = rootView.findViewById(R.id.more_btn);
        more_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app handles the VIEW intent, the exception is swallowed and the overlay
                // still closes.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                } catch (ActivityNotFoundException ignored) {
                }
                CloseInterstititial();
            }
        });

    }

    /**
     * Call from the host's teardown so the held NativeAd releases its resources.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }

    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }


    class NativeAdListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {

            // Failure is logged and forwarded; adLoaded keeps whatever value an earlier ad left.
            Log.e("!!!!","onAdFailedToLoad: "+error );
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();

        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // When the ad's own full-screen content closes, the overlay is hidden too.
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
        }
    }


    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {


        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {

            // The ad is stored before populating because populateNativeUnifiedAdView reads it from
            // this field.
            nativeUnifiedAd = nativeAd;
            populateNativeUnifiedAdView();

        }

    }

    private void populateNativeUnifiedAdView() {

        VideoController vc = nativeUnifiedAd.getMediaContent().getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoLifecycleAdapter());

        // Registering the asset views with NativeAdView lets the SDK attribute clicks and
        // impressions to them; this has to happen before setNativeAd.
        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);

        // Set other ad assets.

        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());


        // Set the icon (app icon) asset.
        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        // The icon is optional; hiding the view when absent keeps a previous ad's icon from
        // lingering.
        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            ad_icon.setVisibility(VISIBLE);
        } else {
            ad_icon.setVisibility(GONE);
        }

        // Called last, after every asset view is registered and filled.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

        // Order: mark loaded, tell the listener (the helper clears isLoading there), then start
        // the 59-minute expiry.
        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();

        StartInvalidationHandler();

    }


    // Custom video lifecycle callbacks.
    class VideoLifecycleAdapter extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Leaves the ad and adLoaded untouched, so the same ad can be shown again later.
     */
    public void CloseInterstititial() {

        StopInvalidationHandler();
        dialog_x.setVisibility(GONE);
        setVisibility(GONE);
        showed = false;

    }

    /**
     * Shows whatever is bound without checking adLoaded; the helper checks isNativeAdLoaded first.
     * The listener is told before the overlay becomes visible.
     */
    public void ShowInterstitial() {

        StopInvalidationHandler();
        dialog_x.setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
        setVisibility(VISIBLE);
        showed = true;
    }

    /**
     * Reflects only this view's own visibility flag, not whether any parent is shown.
     */
    public boolean isVisible() {
        return (this.getVisibility() == VISIBLE);
    }

    /**
     * Attached to the tap-to-continue label, whose visibility follows the overlay's.
     */
    class CloseOnClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }

    }

    class ConsumeTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true; //consume here, do nothing.
        }

    }
}
