/*
 * A mutable bean of three strings for one category: an id, a title and a cover image.
 */
package com.fenmevo.foodest.model.response;

/**
 * One video category.
 */
public class ResCategoryVideo {
    /**
     * Text even when it looks numeric, so compare ids with equals, not ==.
     */
    private String id;
    private String title;
    private String coverImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
