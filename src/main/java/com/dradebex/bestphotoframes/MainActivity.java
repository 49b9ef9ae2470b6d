/*
 * Hosts the app's screens in one fragment container and ties the ad helpers to navigation.
 * onCreate builds four ad helpers, makes this activity the callback of each and starts their
 * loading, then creates the exit dialog and the AppLovin ads and registers two connectivity
 * receivers, which onDestroy unregisters. The loader's continue button and the frames and my-work
 * buttons each call a different helper; the two buttons first open a fragment. Back is offered to
 * the helpers first, then walks the fragment stack, and reaches the exit dialog only when the
 * stack is empty.
 */
package com.dradebex.bestphotoframes;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.custom.view.LoaderView;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.dradebex.bestphotoframes.fragments.ChooseFrameFragment;
import com.dradebex.bestphotoframes.fragments.MainFragment;
import com.dradebex.bestphotoframes.fragments.MyWorkFragment;

import landarix.ads.ExitDialog;
import landarix.ads.InterstitialHelperNativeAdOnly;
import landarix.ads.InterstitialHelperNativeAdOnly2;
import landarix.ads.InterstitialHelperNativeRewarded;
import landarix.ads.NativeOnResumeHelper;
import landarix.ads.NetworkChangeReceiver;
import landarix.ads.applovinmax.AppLovinAdManager;
import landarix.ads.applovinmax.AppLovinMaxInterface;
import landarix.ads.applovinmax.NetworkChangeReceiverAppLovin;

public class MainActivity extends FragmentActivity implements
        InterstitialHelperNativeAdOnly.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly2.InterstitialHelperInterface,
        InterstitialHelperNativeRewarded.InterstitialHelperInterface,
        NativeOnResumeHelper.InterstitialHelperInterface,
        AppLovinMaxInterface {

    InterstitialHelperNativeAdOnly interstitialHelperNativeAdOnly;
    InterstitialHelperNativeAdOnly2 interstitialHelperNativeAdOnly2;
    InterstitialHelperNativeRewarded interstitialHelperNativeRewarded;
    NativeOnResumeHelper nativeOnResumeHelper;
    ExitDialog exitDialog;
    /**
     * The receivers are created with the activity, so the same instances are registered in
     * onCreate and unregistered in onDestroy; unregistering an instance that was never registered
     * throws IllegalArgumentException.
     */
    BroadcastReceiver networkChangeReceiver = new NetworkChangeReceiver();
    BroadcastReceiver networkChangeReceiverAppLovin = new NetworkChangeReceiverAppLovin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Clears the flag that would suppress the on-resume ad, so a later onRestart shows one
        // unless an exit path sets the flag again.
        PhotoEditorApplication.onResumeFlag = false;

        interstitialHelperNativeAdOnly = new InterstitialHelperNativeAdOnly(this);
        interstitialHelperNativeAdOnly.setInterstitialHelperInterface(this);
        // Each helper starts loading here, before any button can call CallInterstitial on it.
        interstitialHelperNativeAdOnly.LoadAllInterstititalsOnStart();
        interstitialHelperNativeAdOnly2 = new InterstitialHelperNativeAdOnly2(this);
        interstitialHelperNativeAdOnly2.setInterstitialHelperInterface(this);
        interstitialHelperNativeAdOnly2.LoadAllInterstititalsOnStart();
        interstitialHelperNativeRewarded = new InterstitialHelperNativeRewarded(this);
        interstitialHelperNativeRewarded.setInterstitialHelperInterface(this);
        interstitialHelperNativeRewarded.LoadAllInterstititalsOnStart();
        nativeOnResumeHelper = new NativeOnResumeHelper(this);
        nativeOnResumeHelper.setInterstitialHelperInterface(this);
        nativeOnResumeHelper.LoadAllInterstititalsOnStart();

        exitDialog = new ExitDialog(this);
        // The activity is passed twice, once as the context and once as the AppLovinMaxInterface
        // listener.
        AppLovinAdManager.getInstance().createAppLovinAds(this, this);

        // Both receivers use the same connectivity-change filter.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
        registerReceiver(networkChangeReceiverAppLovin, filter);

        ((LoaderView) findViewById(R.id.loaderView)).setOnContinueClickListener(new LoaderView.OnContinueClickListener() {
            @Override
            public void ContinueButtonClicked() {
                // The flag is recorded before the ad call, and the banner is shown only once the
                // loader has been passed.
                PhotoEditorApplication.onCreatedShowed = true;
                interstitialHelperNativeAdOnly.CallInterstitial(MainActivity.this, "continue");
                AppLovinAdManager.getInstance().showBanner();
            }
        });

        findViewById(R.id.btnFrames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(ChooseFrameFragment.newInstance());
                interstitialHelperNativeAdOnly2.CallInterstitial(MainActivity.this, "frames");
            }
        });

        findViewById(R.id.btnMyWork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new MyWorkFragment());
                interstitialHelperNativeRewarded.CallInterstitial(MainActivity.this, "my work");
            }
        });
    }

    /**
     * Replaces whatever the container holds and pushes the change onto the back stack, so back
     * returns to the previous screen. commit is asynchronous, so the swap takes effect on a later
     * main-loop pass.
     */
    private void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only on the way back from the stopped state, never on first launch, so
        // this ad appears only when the user returns to the app.
        if (!PhotoEditorApplication.onResumeFlag) {
            nativeOnResumeHelper.CallInterstitial(this, "on resume");
        }
    }

    @Override
    public void onBackPressed() {
        // The || chain stops at the first helper that handles back, and the helpers after it are
        // not asked.
        if (interstitialHelperNativeAdOnly.onBackPressed() || interstitialHelperNativeAdOnly2.onBackPressed()
                || interstitialHelperNativeRewarded.onBackPressed() || nativeOnResumeHelper.onBackPressed()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment current = fragmentManager.findFragmentById(R.id.container);
        if (current instanceof MainFragment) {
            // The editor replaced the frames outside the back stack: back opens the frames again
            fragmentManager.beginTransaction().remove(current).commitNow();
            fragmentManager.popBackStackImmediate();
            openFragment(ChooseFrameFragment.newInstance());
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous; the previous fragment returns on a later pass.
            fragmentManager.popBackStack();
        } else if (exitDialog.haveExitAd()) {
            exitDialog.showExitDialog();
        } else {
            exitDialog.showNoAdExit();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        unregisterReceiver(networkChangeReceiverAppLovin);
        super.onDestroy();
    }

    /**
     * These are the helper and AppLovin callbacks: the first three only log at error level, and
     * the rest do nothing.
     */
    @Override
    public void OnNativeLoaded() {
        Log.e("MainActivity", "OnNativeLoaded");
    }

    @Override
    public void OnNativeLoadedFailed() {
        Log.e("MainActivity", "OnNativeLoadedFailed");
    }

    @Override
    public void InterstitialLoaded() {
        Log.e("MainActivity", "InterstitialLoaded");
    }

    @Override
    public void OnNativeOpened() {
    }

    @Override
    public void InterstitialClosed() {
    }

    @Override
    public void ImageUseInterstitialFinished() {
    }

    @Override
    public void videoRewarded() {
    }
}
