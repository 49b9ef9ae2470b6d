package com.dradebex.bestphotoframes.app;

import android.app.Application;
import android.graphics.Typeface;

public class PhotoEditorApplication extends Application {
    public static Typeface FontDefault;
    // The editor asks for a photo when this is set, and clears it
    public static boolean showImagePicker = false;
    // Set once the loader has been passed; a recreated activity's loader then passes by itself
    public static boolean onCreatedShowed = false;
    // Set by the exit paths; while set, coming back shows no on-resume ad
    public static boolean onResumeFlag = false;

    @Override
    public void onCreate() {
        super.onCreate();
        FontDefault = Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
