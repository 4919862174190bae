/*
 * Crops a region of an Activity's window from its drawing cache and saves it as a JPEG at a fixed
 * path, replacing the previous capture. shoot calls takeShareShot and stops if no cached bitmap
 * was available.
 */
package com.fenmevo.foodest.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * 签到分享图的截屏工具类
 */
public class ScreenShareShootUtils {

    /**
     * 每次截图都覆盖这个文件，上传分享图时读取它
     */
    public static final String SHARE_SHOOT_SAVE_PATH = "data/data/com.fenmevo.foodest/share.jpg";

    // 截取窗口中从(x, y)开始、宽width高height的区域
    public static Bitmap takeShareShot(Activity activity, int x, int y, int width, int height) {
        View view = activity.getWindow().getDecorView();
        // The drawing cache is enabled and built to get a bitmap of the whole decor view, then
        // destroyed once the crop has been taken.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        Bitmap b = null;
        if (b1 != null) {
            // x + width and y + height must lie within the cached window bitmap, or createBitmap
            // throws IllegalArgumentException.
            b = Bitmap.createBitmap(b1, x, y, width, height);
        }
        view.destroyDrawingCache();
        return b;
    }

    /**
     * 截取区域并保存为jpg
     */
    public static void shoot(Activity activity, int x, int y, int width, int height) {
        File file = new File(SHARE_SHOOT_SAVE_PATH);
        // Creates the parent directory when it is missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = takeShareShot(activity, x, y, width, height);
        if (bitmap == null) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Written as JPEG at quality 90; each call overwrites the same file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
