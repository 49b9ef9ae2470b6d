/*
 * A full-screen loader overlay: it inflates its layout, fades in branding and a spinner wrapper,
 * then spins a spinner image whose repeats raise a circular wave progress view in steps of 10.
 * When the spin ends, the spinner and wave are hidden and the continue text is shown and enabled.
 * Tapping it, or the spin ending while PhotoEditorApplication.onCreatedShowed is true, notifies
 * the OnContinueClickListener and hides the overlay after a 1 ms post. Every constructor routes
 * through init, so the sequence starts as soon as the view is built.
 */
package com.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;

import com.bestframes.fantasyphoto.R;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;

public class LoaderView extends RelativeLayout {

    //Views
    private View continueButton;

    WaveLoadingView mWaveLoadingView;
    DisplayMetrics dm;


    /**
     * Optional; both notify paths check for null before calling it.
     */
    private OnContinueClickListener onContinueClickListener = null;
    private boolean continueButtonshown = false;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * view; it only schedules CloseLoader.
     */
    private Handler loaderHandler = new Handler();
    Context context;


    int waitTime = 7000;


    //Listeners
    public interface OnContinueClickListener {
        public void ContinueButtonClicked();
    }

    public void onPause() {
    }

    public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
    }

    public LoaderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LoaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void setWaitTime(int time){
        waitTime = time;
    }

    private void init() {
        // Attaches the layout to this view; every findViewById below depends on it running first.
        inflate(context, R.layout.loader_view, this);

        continueButton = findViewById(R.id.continueTEXT);

        ((TextView) findViewById(R.id.continueTEXT)).setTypeface(PhotoEditorApplication.FontDefault);
        ((TextView) findViewById(R.id.appBrandingName)).setTypeface(PhotoEditorApplication.FontDefault);

        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 ms post defers hiding, so the listener call below runs before the overlay
                // goes GONE.
                loaderHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CloseLoader();
                    }
                }, 1);
                if (onContinueClickListener != null) {
                    onContinueClickListener.ContinueButtonClicked();
                }
            }
        });

        // DISABLE continueButton
        continueButton.setEnabled(false);


        // Consume clicks on the root view
        getRootView()
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        // The wave's 500 ms animation duration matches the spinner's 500 ms cycle, and its
        // progress starts at 0 for the repeats to raise.
        mWaveLoadingView = findViewById(R.id.waveLoadingView);
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveLoadingView.setTopTitle("");
        mWaveLoadingView.setProgressValue(0);
        mWaveLoadingView.setBorderWidth(10);
        mWaveLoadingView.setAmplitudeRatio(60);
        mWaveLoadingView.setWaveColor(ResourcesCompat.getColor(getResources(), R.color.continue_button, null));
        mWaveLoadingView.setBorderColor(ResourcesCompat.getColor(getResources(), R.color.my_work, null));
        mWaveLoadingView.setAnimDuration(500);
        mWaveLoadingView.startAnimation();

        dm = context.getResources().getDisplayMetrics();
        // Runs during construction, so the sequence plays once per instance whether or not
        // ShowLoader is ever called.
        StartAnimSequence();
    }

    private void CloseLoader() {
        setVisibility(GONE);
    }

    /**
     * Only restores visibility; it does not restart the animation sequence or disable the continue
     * button again.
     */
    public void ShowLoader() {
        setVisibility(VISIBLE);
    }

    void StartAnimSequence() {
        final ImageView preloaderIMG = findViewById(R.id.preloaderIMG);

        final TextView continueText = findViewById(R.id.continueTEXT);

        ImageView appBrandingLogo = findViewById(R.id.appBrandingLogo);
        TextView appBrandingName = findViewById(R.id.appBrandingName);

        {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            AlphaAnimation fadeIn2 = new AlphaAnimation(0.0f, 1.0f);

            fadeIn.setDuration(300);
            fadeIn2.setDuration(300);
            // The 300 ms offset starts the name's fade when the logo's 300 ms fade finishes.
            fadeIn2.setStartOffset(300);

            appBrandingLogo.setVisibility(View.VISIBLE);
            appBrandingName.setVisibility(View.VISIBLE);

            appBrandingLogo.setAnimation(fadeIn);
            appBrandingName.setAnimation(fadeIn2);

            fadeIn.start();
            fadeIn2.start();
        }

        RelativeLayout preloaderWrapper = findViewById(R.id.preloaderWrapper);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        preloaderWrapper.setVisibility(View.VISIBLE);
        preloaderWrapper.setAnimation(fadeIn);
        // The wrapper fades over 1000 ms starting at 300 ms, so it is fully visible at about 1300
        // ms.
        fadeIn.setStartOffset(300);

        fadeIn.start();

        // Each repeat of the spinner advances the wave progress by 10
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        // A repeat count of 10 gives 11 runs of 500 ms, about 5.5 s, and 10 repeat callbacks,
        // taking progress 0, 10, … 100.
        anim.setRepeatCount(10);
        anim.setRepeatMode(Animation.RESTART);
        preloaderIMG.setAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Resets progress so the ten increments always count up from 0.
                mWaveLoadingView.setProgressValue(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Fires once after the last repeat; the spinner and wave give way to the enabled
                // continue text.
                preloaderIMG.setVisibility(View.INVISIBLE);
                mWaveLoadingView.setVisibility(View.INVISIBLE);

                continueText.setVisibility(View.VISIBLE);
                continueButton.setEnabled(true);

                // With this flag set the loader does not wait for a tap and runs the same
                // close-and-notify steps as the continue click.
                if (PhotoEditorApplication.onCreatedShowed) {
                    loaderHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CloseLoader();
                        }
                    }, 1);
                    if (onContinueClickListener != null) {
                        onContinueClickListener.ContinueButtonClicked();
                    }
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The clamp keeps progress within 0 to 100, e.g. 95 + 10 stays at 100.
                mWaveLoadingView.setProgressValue(MathUtils.clamp(mWaveLoadingView.getProgressValue() + 10, 0, 100));
            }
        });
        anim.start();


    }

}
