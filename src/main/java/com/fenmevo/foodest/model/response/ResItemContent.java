/*
 * Plain data holder for the detail of one content item. It is one flat set of private fields, each
 * with a getter and setter, plus two nested holders for the like and show summaries. Article,
 * video and shop fields sit side by side, so fields a reply does not fill keep Java defaults: null
 * for strings and nested objects, 0 or false for numbers and flags. ResItemCookBanner,
 * ResItemEvaluatingBanner and ResItemPraiseFood extend it without adding anything.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

/**
 * Detail of one content item; restaurants also carry shop fields and the users who liked or showed it.
 */
public class ResItemContent {
    /**
     * ResItemIndexBase and ResMsg also have a contentId field with the same name and type.
     */
    private String contentId;
    private String title;
    private String summary;
    private String coverImg;
    private String bgImg;
    /**
     * newsContent is kept as one string; nothing here splits or parses its body.
     */
    private String newsContent;
    private String label;
    private String authorId;
    private String authorName;
    /**
     * ResItemIndexBase keeps the author picture in authorImg instead, so mapping between the two
     * must rename the field.
     */
    private String authorCoverImg;
    private String authenticateName;
    /**
     * authorLeve is an int, so an absent level reads 0, not null.
     */
    private int authorLeve;
    /**
     * releaseDate is a long with no unit stated in this class; convert it only where its unit is
     * known.
     */
    private long releaseDate;
    /**
     * The four totals are longs, so counts beyond the int range still fit, and a missing total
     * reads 0.
     */
    private long readTotal;
    /**
     * This likeTotal is separate from userLikedModel.likeTotal, and this class keeps neither in
     * step with the other.
     */
    private long likeTotal;
    private long commentTotal;
    private long collectionTotal;
    /**
     * recommend defaults to false when the reply omits it.
     */
    private boolean recommend;
    /**
     * contentType and textType are strings while topicType is an int, so compare the first two
     * with equals, not ==.
     */
    private String contentType;
    private String textType;
    private int topicType;
    private String videoUrl;
    private String videoDescription;
    /**
     * The shop fields from shopName to special are all strings, including price, lat and lng. A
     * caller that does arithmetic or places a location must parse them and handle null or
     * non-numeric text.
     */
    private String shopName;
    private String address;
    private String phone;
    private String price;
    private String workTime;
    private String lat;
    private String lng;
    private String shopImg;
    private String tips;
    private String giftImgUrl;
    private String reLevel;
    private String reComment;
    private String reContent;
    private String special;
    /**
     * Both summary objects are null until set, so reach into them only after a null check.
     */
    private UserLikedModelBeanX userLikedModel;
    private UserShowModelBeanX userShowModel;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getAuthorCoverImg() {
        return authorCoverImg;
    }

    public void setAuthorCoverImg(String authorCoverImg) {
        this.authorCoverImg = authorCoverImg;
    }

    public String getAuthenticateName() {
        return authenticateName;
    }

    public void setAuthenticateName(String authenticateName) {
        this.authenticateName = authenticateName;
    }

    public int getAuthorLeve() {
        return authorLeve;
    }

    public void setAuthorLeve(int authorLeve) {
        this.authorLeve = authorLeve;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public long getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(long readTotal) {
        this.readTotal = readTotal;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public long getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(long commentTotal) {
        this.commentTotal = commentTotal;
    }

    public long getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(long collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public String getReLevel() {
        return reLevel;
    }

    public void setReLevel(String reLevel) {
        this.reLevel = reLevel;
    }

    public String getReComment() {
        return reComment;
    }

    public void setReComment(String reComment) {
        this.reComment = reComment;
    }

    public String getReContent() {
        return reContent;
    }

    public void setReContent(String reContent) {
        this.reContent = reContent;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public UserLikedModelBeanX getUserLikedModel() {
        return userLikedModel;
    }

    public void setUserLikedModel(UserLikedModelBeanX userLikedModel) {
        this.userLikedModel = userLikedModel;
    }

    public UserShowModelBeanX getUserShowModel() {
        return userShowModel;
    }

    public void setUserShowModel(UserShowModelBeanX userShowModel) {
        this.userShowModel = userShowModel;
    }

    /**
     * Like summary. likeTotal is a count of its own, and the list holds only the covers sent with
     * it, so likeTotal and the list size are not tied; for example, likeTotal 120 can arrive with
     * five covers.
     */
    public static class UserLikedModelBeanX {
        private long likeTotal;
        /**
         * Null until set; the getter returns the stored list itself, so changes made through it
         * show in this object.
         */
        private List<UserLikedModelBean> userLikedModel;

        public long getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(long likeTotal) {
            this.likeTotal = likeTotal;
        }

        public List<UserLikedModelBean> getUserLikedModel() {
            return userLikedModel;
        }

        public void setUserLikedModel(List<UserLikedModelBean> userLikedModel) {
            this.userLikedModel = userLikedModel;
        }

        /**
         * One liking user, carrying only a cover image address.
         */
        public static class UserLikedModelBean {
            private String userCover;

            public String getUserCover() {
                return userCover;
            }

            public void setUserCover(String userCover) {
                this.userCover = userCover;
            }
        }
    }

    /**
     * Show summary, built like the like summary: showTotal and the userShowModel list are set
     * independently of each other.
     */
    public static class UserShowModelBeanX {
        private long showTotal;
        private List<UserShowModelBean> userShowModel;

        public long getShowTotal() {
            return showTotal;
        }

        public void setShowTotal(long showTotal) {
            this.showTotal = showTotal;
        }

        public List<UserShowModelBean> getUserShowModel() {
            return userShowModel;
        }

        public void setUserShowModel(List<UserShowModelBean> userShowModel) {
            this.userShowModel = userShowModel;
        }

        /**
         * One showing user, carrying only a cover image address.
         */
        public static class UserShowModelBean {
            private String userCover;

            public String getUserCover() {
                return userCover;
            }

            public void setUserCover(String userCover) {
                this.userCover = userCover;
            }
        }
    }
}
