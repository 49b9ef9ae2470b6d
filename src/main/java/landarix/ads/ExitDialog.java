/*
 * Builds and shows an exit prompt for an activity, choosing among an AdMob native full-screen ad,
 * a primary AdMob medium-rectangle banner and a fallback banner. The constructor schedules the
 * native and primary banner loads, and their callbacks set the flags that haveExitAd and the show
 * methods read. A failed primary banner starts the fallback load. showExitDialog tries the native
 * ad, then the primary banner, then the fallback, and stops at the first one that shows. The
 * showedExit flag lets a repeated call close an open native ad; the banner dialogs are built once,
 * reused, and clear that flag when dismissed.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.bestframes.fantasyphoto.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class ExitDialog {
    Activity mActivity;
    public AdView Adview2;
    public AdView Adview3;
    private com.facebook.ads.AdView fbAdView;

    public NativeAd FB_nativeAd;
    AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;
    private NativeAdLayout nativeAdLayout;
    private ConstraintLayout FBN_adView;
    Dialog admobBanerDialog, admobBanerDialog2, noAdDialog, fbBanerDialog;
     /**
      * Load flags by index as named in the trailing comment: loadAdmobBanner sets index 1,
      * loadFbNative sets index 2 on media download, and loadFbBanner sets index 3.
      */
     boolean[] loadedAds; // admobNativeloaded, admobBannerLoaded, fbNativeLoaded, fbBannerLoaded;
    /**
     * Set when showExitDialog starts showing something, and cleared by the dismiss listeners of
     * the banner and no-ad dialogs. While it is set, a repeated showExitDialog call may close the
     * open native ad instead of showing again.
     */
    private boolean showedExit = false;
    int firstAd = -1;
    /**
     * Counts calls to showNativeExitDialog that showed nothing, including calls made before the
     * helper exists.
     */
    int notShowed = 0;
    public boolean fbShowed = false;
    boolean isInflated = false;
    /**
     * Set true by the native helper's load callback and never reset here, so once a native ad has
     * loaded, haveExitAd stays true.
     */
    private boolean nativeExitLoaded = false;
    private boolean admobBannerLoaded = false;

    private boolean admobBannerLoaded2 = false;


    public ExitDialog(Activity activity) {
        this.mActivity = activity;
        loadedAds = new boolean[4];
        for (int i = 0; i < loadedAds.length;i++) {
            loadedAds[i] = false;
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Ads are loaded with a delay after creation
        Handler handler = new Handler();
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one, normally the main thread. Both AdMob loads start 8300 ms
        // (8.3 s) after construction and run on that thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNativeAdmob();
                loadAdmobBanner();
            }
        }, 8300);

    }
    /**
     * Starts fresh native and banner loads at once, without the constructor's delay. Each call
     * replaces the helper and Adview2, but a banner dialog that is already built keeps the view it
     * was given.
     */
    public void reloadExitDialog() {
        loadNativeAdmob();
        loadAdmobBanner();
    }

    /**
     * True when any AdMob source has loaded; the Audience Network entries in loadedAds are not
     * considered.
     */
    public boolean haveExitAd() {
        return nativeExitLoaded || admobBannerLoaded || admobBannerLoaded2;
    }

    /**
     * Creates and requests a new Audience Network native ad. loadedAds[2] is set only in
     * onMediaDownloaded, once all assets are fetched, not in onAdLoaded; errors are only logged.
     */
    private void loadFbNative() {
        FB_nativeAd = new NativeAd(mActivity, "xxx");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FbExitTest123", "Native ad finished downloading all assets.");
                loadedAds[2] = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FbExitTest123", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("FbExitTest123", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FbExitTest123", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FbExitTest123", "Native ad impression logged!");
            }
        };

        // Request an ad
        FB_nativeAd.loadAd(FB_nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Renders an Audience Network native ad into the activity's fb_native_ad_container. It drops
     * the previous registration, inflates the exit layout with attachToRoot false and adds it by
     * hand, fills the title, body and call-to-action text, swaps in the AdChoices view, and
     * registers the title and CTA as clickable. Any exception, such as a missing view id giving
     * null, is caught and logged, so a partly built view may remain.
     */
    private void inflateAd(NativeAd nativeAd) {
        Log.e("!!!", "inflateAd");
        // Set before the try block, so it stays true even if inflation then fails.
        isInflated = true;
        try {
            // Unregister last ad
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            nativeAdLayout = mActivity.findViewById(R.id.fb_native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            // Inflate the Ad view.
            FBN_adView = (ConstraintLayout) inflater.inflate(R.layout.fb_exit_dialog_layout, nativeAdLayout, false);
            nativeAdLayout.addView(FBN_adView);

            // Create native UI using the ad metadata.
            MediaView nativeAdIconView = FBN_adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = FBN_adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = FBN_adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = FBN_adView.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = FBN_adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());

            // Set the CTA
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);


            // Add the AdChoices icon
            LinearLayout adChoicesContainer = mActivity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            nativeAd.registerViewForInteraction(FBN_adView, nativeAdMedia, nativeAdIconView, clickableViews);

            Button cancel_btn = FBN_adView.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the container but leaves the inflated view inside it.
                    nativeAdLayout.setVisibility(View.GONE);
                    fbShowed = false;
                }
            });
            Button exit_btn = FBN_adView.findViewById(R.id.exit_btn);
            exit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this activity and the activities below it in the task that share
                    // its affinity, then ends the process.
                    ActivityCompat.finishAffinity(mActivity);
                    System.exit(0);
                    fbShowed = false;
                }
            });
            Button more_btn = FBN_adView.findViewById(R.id.more_btn);
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fbShowed = false;
                    try {
                        // Opening the store page is best effort: if no app handles ACTION_VIEW,
                        // the exception is swallowed and closeFBNative still hides the ad.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    } catch (ActivityNotFoundException anfe) {
                    }
                    closeFBNative();
                }
            });
        } catch (Exception ex) {
            Log.e("ExitPanelError", "inflateAd: " + ex);
        }
    }

    /**
     * Requests an Audience Network banner of the 250-high rectangle size into a new fbAdView. Only
     * a successful load sets loadedAds[3], and errors are ignored.
     */
    private void loadFbBanner() {
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.d("FbExitTest123", "Native ad is loaded and ready to be displayed! banner");
                loadedAds[3] = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        fbAdView = new com.facebook.ads.AdView(mActivity, "xxx", AdSize.RECTANGLE_HEIGHT_250);



        // Request an ad
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Shows the AdMob native ad through the helper. The helper is null until loadNativeAdmob runs,
     * 8.3 s after construction or on reloadExitDialog, so earlier calls count as not shown. The
     * helper's CallInterstitial decides whether anything appears.
     */
    public boolean showNativeExitDialog() {
        Log.e("showExitAd", "NumberOfCalls : " );
        if (adMobNativeExitDialogHelper != null
                && adMobNativeExitDialogHelper.CallInterstitial(mActivity, "not used")) {
            return true;
        } else {
            ++notShowed;
            return false;
        }
    }

    /**
     * Each call replaces the previous helper with a new one and starts its load. Only the loaded
     * callback is acted on, by setting nativeExitLoaded.
     */
    private void loadNativeAdmob() {
        adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(mActivity);
        adMobNativeExitDialogHelper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void OnNativeLoaded() {
                nativeExitLoaded = true;
            }
            @Override
            public void OnNativeOpened() {

            }

            @Override
            public void ImageUseInterstitialFinished() {
            }

            @Override
            public void InterstitialClosed() {
            }
        });
        adMobNativeExitDialogHelper.LoadAllInterstititalsOnStart();
    }

    /**
     * Loads the primary 300 x 250 medium-rectangle banner into a new Adview2. The flag is cleared
     * first so that a stale true is not read while the new request is in flight. A failure starts
     * the fallback unit through loadAdmobBanner2, so the order is primary first, then fallback.
     */
    private void loadAdmobBanner() {
        admobBannerLoaded = false;
        Adview2 = new AdView(mActivity);
        Adview2.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        Adview2.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        Adview2.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("bannerLoaded123", "onAdLoaded: " );
                loadedAds[1] = true;
                admobBannerLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                admobBannerLoaded = false;
                loadAdmobBanner2();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        Adview2.loadAd(adRequest);
    }
    private void loadFbAd() {

    }

    /**
     * Loads the fallback banner into a new Adview3 in the same way. There is no further fallback:
     * a failure only clears admobBannerLoaded2 and logs.
     */
    private void loadAdmobBanner2() {
        Log.e("newAds333", "loadAdmobBanner2: !!!!! 333");
        admobBannerLoaded2 = false;
        Adview3 = new AdView(mActivity);
        Adview3.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID_2");
        Adview3.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        Adview3.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                admobBannerLoaded2 = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                admobBannerLoaded2 = false;
                Log.e("newAds333", "onAdFailedToLoad2: !!!!! 333" );
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        Adview3.loadAd(adRequest);
    }

    /**
     * Returns false and shows nothing unless the primary banner has loaded. The dialog is built on
     * the first successful call and only shown on later ones, so its buttons, margin and ad view
     * are fixed at that point. A later reload's new Adview2 is not put into an existing dialog.
     */
    public boolean showAdmobExitBanner() {
        if (admobBannerLoaded) {
            if (admobBanerDialog == null) {
                admobBanerDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                admobBanerDialog.setContentView(R.layout.custom_exit_dialog);
                admobBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Back cancels the dialog, but a touch outside it does not.
                admobBanerDialog.setCancelable(true);
                admobBanerDialog.setCanceledOnTouchOutside(false);
                final LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);
                Window window = admobBanerDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);

                admobBanerDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // button1 is the exit action: it dismisses the dialog, detaches the ad
                        // view, sets the application's onResumeFlag, finishes the activity and
                        // ends the process.
                        admobBanerDialog.dismiss();
                        linear.removeAllViews();
                        PhotoEditorApplication.onResumeFlag = true;
                        Log.e("exitTest123", "onClick: 2");
                        mActivity.finish();
                        System.exit(0);
                    }
                });
                admobBanerDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // button2 tries to open the developer's store page. If no activity handles
                        // the intent, the error is ignored, and the dialog is dismissed either
                        // way.
                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                        } catch (ActivityNotFoundException anfe) {
                        }

                        admobBanerDialog.dismiss();
                    }
                });

                // button3 only dismisses, which also clears showedExit through the dismiss
                // listener.
                admobBanerDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        admobBanerDialog.dismiss();
                    }
                });




                // The ad fills the container with a 20-pixel bottom margin; setMargins takes
                // pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 20);

                // addView throws IllegalStateException if Adview2 already has a parent. The
                // exception is printed and the dialog is still shown, possibly without the ad.
                try {
                    linear.removeAllViews();
                    linear.addView(Adview2, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Clearing showedExit here makes the next showExitDialog call start a fresh show
                // rather than a close.
                admobBanerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e("dismissTest123", "onDismiss: " );
                        showedExit = false;
                    }
                });

            }

            admobBanerDialog.show();
            return true;
        }else {

            return false;
        }
    }

    /**
     * Works like showAdmobExitBanner but depends on the fallback banner and puts Adview3 into the
     * dialog. It shares the admobBanerDialog field with the primary method, so if that method has
     * already built the dialog, this call just shows that dialog with whatever view it holds.
     */
    public boolean showAdmobExitBanner2() {
        if (admobBannerLoaded2) {
            if (admobBanerDialog == null) {
                admobBanerDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                admobBanerDialog.setContentView(R.layout.custom_exit_dialog);
                admobBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                admobBanerDialog.setCancelable(true);
                admobBanerDialog.setCanceledOnTouchOutside(false);
                final LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);
                Window window = admobBanerDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);

                admobBanerDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Unlike the primary dialog, exit here finishes only this activity and
                        // does not call System.exit.
                        admobBanerDialog.dismiss();
                        linear.removeAllViews();
                        PhotoEditorApplication.onResumeFlag = true;
                        Log.e("exitTest123", "onClick: 3");
                        mActivity.finish();
                    }
                });
                admobBanerDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                        } catch (ActivityNotFoundException anfe) {
                        }

                        admobBanerDialog.dismiss();
                    }
                });

                admobBanerDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        admobBanerDialog.dismiss();
                    }
                });




                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 20);

                try {
                    linear.removeAllViews();
                    linear.addView(Adview3, params);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                admobBanerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e("dismissTest123", "onDismiss: " );
                        showedExit = false;
                    }
                });

            }

            admobBanerDialog.show();
            return true;
        }else {

            return false;
        }
    }
    /**
     * Shows the exit prompt with no ad, built once from no_ad_exit_dialog and then reused. Exit
     * finishes the activity, button2 opens the store page, and button3 just dismisses.
     */
    public void showNoAdExit() {
        if (noAdDialog == null) {
            noAdDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            noAdDialog.setContentView(R.layout.no_ad_exit_dialog);
            noAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            noAdDialog.setCancelable(true);
            noAdDialog.setCanceledOnTouchOutside(false);
            Window window = noAdDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);

            noAdDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    noAdDialog.dismiss();
                    PhotoEditorApplication.onResumeFlag = true;
                    Log.e("exitTest123", "onClick: 4");
                    mActivity.finish();
                }
            });
            noAdDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    } catch (ActivityNotFoundException anfe) {
                    }

                    noAdDialog.dismiss();
                }
            });

            noAdDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    noAdDialog.dismiss();
                }
            });

            noAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showedExit = false;
                }
            });

        }

        noAdDialog.show();
    }

    /**
     * Acts as a toggle across repeated calls. On the first call showedExit is false, so it is set
     * true and the native ad, primary banner and fallback banner are tried in turn. On a second
     * call while the native helper reports isShowed, every exit view is closed, the flag is
     * cleared and the method returns. If the helper is null, isShowed throws, the error is logged
     * and the code falls through to showing. When no source is ready nothing appears, yet
     * showedExit stays true.
     */
    public void showExitDialog() {
        try {
            if (showedExit) {
                if (adMobNativeExitDialogHelper.isShowed()
                ) {
                    closeExitDialog();
                    showedExit = false;
                    return;
                }
            }
        } catch (NullPointerException e) {
            Log.e("CloseExitError", "showExitDialog:" + e);
        } catch (Exception e2) {
                Log.e("CloseExitError", "showExitDialog2:" + e2);
        }

        showedExit = true;
        Log.e("CloseTest1234", "closeExitDialog: 3");
        // Each show method returns true once it has displayed something, so the chain stops at the
        // first source that is ready.
        if (showNativeExitDialog()) {

        } else if (showAdmobExitBanner()) {

        } else if (showAdmobExitBanner2()) {

        }


    }
    /**
     * Hides the native ad container if inflateAd has found it; the inflated view stays in place.
     */
    public void closeFBNative() {
        if (nativeAdLayout != null) {
            nativeAdLayout.setVisibility(View.GONE);

        }
    }
    public void closeFBBaner() {
        if (fbBanerDialog != null) {
            fbBanerDialog.dismiss();
        }
    }
    /**
     * Requires loadNativeAdmob to have run, because the helper is used without a null check.
     */
    public void closeAdmobNative() {
        adMobNativeExitDialogHelper.closeAdmobNative();
    }
    /**
     * Dismisses whichever banner dialogs exist; dismissing triggers their listeners, which clear
     * showedExit.
     */
    public void closeAdmobBaner() {
        if (admobBanerDialog != null) {
            admobBanerDialog.dismiss();
        }
        if (admobBanerDialog2 != null) {
            admobBanerDialog2.dismiss();
        }
    }
    /**
     * Banner dialogs are dismissed before the native helper is called, so they close even if that
     * call throws.
     */
    public void closeExitDialog() {
        Log.e("CloseTest123", "closeExitDialog: " );
        closeAdmobBaner();
        closeAdmobNative();
    }


}
