package com.dradebex.bestphotoframes.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dradebex.bestphotoframes.R;
import com.dradebex.bestphotoframes.mywork.FullScreenImageAdapter;
import com.dradebex.bestphotoframes.mywork.Utils;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;

import java.io.File;
import java.util.ArrayList;

public class FullScreenViewFragment extends Fragment {
    private Utils utils;
    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    private ImageView imgShare, imgDelete;
    private MyWorkFragment myWorkFragment;

    public static FullScreenViewFragment newInstance() {
        FullScreenViewFragment fragment = new FullScreenViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * This index is used for the adapter's first page, and then by share and delete. It must keep
     * pointing into the same list order that getFilePaths() returns.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_full_screen_view, container, false);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        viewPager = rootView.findViewById(R.id.pager);

        utils = new Utils(getActivity());

        // get fragment arguments
        Bundle b = getArguments();

        // Selected image id
        if( b != null ){
            // If the key is missing, viewing starts at the first image.
            position = b.getInt("position",0);
        }

        // The adapter receives this list once. Later share and delete calls fetch the list again
        // instead of reusing it.
        ArrayList<String> imagePaths = utils.getFilePaths();

        adapter = new FullScreenImageAdapter(getActivity(),
                imagePaths);

        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The index is kept in sync with swipes so the buttons act on the visible image.
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        imgShare = rootView.findViewById(R.id.imgShare);
        imgDelete = rootView.findViewById(R.id.imgDelete);

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is fixed to JPEG whatever the file's actual format. The chooser lets
                // the user pick the receiving app.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");

                File file = new File(utils.getFilePaths().get(position));
                Uri uri = Uri.fromFile(file);

                share.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(share,
                        getResources().getString(R.string.share_image)));
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskOption();
            }
        });

        return rootView;
    }



    /**
     * Builds the confirmation dialog. Only the positive button does anything; cancelling or
     * tapping the negative button leaves the file untouched.
     */
    private FancyAlertDialog AskOption()
    {
        FancyAlertDialog deleteDialog = new FancyAlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.do_you_want_to_delete_image))
                .setBackgroundColor(Color.parseColor("#303F9F"))  //Don't pass R.color.colorvalue
                .setNegativeBtnText(getResources().getString(R.string.cancel))
                .setPositiveBtnBackground(Color.parseColor("#FF4081"))  //Don't pass R.color.colorvalue
                .setPositiveBtnText(getResources().getString(R.string.ok))
                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))  //Don't pass R.color.colorvalue
                .setAnimation(Animation.POP)
                .isCancellable(true)
                .setIcon(R.drawable.ic_person_black_24dp, Icon.Visible)
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        try {
                            // If the file no longer exists, nothing is shown and the viewer stays
                            // open.
                            String file_dj_path = utils.getFilePaths().get(position);
                            File fdelete = new File(file_dj_path);
                            if (fdelete.exists()) {
                                if (fdelete.delete()) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.image_deleted), Toast.LENGTH_SHORT).show();
                                    System.out.println("File Deleted :" + file_dj_path);
                                    // After a successful delete, the user leaves the viewer, so
                                    // the pager is never shown holding a removed path.
                                    getActivity().onBackPressed();
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.image_cant_be_deleted), Toast.LENGTH_SHORT).show();
                                    System.out.println("File not Deleted :" + file_dj_path);
                                }
                            }
                        } catch (Throwable e) {
                            // Any error, including an index outside the freshly read list, is
                            // reported as the same "can't be deleted" message.
                            Toast.makeText(getActivity(), getResources().getString(R.string.image_cant_be_deleted), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
        return deleteDialog;
    }
}
