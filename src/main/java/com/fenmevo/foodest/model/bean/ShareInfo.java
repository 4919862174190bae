/*
 * A mutable bean that gathers the pieces of one share payload, all as strings set one at a time.
 * Nothing checks that a title or URL is present, so a field left unset is null.
 */
package com.fenmevo.foodest.model.bean;

/**
 * What a share sends: title, text, image and target URL.
 */
public class ShareInfo {
    private String title;
    private String content;
    private String imageUrl;
    /**
     * The link the share points to, separate from imageUrl, which points at the picture.
     */
    private String dstUrl;
    /**
     * Also holds an app name that the class comment leaves out; it is set and read like the other
     * fields.
     */
    private String appName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDstUrl() {
        return dstUrl;
    }

    public void setDstUrl(String dstUrl) {
        this.dstUrl = dstUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
