/*
 * Holds one user's profile data: counts of shows, fans and follows, two images, a name, a
 * signature, an id, a follow status and two int state codes. All members are plain accessors with
 * no validation, and toString prints every field in declaration order.
 */
package com.fenmevo.foodest.model.response;

public class ResOtherUserInfo {

    /**
     * The counts are longs, so they read as 0 when unset and can hold values past the int range.
     */
    private long showNum;
    private long fansNum;
    private String coverImg;
    private String personalSignature;
    private String name;
    private String id;
    /**
     * focusStatus is a String, unlike the int state codes below, and its values are not checked
     * here.
     */
    private String focusStatus;
    private long focusNum;
    private String imgBg;// 背景图
    /**
     * anchor and authenticState are ints. Any value is stored as is, and an unset field reads as
     * 0.
     */
    private int anchor;// 主播标识
    private int authenticState;// 用户认证状态

    public long getShowNum() {
        return showNum;
    }

    public void setShowNum(long showNum) {
        this.showNum = showNum;
    }

    /**
     * The accessors appear in a different order from the fields, while toString follows field
     * order.
     */
    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public int getAuthenticState() {
        return authenticState;
    }

    public void setAuthenticState(int authenticState) {
        this.authenticState = authenticState;
    }

    public String getImgBg() {
        return imgBg;
    }

    public void setImgBg(String imgBg) {
        this.imgBg = imgBg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(long focusNum) {
        this.focusNum = focusNum;
    }

    @Override
    public String toString() {
        // Strings are quoted and nulls print as null, so before a name is set the output shows
        // name='null'.
        return "ResOtherUserInfo{" +
                "showNum=" + showNum +
                ", fansNum=" + fansNum +
                ", coverImg='" + coverImg + '\'' +
                ", personalSignature='" + personalSignature + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", focusStatus='" + focusStatus + '\'' +
                ", focusNum=" + focusNum +
                ", imgBg='" + imgBg + '\'' +
                ", anchor=" + anchor +
                ", authenticState=" + authenticState +
                '}';
    }
}
