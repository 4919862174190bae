// Stand-in for Umeng push's InAppMessageManager: holds the activity the splash opens.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {

    private static InAppMessageManager instance;

    String mainActivityPath;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void setMainActivityPath(String path) {
        this.mainActivityPath = path;
    }
}
