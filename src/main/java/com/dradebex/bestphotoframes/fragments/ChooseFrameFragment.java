/*
 * Builds the frame-picker grid. It combines numbered drawables listed in resources with a set of
 * new frames, then opens the editor with the frame the user taps. On the first run, a random
 * ordering mode from 0 to 2 is stored in SharedPreferences, so the mixing stays the same on later
 * launches. onCreateView fills two parallel arrays of drawable ids: thumbnails ("frame_s" prefix)
 * for the grid adapter and full frames ("frame" prefix) for the click handler. A tap stores the
 * chosen id and index in static fields and swaps MainFragment into the container. getDifference
 * and isInArray work out which of the 30 base numbers the resource list leaves out.
 */
package com.dradebex.bestphotoframes.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.etsy.android.grid.StaggeredGridView;
import com.dradebex.bestphotoframes.R;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.dradebex.bestphotoframes.frame.Adapter_grid;
import com.dradebex.bestphotoframes.mywork.AppConstant;

import java.util.Random;

public class ChooseFrameFragment extends Fragment {
    StaggeredGridView grid;
    Adapter_grid adapter;
    /**
     * Name of the private preferences file whose only key here is "frame_position".
     */
    public String PREFS = "FRAME_POSITIONS";
    private SharedPreferences preferences;

    public static String house_link_1;
    public static String house_link_2;
    public static String house_link_3;
    public static String house_title_1;
    public static String house_title_2;
    public static String house_title_3;



    /**
     * Frame_id holds thumbnail ids shown by the grid, and Frame_id1 holds the full-size id for the
     * same index. Both arrays must be filled in step, because a click reads Frame_id1 at the grid
     * position.
     */
    int[] Frame_id;
    int[] Frame_id1;

    public static ChooseFrameFragment newInstance() {
        ChooseFrameFragment fragment = new ChooseFrameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_choose_frame, container, false);

        // The back arrow uses the activity's normal back handling.
        View imgBack = rootView.findViewById(R.id.imgBack2);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Every TextView id listed here gets the app-wide default font; the array currently names
        // just one.
        int[] txt1 = {R.id.toptext};
        for (int i = 0; i < txt1.length; i++) {
            TextView tv = rootView.findViewById(txt1[i]);
            tv.setTypeface(PhotoEditorApplication.FontDefault);
        }

        house_link_1 = "com.photoframeapps.waterfallphoto";
        house_link_2 = "com.photoframeapps.bikinisuitphotomontage";
        house_link_3 = "com.photoframeapps.birthday.photo";

        house_title_1 = "Waterfall Photo Frames";
        house_title_2 = "Bikini Suit Photo Montage";
        house_title_3 = "Birthday Photo Frames";

        preferences = getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The default of -1 means no mode has been chosen yet. The mode is then picked once, from
        // 0 to 2, and saved with apply(), so each later call reads the same value.
        int selectedPosition = preferences.getInt("frame_position", -1);
        if(selectedPosition==-1){
            selectedPosition = new Random().nextInt(3);
            editor.putInt("frame_position",selectedPosition);
            editor.apply();

        }



        String[] FrameArray = getResources().getStringArray(R.array.new_frames);
        String[] positions = getResources().getStringArray(R.array.frame_positions);
        // The first 30 entries are the base frames numbered 1 to 30, and one more entry is added
        // for each name in new_frames.
        Frame_id = new int[FrameArray.length+30];
        Frame_id1 = new int[FrameArray.length+30];

        String[] frameImages = new String[30];

        // Builds the strings "1" through "30". differentPositions receives those not listed in
        // frame_positions, in ascending order.
        for(int i=0;i<frameImages.length;i++)
            frameImages[i] = i + 1 + "";
        String[] differentPositions = getDifference(frameImages,positions);

        // The listed positions come first, in resource order. getIdentifier returns 0 when no
        // drawable has that name.
        for (int i=0;i<positions.length;i++){
            Frame_id[i] = getActivity().getApplicationContext().getResources()
                    .getIdentifier("frame_s"
                            + positions[i], "drawable",
                            getActivity().getApplicationContext().getPackageName());
            Frame_id1[i] = getActivity().getApplicationContext().getResources()
                    .getIdentifier("frame"
                            + positions[i], "drawable",
                            getActivity().getApplicationContext().getPackageName());
        }
        // Indices from positions.length up to 29 get the unlisted numbers, with x indexing
        // differentPositions from 0. This only lines up when frame_positions and the difference
        // together total exactly 30.
        for (int i=positions.length,x=0;i<30;i++,x++){
            Frame_id[i] = getActivity().getApplicationContext().getResources()
                    .getIdentifier("frame_s"
                            + differentPositions[x], "drawable",
                            getActivity().getApplicationContext().getPackageName());
            Frame_id1[i] = getActivity().getApplicationContext().getResources()
                    .getIdentifier("frame"
                            + differentPositions[x], "drawable",
                            getActivity().getApplicationContext().getPackageName());
        }

        // The new frames are inserted starting at grid index 2. Mode 0 walks new_frames from the
        // first entry, mode 1 from the last entry, and mode 2 from the middle one (length / 2).
        int slot=2;
        int newFrame=0;
        if (selectedPosition==0)
            newFrame=0;
        else if (selectedPosition==1){
            newFrame=FrameArray.length-1 ;
        }else if (selectedPosition==2){
            newFrame=FrameArray.length /2;

        }

        // Every third grid slot gets a new frame; the frame it replaces moves to the end
        for ( int i=30; i<FrameArray.length+30; i++){
            // For example, at i = 30 with slot = 2, the base thumbnail at index 2 is moved to
            // index 30, and index 2 receives the current new frame.
            try {
                Frame_id[i] = Frame_id[slot];
                Frame_id1[i] = Frame_id1[slot];
                Frame_id[slot] = getActivity().getApplicationContext().getResources()
                        .getIdentifier("frame_s"
                                + FrameArray[newFrame], "drawable",
                                getActivity().getApplicationContext().getPackageName());

                Frame_id1[slot] = getActivity().getApplicationContext().getResources()
                        .getIdentifier("frame"
                                + FrameArray[newFrame], "drawable",
                                getActivity().getApplicationContext().getPackageName());

            }catch (Exception e){
                // This runs when slot has passed the end of the arrays and the copy throws. The
                // new frame is then simply appended at index i.
                Frame_id[i] = getActivity().getApplicationContext().getResources()
                        .getIdentifier("frame_s"
                                + FrameArray[newFrame], "drawable",
                                getActivity().getApplicationContext().getPackageName());
                Frame_id1[i] = getActivity().getApplicationContext().getResources()
                        .getIdentifier("frame"
                                + FrameArray[newFrame], "drawable",
                                getActivity().getApplicationContext().getPackageName());
            }
            // The next insertion point is three cells further on: 2, 5, 8, and so on.
            slot+=3;
            if (selectedPosition==0)
                newFrame++;
            else if (selectedPosition==1)
                newFrame--;
            else if (selectedPosition==2){
                // Mode 2 counts down and then wraps. With 10 new frames, it uses 5, 4, 3, 2, 1, 0,
                // then 9, 8, 7, 6, so each entry is used once.
                newFrame--;
                if (newFrame<0)
                    newFrame=FrameArray.length-1;
            }

        }

        grid = rootView.findViewById(R.id.gridView1);
        // The adapter receives only the thumbnail ids.
        adapter = new Adapter_grid(
                getActivity().getApplicationContext(), Frame_id);
        grid.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    final View view, final int position, long id) {

                // The full-size frame at the same index is passed on through static fields. The
                // flag set next tells the editor to prompt for a photo.
                AppConstant.imgID = Frame_id1[position];
                AppConstant.imgGRIDid = position;
                PhotoEditorApplication.showImagePicker = true;

                // The picker is not put on the back stack, so Back from the editor does not return
                // to it.
                replaceFragment(R.id.container, MainFragment.newInstance(), false, "Main");
            }
        });

        return rootView;
    }

    /**
     * Replaces whatever occupies containerViewId and makes the new fragment the primary navigation
     * fragment. commit() schedules the transaction rather than running it immediately.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackstack, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setPrimaryNavigationFragment(fragment);
        if (addToBackstack) {
            ft.addToBackStack(tag);
        }
        ft.replace(containerViewId, fragment).commit();
    }

        /**
         * Returns the entries of a that are absent from b, keeping a's order. The size a.length -
         * b.length holds only if b is a duplicate-free subset of a. For example, a = "1".."30" and
         * b = {"3", "1"} give 28 entries: "2", "4", "5", … "30". The size is logged for
         * inspection.
         */
        public String[] getDifference(String[] a, String[] b) {
            int size = a.length - b.length;
            String[] res = new String[size];
            int index = 0;

            for (int i = 0; i < a.length; i++) {
                if (!isInArray(b, a[i])) {
                    res[index] = a[i];
                    index++;
                }
            }

            Log.e("positionsTest123", "getDifference: "+size);
        return res;
    }

/**
 * Linear search using equals(); the first match returns true, and an empty keys array gives false.
 */
public boolean isInArray(String[] keys, String value) {
        for (int i=0; i<keys.length; i++) {
            if (keys[i].equals(value))
                return true;
        }
        return false;
    }

}
