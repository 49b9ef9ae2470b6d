/*
 * Checks the start loader under simulated time: after six seconds its wave is full and Continue is
 * enabled, and Continue then back reaches home. A second activity started after the first finishes
 * skips the loader.
 */
package com.dradebex.bestphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.custom.view.WaveLoadingView;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void loaderFillsAndContinueShowsHome() throws Exception {
        start();
        idle(6000);
        screenshot("target/start.png");
        View loader = activity.findViewById(R.id.loaderView);
        View continueText = activity.findViewById(R.id.continueTEXT);
        assertEquals(100, ((WaveLoadingView) activity.findViewById(R.id.waveLoadingView)).getProgressValue());
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.VISIBLE, continueText.getVisibility());
        assertTrue(continueText.isEnabled());

        click(R.id.continueTEXT);
        // Back closes the ad that Continue shows, as startAtHome does.
        back();
        assertEquals(View.GONE, loader.getVisibility());
        assertTrue(activity.findViewById(R.id.btnFrames).isShown());
        screenshot("target/home.png");
    }

    @Test
    public void aRecreatedActivityPassesTheLoaderByItself() {
        startAtHome();
        // The static flags were reset only before the test, so the second activity starts with the
        // state the first one left behind.
        activity.finish();
        start();
        idle(6000);
        assertEquals(View.GONE, activity.findViewById(R.id.loaderView).getVisibility());
    }
}
