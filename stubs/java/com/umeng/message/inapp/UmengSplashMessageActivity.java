// Stand-in for Umeng push's splash-ad activity: no ad, opens the main activity path at once.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            String path = InAppMessageManager.getInstance(this).mainActivityPath;
            if (path != null) {
                startActivity(new Intent().setClassName(this, path));
            }
        }
        finish();
    }

    public boolean onCustomPretreatment() {
        return false;
    }
}
