/*
 * A mutable request bean whose six fields are all strings, the show type included, so any numeric
 * or list value must be turned into text by the caller before it is set.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of a new show: images or video, its text, labels and the restaurant content it belongs to.
 */
public class ReqAddShow {
    private String contentId;
    private String description;
    /**
     * A single string, so several image URLs must be joined into one value before setting.
     * ResCommunityBase likewise keeps imgUrls as one string.
     */
    private String imageUrls;
    private String labels;
    /**
     * Held as text here, while ResCommunityBase reads showType back as an int.
     */
    private String showType;
    /**
     * Nothing here decides whether this or imageUrls is filled; both can be set or left null.
     */
    private String videoUrl;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
