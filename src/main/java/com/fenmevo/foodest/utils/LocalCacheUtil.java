/*
 * Offline cache kept in static state. JSON strings go into one private SharedPreferences file
 * under the caller's key, and bitmaps are written as PNG files in a bmps directory beside the
 * app's files directory. init must run first, because every other method reads mContext or bmpDir.
 * Image files for URLs are named by the MD5 hex of the URL without its query string, so saveBitmap
 * and getLocalImageUrl map the same URL to the same file.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 离线缓存：接口返回的json存在SharedPreferences中，图片存在应用数据目录的bmps下。
 * 使用前须先调用init。
 */
public class LocalCacheUtil {

    private static final String JSON_FILE_NAME = "local_cache";

    private static Context mContext;

    /**
     * 即 data/data/com.fenmevo.foodest/bmps
     */
    private static File bmpDir;

    public static void init(Context context) {
        // Keeps the application context, so the static field does not hold on to an Activity.
        mContext = context.getApplicationContext();
        // The parent of getFilesDir is the app's private data directory, so bmps sits beside
        // files, not inside it.
        bmpDir = new File(mContext.getFilesDir().getParentFile(), "bmps");
    }

    public static void saveJson(String key, String json) {
        SharedPreferences.Editor edit = mContext.getSharedPreferences(JSON_FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(key, json);
        // apply writes to disk in the background and returns at once; a following getJson still
        // sees the new value from memory.
        edit.apply();
    }

    public static String getJson(String key) {
        // A missing key yields an empty string.
        return mContext.getSharedPreferences(JSON_FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 以图片地址(去掉?后的参数)为键保存图片，离线时由getLocalImageUrl取回。
     */
    public static void saveBitmap(String url, Bitmap bitmap) {
        // Null or empty URLs and null bitmaps are ignored without any report.
        if (TextUtils.isEmpty(url) || bitmap == null)
            return;
        writeBitmap(bitmap, new File(bmpDir, keyOf(url)));
    }

    /**
     * Same as saveBitmap.
     */
    public static void saveImg(String url, Bitmap bitmap) {
        saveBitmap(url, bitmap);
    }

    /**
     * 返回url对应的本地文件路径，调用者在前面加"file://"。
     */
    public static String getLocalImageUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        // Only builds the path; the file exists only if the image was saved earlier.
        return new File(bmpDir, keyOf(url)).getAbsolutePath();
    }

    /**
     * 按文件名保存为png，返回文件的绝对路径。
     */
    public static String saveBmp(Bitmap bitmap, String name) {
        // The name is used as is, unlike saveBitmap, which hashes a URL.
        File file = new File(bmpDir, name);
        writeBitmap(bitmap, file);
        return file.getAbsolutePath();
    }

    /**
     * path可以是文件名(在bmps下)或完整路径；文件不存在时返回null。
     */
    public static Bitmap getBitmap(String path) {
        // Tries the path as given first, then as a name inside bmps.
        File file = new File(path);
        if (!file.exists())
            file = new File(bmpDir, path);
        if (!file.exists())
            return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 删除文件或整个目录，删除了东西时返回true。
     */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists())
            return false;
        // listFiles is null for plain files, so only directories have their children removed
        // first; File.delete can remove a directory only once it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Results for children are ignored; the return value reflects only whether the
                // top-level path was deleted.
                delete(child);
            }
        }
        return file.delete();
    }

    private static void writeBitmap(Bitmap bitmap, File file) {
        // Creates bmps on the first write.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String keyOf(String url) {
        // Strips the query, so URLs that differ only in parameters share one file: "a.jpg?w=100"
        // and "a.jpg?w=200" both key to the hash of "a.jpg".
        if (url.contains("?"))
            url = url.substring(0, url.indexOf("?"));
        try {
            return Encrypt.hexDigest("MD5", url);
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
