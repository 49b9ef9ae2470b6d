/*
 * Feeds a grid one padded image per frame drawable id, in array order. getItem returns the id
 * boxed as an Integer, and getItemId returns the position.
 */
package com.dradebex.bestphotoframes.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Adapter_grid extends BaseAdapter {
    private Context context;
    private int[] frameIds;

    public Adapter_grid(Context context, int[] frameIds) {
        this.context = context;
        this.frameIds = frameIds;
    }

    @Override
    public int getCount() {
        return frameIds.length;
    }

    @Override
    public Object getItem(int position) {
        return frameIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView from the grid is reused; otherwise a new one is created.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(8, 8, 8, 8);
        // The array entry at this position must be a valid drawable id.
        imageView.setImageResource(frameIds[position]);
        return imageView;
    }
}
