/*
 * Plain data holder for one fan or followed user, with six string fields and a getter and setter
 * for each. The class does no checking.
 */
package com.fenmevo.foodest.model.response;

/**
 * Shared shape of fans and followed users; phone is the paging cursor.
 */
public class ResFansBase {
    private String id;
    /**
     * id and userId are separate fields, and nothing here keeps them equal or related.
     */
    private String userId;
    private String name;
    private String coverImg;
    /**
     * focusStatus is a string, so compare it with equals rather than ==.
     */
    private String focusStatus;
    /**
     * Left as the reply gives it; a caller paging with it must handle null on the last or an empty
     * page.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
