/*
 * A plain mutable bean for one chat line: a numeric type plus a sender name and text, all set
 * through setters after construction.
 */
package com.fenmevo.foodest.model.bean;

/**
 * One live-room chat line; contentType 1 plain, 2 own message, 3 name and message.
 */
public class LiveImModel {
    /**
     * Left unset this is 0, which is none of the values the class comment lists.
     */
    private int contentType;
    private String name;
    private String content;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
