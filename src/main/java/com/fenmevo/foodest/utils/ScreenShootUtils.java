/*
 * Captures an Activity's window from its decor view's drawing cache, crops a region out of it, and
 * writes the result as a JPEG to one of three fixed paths. Each region has three static methods:
 * one to capture, one to save, and a wrapper (shoot, getPopBg, getEvaluateBg). The wrapper deletes
 * the target file, recreates it empty, captures, then saves. Each capture method enables and
 * builds the cache and destroys it before returning. When the cache comes back null, the capture
 * method returns the decoded default_img resource instead, so callers still get a bitmap, just not
 * a screenshot.
 */
package com.fenmevo.foodest.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.util_module.common.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * 屏幕截屏工具类
 */
public class ScreenShootUtils {

    /**
     * Each path belongs to one save method and its wrapper: evaluate to saveEvaluatePic and
     * getEvaluateBg, screen to savePic and shoot, pop to savePopPic and getPopBg.
     */
    public static final String EVALUATE_SHOOT_SAVE_PATH = "data/data/com.fenmevo.foodest/evaluate.jpg";
    public static final String SCREEN_SHOOT_SAVE_PATH = "data/data/com.fenmevo.foodest/screen.jpg";
    public static final String POP_SHOOT_SAVE_PATH = "data/data/com.fenmevo.foodest/pop.jpg";

    // 获取指定Activity去掉状态栏后的截屏
    public static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The cache has to be enabled and built before getDrawingCache is called, and
        // getDrawingCache may still return null, which the branch below handles.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取屏幕宽和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        Bitmap b = null;
        // The crop keeps the full width and drops the top statusBarHeight rows; on a 1080x1920
        // display with frame.top 72 it keeps rows 72 to 1919, a 1080x1848 bitmap. The rectangle
        // must fit inside the cache bitmap or createBitmap throws IllegalArgumentException.
        if (b1 != null) {
            // 去掉状态栏
            b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);
        } else {
            b = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.default_img);
        }

        // Frees the cache built above once the region has been taken from it.
        view.destroyDrawingCache();
        return b;
    }

    // 获取指定Activity从top开始、高215dp的截屏
    public static Bitmap takePopShot(Activity activity, int top) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap b1 = view.getDrawingCache();
        // 获取屏幕宽度
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        Bitmap b = null;
        if (b1 != null) {
            // The strip starts at row top, spans the full display width, and is as tall as dp2px
            // returns for 215; top plus that height must not exceed the cache height, or
            // createBitmap throws.
            b = Bitmap.createBitmap(b1, 0, top, width, DensityUtils.dp2px(activity, 215.0F));
        } else {
            b = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.default_img);
        }

        view.destroyDrawingCache();
        return b;
    }

    // 保存为jpg文件
    public static void savePic(Bitmap b) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(SCREEN_SHOOT_SAVE_PATH);
            if (null != fos) {
                // Compresses as JPEG with quality argument 0 straight into the stream, replacing
                // whatever the file held; a caught IOException is dropped, so nothing reaches the
                // caller.
                b.compress(Bitmap.CompressFormat.JPEG, 0, fos);
                fos.flush();
                fos.close();
            }
        } catch (IOException e) {
        } finally {
            // Closing again here covers the path where compress or flush threw before the close
            // above ran.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // 保存为jpg文件
    public static void savePopPic(Bitmap b) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(POP_SHOOT_SAVE_PATH);
            if (null != fos) {
                // Same write as savePic, but to POP_SHOOT_SAVE_PATH.
                b.compress(Bitmap.CompressFormat.JPEG, 0, fos);
                fos.flush();
                fos.close();
            }
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 获取弹出窗口背景图
     */
    public static void getPopBg(Activity activity, int top) {
        File file = new File(POP_SHOOT_SAVE_PATH);
        if (null == file) {
            return;
        }
        // Parent directories are made first because createNewFile below throws IOException when
        // the parent is missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // shoot
        Bitmap bitmap;
        // The old capture is deleted and an empty file created before any bitmap is written, so
        // the file exists even if the capture or the write then yields nothing.
        if (null != file && file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            // top is the row where the 215 dp strip begins; see takePopShot.
            bitmap = takePopShot(activity, top);
            savePopPic(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前屏幕的截图
     */
    public static void shoot(Activity activity) {
        Bitmap bitmap;
        File file = new File(SCREEN_SHOOT_SAVE_PATH);
        if (null == file) {
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        //shoot
        if (null != file && file.exists()) {
            file.delete();
        }

        // Same delete, create, capture, save order as getPopBg, here with the full screen minus
        // the status bar.
        try {
            file.createNewFile();
            bitmap = takeScreenShot(activity);
            savePic(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // -------------------------------------------------- 提交评语 ----------------------------------------------------

    // 获取指定Activity右侧评语区域的截屏
    public static Bitmap takeEvaluateShot(Activity activity) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap b1 = view.getDrawingCache();
        // 获取屏幕宽和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        Bitmap b = null;
        if (b1 != null) {
            // Takes a strip 134 dp wide and 504 dp tall, flush with the right edge and starting 84
            // dp down, each size converted by dp2px; if dp2px gives 402 for 134 on a 1080-wide
            // display, the strip starts at x 678.
            b = Bitmap.createBitmap(b1, width - DensityUtils.dp2px(activity, 134.0F), DensityUtils.dp2px(activity, 84.0F), DensityUtils.dp2px(activity, 134.0F), DensityUtils.dp2px(activity, 504.0F));
        } else {
            b = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.default_img);
        }

        view.destroyDrawingCache();
        return b;
    }

    // 保存为jpg文件
    public static void saveEvaluatePic(Bitmap b) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(EVALUATE_SHOOT_SAVE_PATH);
            if (null != fos) {
                b.compress(Bitmap.CompressFormat.JPEG, 0, fos);
                fos.flush();
                fos.close();
            }
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 获取评语区域背景图
     */
    public static void getEvaluateBg(Activity activity) {
        File file = new File(EVALUATE_SHOOT_SAVE_PATH);
        if (null == file) {
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // shoot
        Bitmap bitmap;
        if (null != file && file.exists()) {
            file.delete();
        }

        // Same order as getPopBg, writing the right-side strip to EVALUATE_SHOOT_SAVE_PATH.
        try {
            file.createNewFile();
            bitmap = takeEvaluateShot(activity);
            saveEvaluatePic(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
