/*
 * A mutable bean of three string fields that name an item, a kind of statistic and a user.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body counting a read or share of a content item.
 */
public class ReqCountInfo {
    private String contentId;
    /**
     * Free text; no constants in this class limit it.
     */
    private String statType;
    /**
     * Stays null unless set; no default is applied.
     */
    private String userId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
