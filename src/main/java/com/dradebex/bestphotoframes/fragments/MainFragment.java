/*
 * Shows the chosen frame over a photo the user picks, and saves the two together. The frame
 * drawable comes from the static AppConstant.imgID, which is read when the view is built. The
 * photo comes from the system content picker, and its result arrives in onActivityResult. Saving
 * renders the whole edit area, photo and frame together, into a bitmap and writes it as a JPEG
 * into the folder that MyWorkFragment lists, then asks AppLovin for an interstitial.
 */
package com.dradebex.bestphotoframes.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dradebex.bestphotoframes.R;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.dradebex.bestphotoframes.mywork.AppConstant;
import com.dradebex.bestphotoframes.mywork.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import landarix.ads.applovinmax.AppLovinAdManager;

public class MainFragment extends Fragment {
    /**
     * Request code that onActivityResult matches, so results meant for other requests are ignored.
     */
    static final int PICK_IMAGE = 1;
    View editArea;
    ImageView imgPhoto;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        // The fragment gets an empty arguments bundle, so getArguments() returns non-null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        editArea = rootView.findViewById(R.id.editArea);
        imgPhoto = rootView.findViewById(R.id.imgPhoto);
        ((ImageView) rootView.findViewById(R.id.imgFrame)).setImageResource(AppConstant.imgID);

        rootView.findViewById(R.id.btnPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        rootView.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });

        // The one-shot flag is cleared before the picker opens, so a later rebuild of the view
        // does not open it again.
        if (PhotoEditorApplication.showImagePicker) {
            PhotoEditorApplication.showImagePicker = false;
            pickImage();
        }
        return rootView;
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request's result or a result without a URI ends silently.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream. decodeStream returns null for data it cannot
        // decode, and passing null clears the photo.
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
            imgPhoto.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // Any failure to open or read the image is shown to the user as the exception's text.
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    // Writes what is shown, photo and frame, as a JPEG into the my-work folder
    private void saveImage() {
        // The bitmap matches the edit area's laid-out size, and draw renders the view tree into
        // it, so the file holds what is on screen.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));
        File folder = Utils.getWorkFolder(getActivity());
        // An existing folder is fine here; the result of mkdirs is not checked.
        folder.mkdirs();
        // A millisecond timestamp gives each save its own name, and name order then matches save
        // order.
        File file = new File(folder, "work_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 on a 0..100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(getActivity(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
        // The interstitial is requested whether the write succeeded or failed.
        AppLovinAdManager.getInstance().showInterstitial(false);
    }
}
