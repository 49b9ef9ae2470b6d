// Stand-in for the Google Mobile Ads SDK's MediaContent: a test ad's media, a grey image and no video.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        return false;
    }

    public Drawable getMainImage() {
        return new ColorDrawable(Color.GRAY);
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
