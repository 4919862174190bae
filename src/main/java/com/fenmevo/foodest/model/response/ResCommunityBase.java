/*
 * A mutable bean for one post. It holds the author's id, name and avatar, the release time and
 * description, the media (an image URL string, or a video URL with a view count), labels, three
 * counters, two flags and two more strings. The counters are ints, while the release date and the
 * view count are longs. ReqAddShow carries the matching request fields, though there showType is a
 * string.
 */
package com.fenmevo.foodest.model.response;

/**
 * Shared shape of shows; showType 1 image, 2 video; imgUrls and labels are comma lists.
 */
public class ResCommunityBase {
    private String id;
    private String authorId;
    private String authorName;
    private String authorImg;
    /**
     * A long that is 0 when absent.
     */
    private long releaseDate;
    private String showDescription;
    /**
     * An unset showType stays 0, which matches neither value the class comment names, so neither
     * imgUrls nor videoUrl is selected by it.
     */
    private int showType;
    /**
     * split(",") turns "a.jpg,b.jpg" into two entries; an empty string gives one empty entry, not
     * zero.
     */
    private String imgUrls;
    private String videoUrl;
    /**
     * A long, unlike the int counters below.
     */
    private long videoViewsTotal;
    /**
     * Uses the same comma format as imgUrls, so the same empty-string split rule applies.
     */
    private String labels;
    /**
     * An int here, while ResComment uses a long for its like count.
     */
    private int likeTotal;
    private int commentTotal;
    private int collectionTotal;
    /**
     * liked and collected are separate from likeTotal and collectionTotal, so flipping a flag
     * leaves the count as it was unless the count is updated too.
     */
    private boolean liked;
    private boolean collected;
    /**
     * A string, not a boolean, so test it by its text value.
     */
    private String hot;
    /**
     * Free text with no values defined here.
     */
    private String actionSource;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getShowDescription() {
        return showDescription;
    }

    public void setShowDescription(String showDescription) {
        this.showDescription = showDescription;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getVideoViewsTotal() {
        return videoViewsTotal;
    }

    public void setVideoViewsTotal(long videoViewsTotal) {
        this.videoViewsTotal = videoViewsTotal;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(int collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getActionSource() {
        return actionSource;
    }

    public void setActionSource(String actionSource) {
        this.actionSource = actionSource;
    }
}
