/*
 * Checks the frame grid and the editor it opens. openFrames stores a frame position in
 * preferences, reaches the frames screen and returns its grid; shownFrames turns the adapter's
 * drawable ids into resource names, and expectedFrames builds the order the grid must have. The
 * tests compare orders for three stored positions, check getDifference, and follow one frame from
 * tap to picked photo to saved work and back out.
 */
package com.dradebex.bestphotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.dradebex.bestphotoframes.fragments.ChooseFrameFragment;
import com.dradebex.bestphotoframes.fragments.MainFragment;
import com.dradebex.bestphotoframes.mywork.AppConstant;
import com.dradebex.bestphotoframes.mywork.Utils;
import com.etsy.android.grid.StaggeredGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FramesTest extends AppTestBase {
    /**
     * The ten frames expectedFrames places first, before the rest of 1 to 30 in number order.
     */
    private static final String[] POSITIONS = {"7", "2", "15", "11", "24", "4", "19", "28", "9", "13"};
    /**
     * The four frames expectedFrames inserts, in this order for a stored position of 0.
     */
    private static final String[] NEW_FRAMES = {"31", "32", "33", "34"};

    private StaggeredGridView openFrames(int storedPosition) {
        // Committed before startAtHome so the value is already stored when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("FRAME_POSITIONS", Context.MODE_PRIVATE)
                .edit().putInt("frame_position", storedPosition).commit();
        startAtHome();
        click(R.id.btnFrames);
        // Tapping Frames shows an ad over the screen; back closes it and leaves the frames
        // fragment in the container.
        back();
        assertTrue(currentFragment() instanceof ChooseFrameFragment);
        return activity.findViewById(R.id.gridView1);
    }

    private Object currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String[] shownFrames(StaggeredGridView grid) {
        ListAdapter adapter = grid.getAdapter();
        String[] names = new String[adapter.getCount()];
        for (int i = 0; i < names.length; i++) {
            // Each adapter item is a drawable resource id; its entry name, such as frame_s7, is
            // what gets compared.
            names[i] = activity.getResources().getResourceEntryName((Integer) adapter.getItem(i));
        }
        return names;
    }

    /** The listed frames first, the others in number order, and a new frame every third place. */
    private String[] expectedFrames(String[] newFrameOrder) {
        // For NEW_FRAMES: the 10 listed numbers, then 1, 3, 5, 6, 8, 10, 12 and on to 30, give 30
        // entries.
        List<String> order = new ArrayList<>(Arrays.asList(POSITIONS));
        for (int i = 1; i <= 30; i++) {
            if (!order.contains("" + i)) {
                order.add("" + i);
            }
        }
        // Each new frame takes slot s = 2, 5, 8, 11 and the number it displaces moves to the end,
        // 15, 4, 9 and 3, giving 7, 2, 31, 11, 24, 32, 19, 28, 33, 13, 1, 34 ... 30, 15, 4, 9, 3,
        // 34 entries in all.
        for (int i = 0, s = 2; i < newFrameOrder.length; i++, s += 3) {
            order.add(order.get(s));
            order.set(s, newFrameOrder[i]);
        }
        String[] names = new String[order.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "frame_s" + order.get(i);
        }
        return names;
    }

    @Test
    public void gridOrderFollowsTheStoredPosition() {
        // Stored positions 0, 1 and 2 give the new frames in three different orders while every
        // other slot stays the same; each activity is finished before the next is started.
        assertArrayEquals(expectedFrames(NEW_FRAMES), shownFrames(openFrames(0)));
        activity.finish();
        assertArrayEquals(expectedFrames(new String[]{"34", "33", "32", "31"}), shownFrames(openFrames(1)));
        activity.finish();
        assertArrayEquals(expectedFrames(new String[]{"33", "32", "31", "34"}), shownFrames(openFrames(2)));
    }

    @Test
    public void getDifferenceKeepsTheNumbersNotListed() {
        String[] all = {"1", "2", "3", "4", "5"};
        // Entries of the second array are dropped and the rest keep their order; an empty second
        // array returns every entry.
        assertArrayEquals(new String[]{"1", "3", "5"}, new ChooseFrameFragment().getDifference(all, new String[]{"4", "2"}));
        assertArrayEquals(all, new ChooseFrameFragment().getDifference(all, new String[0]));
    }

    @Test
    public void aFrameOpensTheEditorWhichTakesAPhotoAndSavesAWork() throws Exception {
        StaggeredGridView grid = openFrames(0);
        // Position 2 holds frame_s31 for a stored position of 0, so the editor gets the frame31
        // drawable and grid index 2.
        grid.performItemClick(null, 2, 2);
        idle(100);
        assertTrue(currentFragment() instanceof MainFragment);
        assertEquals(activity.getResources().getIdentifier("frame31", "drawable", activity.getPackageName()), AppConstant.imgID);
        assertEquals(2, AppConstant.imgGRIDid);
        assertFalse(PhotoEditorApplication.showImagePicker);

        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40 by 30 PNG in the cache dir is handed back as that request's result, as a picker
        // would.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgPhoto)).getDrawable());

        click(R.id.btnSave);
        // Save writes exactly one work, counted through Utils, and shows the saved toast.
        assertEquals(1, new Utils(activity).getFilePaths().size());
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        back();
        assertTrue(currentFragment() instanceof ChooseFrameFragment);
        // The first back returns to the grid; the second empties the container.
        back();
        assertEquals(null, currentFragment());
    }
}
