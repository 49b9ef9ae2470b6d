/*
 * Checks the My work screens on two works written straight into the work folder. openSecondWork
 * opens the list, taps the second work and returns the full-screen pager; the tests swipe it,
 * share the shown work, and answer the delete dialog with OK or Cancel, found by button text. An
 * app with nothing saved lists no works.
 */
package com.dradebex.bestphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.dradebex.bestphotoframes.fragments.FullScreenViewFragment;
import com.dradebex.bestphotoframes.fragments.MyWorkFragment;
import com.dradebex.bestphotoframes.mywork.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class MyWorkTest extends AppTestBase {
    /**
     * Set by openSecondWork; index 1 is the work the pager opens on.
     */
    private File[] works;

    /** Saves two works where the editor saves them, opens My work and taps the second. */
    private ViewPager openSecondWork() throws Exception {
        startAtHome();
        File folder = Utils.getWorkFolder(activity);
        // FileOutputStream cannot create a missing parent folder, so mkdirs makes it first if
        // absent.
        folder.mkdirs();
        works = new File[]{new File(folder, "work_1.jpg"), new File(folder, "work_2.jpg")};
        for (File work : works) {
            try (FileOutputStream out = new FileOutputStream(work)) {
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        click(R.id.btnMyWork);
        // Tapping My work shows an ad first; back closes it and leaves the list.
        back();
        GridView grid = activity.findViewById(R.id.gridWorks);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is the second of the two works.
        grid.performItemClick(null, 1, 1);
        idle(100);
        assertTrue(currentFragment() instanceof FullScreenViewFragment);
        return activity.findViewById(R.id.pager);
    }

    private Object currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void answerDelete(String answer) {
        click(R.id.imgDelete);
        // The dialog's buttons are reached by text, so the answer passed must match a button label
        // exactly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findButton(dialog.getWindow().getDecorView(), answer).performClick();
        idle(100);
        // Either answer must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * text, or null if none; contentEquals compares whatever CharSequence type the button holds.
     */
    private Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i), text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void myWorkOpensAWorkFullScreenAndSwipes() throws Exception {
        ViewPager pager = openSecondWork();
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on the tapped work, then moves when set.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle(100);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareOffersTheShownWorkThroughTheChooser() throws Exception {
        openSecondWork();
        click(R.id.imgShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream sent is the file Uri of the second work, the one on screen.
        assertEquals(Uri.fromFile(works[1]), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteWithOkRemovesTheWorkAndReturnsToTheList() throws Exception {
        openSecondWork();
        answerDelete(activity.getString(R.string.ok));
        assertFalse(works[1].exists());
        assertEquals(activity.getString(R.string.image_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(currentFragment() instanceof MyWorkFragment);
        // Deleting returns to the list, rebuilt with the one work left.
        assertEquals(1, ((GridView) activity.findViewById(R.id.gridWorks)).getAdapter().getCount());
    }

    @Test
    public void deleteWithCancelKeepsTheWork() throws Exception {
        openSecondWork();
        answerDelete(activity.getString(R.string.cancel));
        assertTrue(works[1].exists());
        // Cancel deletes nothing and stays on the full-screen view.
        assertTrue(currentFragment() instanceof FullScreenViewFragment);
    }

    @Test
    public void noWorksMeansAnEmptyList() {
        start();
        // No work is written in this test, so the list comes back empty.
        assertEquals(0, new Utils(activity).getFilePaths().size());
    }
}
