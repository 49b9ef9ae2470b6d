package com.dradebex.bestphotoframes.mywork;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Utils {
    private Activity activity;

    public Utils(Activity activity) {
        this.activity = activity;
    }

    // The folder the editor saves the works into
    public static File getWorkFolder(Activity activity) {
        return new File(activity.getExternalFilesDir(null), "MyWork");
    }

    // The saved works, oldest first (their names hold the time they were saved)
    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<>();
        File[] files = getWorkFolder(activity).listFiles();
        if (files == null) {
            return filePaths;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        return filePaths;
    }
}
