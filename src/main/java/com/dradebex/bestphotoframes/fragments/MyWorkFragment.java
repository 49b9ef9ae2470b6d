/*
 * Shows the saved works as a grid of thumbnails and opens one full screen when it is tapped. The
 * path list is read once, when the view is created, so a work saved later appears only after the
 * view is rebuilt. A tap pushes a FullScreenViewFragment onto the back stack under the name
 * "FullScreen" and puts the tapped position into its arguments.
 */
package com.dradebex.bestphotoframes.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dradebex.bestphotoframes.R;
import com.dradebex.bestphotoframes.mywork.Utils;

import java.util.ArrayList;

public class MyWorkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_work, container, false);

        final ArrayList<String> imagePaths = new Utils(getActivity()).getFilePaths();
        GridView grid = rootView.findViewById(R.id.gridWorks);
        // The resource id is 0 because getView builds every view itself and never inflates a
        // layout.
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), 0, imagePaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused; otherwise a new one is made.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(4, 4, 4, 4);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Sample size 4 decodes a quarter of the width and height, a sixteenth of the
                // pixels: a 1080x1080 work becomes 270x270.
                options.inSampleSize = 4;
                imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position), options));
                return imageView;
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FullScreenViewFragment fragment = FullScreenViewFragment.newInstance();
                fragment.getArguments().putInt("position", position);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack("FullScreen")
                        .commit();
            }
        });
        return rootView;
    }
}
