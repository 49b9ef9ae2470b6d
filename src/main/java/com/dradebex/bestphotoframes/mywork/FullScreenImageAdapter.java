/*
 * Supplies a ViewPager with one full-screen image page per saved path. Each page is an ImageView
 * that is created, decoded and added to the container when the pager asks for it, and removed
 * again in destroyItem. The view itself serves as the page key, which is why isViewFromObject
 * compares by identity.
 */
package com.dradebex.bestphotoframes.mywork;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<String> imagePaths;

    public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgDisplay = new ImageView(activity);
        imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Decodes at full resolution, unlike the sampled thumbnails in the grid.
        imgDisplay.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
        container.addView(imgDisplay);
        return imgDisplay;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
