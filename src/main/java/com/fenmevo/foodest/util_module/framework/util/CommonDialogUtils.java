/*
 * Shows and hides a single progress dialog, which is created on first use and reused by later
 * calls.
 */
package com.fenmevo.foodest.util_module.framework.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 网络请求时的加载框
 */
public class CommonDialogUtils {

    private ProgressDialog mProgressDialog;

    public void showProgress(Activity activity) {
        showProgress(activity, "加载中...");
    }

    public void showProgress(Activity activity, String msg) {
        // No dialog is shown for a null activity or one that is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // The dialog is bound to the first activity passed in; later calls with another
            // activity reuse this dialog.
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing if no dialog was made or if it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
