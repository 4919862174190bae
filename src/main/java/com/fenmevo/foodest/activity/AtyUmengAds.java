/*
 * Umeng splash in-app message activity that sets MainActivity as the message manager's main
 * activity path before running the base pretreatment.
 */
package com.fenmevo.foodest.activity;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

public class AtyUmengAds extends UmengSplashMessageActivity {
    @Override
    public boolean onCustomPretreatment(){
        InAppMessageManager.getInstance(this).setMainActivityPath("com.fenmevo.foodest.activity.MainActivity");
        return super.onCustomPretreatment();
    }
}
