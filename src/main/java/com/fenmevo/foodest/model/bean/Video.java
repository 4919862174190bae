/*
 * A plain mutable bean for one video entry. It has text fields for the title, the file path and
 * the thumbnail path, and long fields for size and duration that start at 0.
 */
package com.fenmevo.foodest.model.bean;

/**
 * A local video found by VideoProvider; duration in milliseconds, size in bytes.
 */
public class Video {
    private String title;
    private String path;
    private long size;
    /**
     * Stored as a long: at millisecond resolution an int would overflow after about 24.8 days.
     */
    private long duration;
    /**
     * Separate from path, which names the video file itself; it stays null if never set.
     */
    private String thumbnailPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
