/*
 * Scans the external MediaStore video table on a background thread and builds a list of Video
 * entries for files ending in .mp4, .mkv, .avi or .wmv. For each row, run issues a second query
 * for the thumbnail path, then fills the entry's title, path, size, duration and thumbnail. The
 * caller starts the thread and reads getVideoList once run has finished. The list is assigned only
 * inside run, so it stays null before then, when external storage is not mounted, or when the
 * query returns no cursor.
 */
package com.fenmevo.foodest.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenmevo.foodest.model.bean.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Video提供者
 */
public class VideoProvider extends Thread {
    private Context context;
    private List<Video> videoList;

    public VideoProvider(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            Uri originalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            // Null projection, selection and sort order fetch every column of every external video
            // row, in provider order.
            Cursor cursor = resolver.query(originalUri, null, null, null, null);
            if (cursor != null) {
                videoList = new ArrayList<>();
                // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is
                // skipped and the list stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                    // The row id is bound as the string argument of the video_id=? selection, so
                    // only this video's thumbnail rows match.
                    String[] selectionArgs = new String[]{"" + id};
                    String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
                    String selection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
                    // Stays empty when no thumbnail row exists or the thumbnail query returns
                    // null.
                    String uri_thumb = "";
                    Cursor thumbCursor = context.getApplicationContext().getContentResolver().query(
                            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, selection, selectionArgs, null);


                    if (thumbCursor != null) {
                        // Only the first matching thumbnail row is read.
                        if (thumbCursor.moveToFirst()) {
                            uri_thumb = thumbCursor.getString(thumbCursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
                        }
                        thumbCursor.close();
                    }

                    // 只保留常见视频格式，并在标题后加上扩展名
                    String endWiths = path.toLowerCase();
                    // The path is matched on its ending, checked in order mp4, mkv, avi,
                    // wmv. For example "/mp4/clip.avi" is titled with ".avi".
                    boolean isEnd = false;
                    Video model = null;
                    if (endWiths.endsWith(".mp4")){
                        title = title + ".mp4";
                        isEnd = true;
                    }else if (endWiths.endsWith(".mkv")){
                        title = title + ".mkv";
                        isEnd = true;
                    }else if (endWiths.endsWith(".avi")){
                        title = title + ".avi";
                        isEnd = true;
                    }else if (endWiths.endsWith(".wmv")){
                        title = title + ".wmv";
                        isEnd = true;
                    }
                    // Rows with any other extension are dropped.
                    if (isEnd == true){
                        model = new Video();
                        model.setTitle(title);
                        model.setPath(path);
                        model.setSize(size);
                        model.setDuration(duration);
                        model.setThumbnailPath(uri_thumb);
                        videoList.add(model);
                    }
                    // The cursor advances for kept and dropped rows alike.
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }

    }

    /**
     * Returns the same list instance that run fills, not a copy.
     */
    public List<Video> getVideoList() {
        return videoList;
    }
}
