/*
 * Base for the app's Robolectric tests, run with native graphics so views can be drawn to a
 * bitmap. Before each test three static PhotoEditorApplication flags are cleared; start builds
 * MainActivity through its lifecycle and sets the shared controller and activity fields the other
 * helpers use. Clicks and back presses each idle the paused main looper 100 ms so the work they
 * post runs.
 */
package com.dradebex.bestphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dradebex.bestphotoframes.app.PhotoEditorApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/** Starts MainActivity as the launcher does and drives it through its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /**
     * The flags are static, so without clearing them one test's state would carry into the next.
     */
    @Before
    public void resetAppState() {
        PhotoEditorApplication.showImagePicker = false;
        PhotoEditorApplication.onCreatedShowed = false;
        PhotoEditorApplication.onResumeFlag = false;
    }

    protected MainActivity start() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist on return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app, lets the loader run, taps its Continue and closes the ad shown there. */
    protected MainActivity startAtHome() {
        start();
        idle(6000);
        // Continue is tapped only while the loader still shows; back runs either way.
        if (activity.findViewById(R.id.loaderView).getVisibility() == View.VISIBLE) {
            click(R.id.continueTEXT);
        }
        back();
        return activity;
    }

    protected void back() {
        activity.onBackPressed();
        idle(100);
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle(100);
    }

    protected void screenshot(String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already have a size; createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
