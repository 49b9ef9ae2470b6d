/*
 * Shows a native ad as a full-screen layer inside a RelativeLayout that stays hidden until shown.
 * LoadNativeAd builds an AdLoader for the given activity and ad unit. When a NativeAd arrives,
 * NativeAdLoadedListener stores it, binds its headline, body, call-to-action, icon and media into
 * the inflated NativeAdView, sets adLoaded, schedules a reset of that flag and then notifies the
 * registered AdMobNativeFullScreenInterface. ShowInterstitial reveals the view with a black
 * overlay covering it for one second. CloseInterstititial, reached from the close button or the
 * loader's onAdClosed, hides the view and notifies the host. Set the listener and call
 * LoadNativeAd before showing, since the load, failure, show and close paths dereference both
 * without null checks.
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

public class AdMobNativeInterstitialRewarded extends RelativeLayout {


    /**
     * Close control found by R.id.x_button; init gives it a CloseClickListener, so a tap runs
     * CloseInterstititial.
     */
    RelativeLayout x_button;
    Context context;
    private View main_view_wrapper;
    /**
     * NativeAdView that the asset views are registered with and that the loaded ad is attached to
     * in populateNativeUnifiedAdView.
     */
    private NativeAdView native_unified_ad_wrap;
    /**
     * Current ad. It is replaced by each successful load and released by destroyAds before the
     * next request or in onDestroy.
     */
    private NativeAd nativeUnifiedAd;
    TextView ad_headline;
    TextView ad_body;
    ImageView ad_icon;
    TextView  ad_call_to_action;
    View  ad_content_wrap;
    View dialog_x;
    MediaView mediaView;
    /**
     * Overlay made visible at the start of ShowInterstitial and hidden one second later. Its empty
     * click listener makes it clickable, so taps on it are absorbed while it covers the ad.
     */
    ConstraintLayout black_screen_ad;



    AdLoader adLoader;
    AdLoader.Builder builder;
    private String nativeAdID;
    /**
     * Set only by LoadNativeAd when given a non-null activity. ShowInterstitial and the icon step
     * post work through it, so they need a prior load call.
     */
    private Activity activity;

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;


    /**
     * Host callbacks: loaded fires after the ad is bound to the views, failed on a load error,
     * shown at the start of ShowInterstitial, closed after the view is hidden, and opened when the
     * loader reports the ad was opened.
     */
    public interface  AdMobNativeFullScreenInterface{
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad();

        void onInterstitalShown();

        void onInterstitialClosed();

        void OnNativeOpened();
    }

    /**
     * True from the moment an ad is bound until AdLoadedResetRunnable runs; callers read it
     * through isNativeAdLoaded.
     */
    boolean adLoaded = false;

    /**
     * Bound to the Looper of the thread that constructs this view, so the reset runnable runs on
     * that thread.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    /**
     * Clears adLoaded after timeForAdmobInvalidation, 59 * 60 * 1000 = 3,540,000 ms, which is 59
     * minutes after binding.
     */
    Runnable runnableForAdmobInvalidation = new AdLoadedResetRunnable();

    //time after which a loaded ad is marked as no longer loaded
    long timeForAdmobInvalidation = 59 * 60 * 1000;

    static public long interstitialBlockTime=2000;




    // Swallows all touches so views beneath the ad don't receive them
    class ConsumeTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }



    class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }



    class AdLoadedResetRunnable implements Runnable{

        @Override
        public void run() {
            adLoaded = false;
        }
    }

    class InterstitialAdListener extends AdListener {

        InterstitialAdListener() {
            super();
            Log.e("interstitialTest123" , "889 ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Code to be executed when an ad request fails.
            super.onAdFailedToLoad(adError);

            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123" , "onAdFailedToLoad 135ff: " + adError);

        }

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
            // Code to be executed when an ad finishes loading.
            super.onAdLoaded();
            Log.e("interstitialTest123" , "onAdLoaded 777ff: ");

        }

    }

    /**
     * Order matters: the ad is stored before populateNativeUnifiedAdView reads it, and the host
     * hears onInterstitialLoaded only after the views are bound and adLoaded is true.
     */
    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener{

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {

            Log.e("interstitialTest123" , "native ad loaded 135 fff: ");

            nativeUnifiedAd = nativeAd;
            populateNativeUnifiedAdView();
            adMobNativeFullScreenInterface.onInterstitialLoaded();

        }
    }




    /**
     * Each constructor inflates the layout through init and leaves the view GONE, so it works
     * whether created in code or from XML.
     */
    public AdMobNativeInterstitialRewarded(Context context){
        super(context);
        this.context=context;
        init();

    }

    public AdMobNativeInterstitialRewarded(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context=context;
        init();
    }

    public AdMobNativeInterstitialRewarded(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context=context;
        init();
    }

    /**
     * Posts the reset runnable with the 59-minute delay; it runs once for each ad bound in
     * populateNativeUnifiedAdView.
     */
    private void StartInvalidationHandler(){

        StopInvalidationHandler();

        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);

    }

    private void StopInvalidationHandler(){

    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface){
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }


    /**
     * Destroys the previous ad first. Only for a non-null activity does it store the activity and
     * ad unit id and request one native ad. Results arrive asynchronously through
     * NativeAdLoadedListener and the inline AdListener; with a null activity no request is made
     * and the host gets no callback.
     */
    public void LoadNativeAd(Activity activity, String nativeAdID ){


        destroyAds();

       Log.e("interstitialTest123","567 ");



        if(activity!=null){

            this.activity = activity;
            this.nativeAdID=nativeAdID;



            builder = new AdLoader.Builder(this.activity, this.nativeAdID);

            builder.forNativeAd(new NativeAdLoadedListener());

            // Video assets start muted; every other native option keeps the library default.
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build();
            builder.withNativeAdOptions(adOptions);

            Log.e("interstitialTest123","778 ");

            // Load failures reach the host through onInterstitialFailedToLoad here. A successful
            // load is reported by NativeAdLoadedListener, since onAdLoaded in this listener only
            // logs.
            adLoader = builder.withAdListener(new AdListener(){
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

                    Log.e("interstitialTest123" , "onAdLoaded 777ff: ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    Log.e("interstitialTest123" , "onAdFailedToLoad 135ff: " + adError);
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

            // Returns at once; every outcome is delivered later through the listeners above.
            adLoader.loadAd(new AdRequest.Builder().build());

            StopInvalidationHandler();

        }
    }




    /**
     * Releases the current NativeAd. The inflated layout stays in place, so a later LoadNativeAd
     * can fill it again.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }

    /**
     * Inflates the layout into this view, looks up the asset views, installs touch and click
     * handling, and ends with the view GONE so nothing shows before ShowInterstitial.
     */
    private void init(){
        View rootView;


        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            rootView=inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else{
            rootView= inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper = rootView.findViewById(R.id.main_view_wrapper);
        // Set on the outer wrapper, so touches that no child handles stop here instead of reaching
        // views beneath this overlay.
        main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());
        native_unified_ad_wrap = rootView.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = rootView.findViewById(R.id.ad_headline);
        // A TextView must be selected for marquee ellipsizing to scroll; whether marquee is used
        // comes from the layout.
        ad_headline.setSelected(true);

        ad_body = rootView.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action=rootView.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = rootView.findViewById(R.id.ad_icon);
        mediaView = rootView.findViewById(R.id.media_view);
        // Looked up on this view rather than rootView; these are the same hierarchy, because
        // inflate attached the layout to this and returned it.
        ad_content_wrap = findViewById(R.id.ad_content_wrap);

        x_button = findViewById(R.id.x_button);

        x_button.setOnClickListener(new CloseClickListener());


        black_screen_ad=findViewById(R.id.black_screen_ad);
        black_screen_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        setVisibility(View.GONE);



    }


    class CloseClickListener implements OnClickListener{

        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }
    }

    /**
     * Registers each asset view with the NativeAdView, then fills text and icon. setNativeAd comes
     * last so the registered views hold content when the ad is attached.
     */
    private void populateNativeUnifiedAdView(){

        //setting views
        native_unified_ad_wrap.setHeadlineView(ad_headline);

        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);

        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        // Set the icon (app icon) using getIcon() and make the icon visible.
        NativeAd.Image icon = nativeUnifiedAd.getIcon();
        // Without an icon the view is hidden so no empty slot remains; with one, its visibility
        // change is posted through the activity's UI thread.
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

        if ( nativeUnifiedAd.getMediaContent().hasVideoContent() ) {
            // Show the media view, which plays the video
            mediaView.setVisibility(VISIBLE);
            Log.e("visibilyMedia" , "hasVideo");
        }
        else {
            // Show the media view
            mediaView.setVisibility(VISIBLE);
            Log.e("visibilyMedia" , "noVideo");
        }


        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
        // The loaded flag and its 59-minute expiry start only once the ad is attached to the view.
        adLoaded = true;
        StartInvalidationHandler();

    }

    public boolean isNativeAdLoaded(){
        return adLoaded;
    }

    /**
     * Null-safe release of the stored ad; it does nothing before the first successful load.
     */
    private void destroyAds(){
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }

    /**
     * Hides this view, then notifies the host. It is reached from the close button and from the
     * loader's onAdClosed.
     */
    public void CloseInterstititial(){

        StopInvalidationHandler();

        setVisibility(View.GONE);

        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    /**
     * Does not check isNativeAdLoaded, so callers decide whether an ad is ready. The overlay is
     * posted visible first, the host is told the ad is shown, then this view becomes visible and a
     * one-second timer clears the overlay. The ad content therefore stays covered for its first
     * second on screen.
     */
    public void ShowInterstitial(){

        StopInvalidationHandler();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              black_screen_ad.setVisibility(VISIBLE);
            }
        });

        adMobNativeFullScreenInterface.onInterstitalShown();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);


                // Created inside the UI-thread runnable, so the delayed hide also runs on the UI
                // thread. The visibility check skips the hide if the overlay is already gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if(black_screen_ad.getVisibility()==VISIBLE){

                            black_screen_ad.setVisibility(GONE);

                        }
                    }
                } , 1000);

            }
        });

    }

    /**
     * Reports only this view's own visibility flag. It is true from ShowInterstitial until
     * CloseInterstititial, whether or not a parent is shown.
     */
    public boolean isVisible(){

        return getVisibility() == View.VISIBLE;
    }



}
