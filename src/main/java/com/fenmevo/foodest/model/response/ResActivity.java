/*
 * Mutable model with string, int, long and integer-list fields, each exposed through a getter and
 * a setter, plus a toString that lists every field in declaration order. It does no parsing or
 * checking of its own, so every rule about these values lies with the code that fills and reads
 * them.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

public class ResActivity {
    /**
     * No field has an initializer, so any value that is never set stays at Java's default: null
     * for the strings and lists, and 0 for the ints and the long.
     */
    private String id;
    /**
     * createDate and modifyDate are strings, while tCreateDate and tModifyDate further down are
     * integer lists; the two pairs are separate fields, and nothing here keeps them in step.
     */
    private String createDate;
    private String modifyDate;
    private String tId;
    private String tTitle;
    private String tImgCover;
    private String tLabel;
    /**
     * tBtnStatus, tBtnType, tStatus and tIsDel are plain ints, so an absent value cannot be told
     * apart from an explicit 0.
     */
    private int tBtnStatus;
    private int tBtnType;
    private String tBtnName;
    private String tBtnUrl;
    private int tStatus;
    private int tIsDel;
    private String tContent;
    /**
     * This field is a long, so it can hold values past the int range, such as 3000000000, which
     * would overflow an int.
     */
    private long tReleaseDate;
    /**
     * commentNum changes only through its setter; nothing in this class updates it.
     */
    private int commentNum;
    private String tDescription;
    /**
     * These are lists of Integer, so single elements may be null, and each list itself is null
     * until it is set.
     */
    private List<Integer> tCreateDate;
    private List<Integer> tModifyDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * The accessors capitalize the letter after the t prefix: field tId is read by getTId and
     * written by setTId, and the other t fields follow the same pattern.
     */
    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getTTitle() {
        return tTitle;
    }

    public void setTTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public String getTImgCover() {
        return tImgCover;
    }

    public void setTImgCover(String tImgCover) {
        this.tImgCover = tImgCover;
    }

    public String getTLabel() {
        return tLabel;
    }

    public void setTLabel(String tLabel) {
        this.tLabel = tLabel;
    }

    public int getTBtnStatus() {
        return tBtnStatus;
    }

    public void setTBtnStatus(int tBtnStatus) {
        this.tBtnStatus = tBtnStatus;
    }

    public String getTBtnName() {
        return tBtnName;
    }

    public void setTBtnName(String tBtnName) {
        this.tBtnName = tBtnName;
    }

    public int getTBtnType() {
        return tBtnType;
    }

    public void setTBtnType(int tBtnType) {
        this.tBtnType = tBtnType;
    }

    public String getTBtnUrl() {
        return tBtnUrl;
    }

    public void setTBtnUrl(String tBtnUrl) {
        this.tBtnUrl = tBtnUrl;
    }

    public int getTStatus() {
        return tStatus;
    }

    public void setTStatus(int tStatus) {
        this.tStatus = tStatus;
    }

    public int getTIsDel() {
        return tIsDel;
    }

    public void setTIsDel(int tIsDel) {
        this.tIsDel = tIsDel;
    }

    public String getTContent() {
        return tContent;
    }

    public void setTContent(String tContent) {
        this.tContent = tContent;
    }

    public long getTReleaseDate() {
        return tReleaseDate;
    }

    public void setTReleaseDate(long tReleaseDate) {
        this.tReleaseDate = tReleaseDate;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getTDescription() {
        return tDescription;
    }

    public void setTDescription(String tDescription) {
        this.tDescription = tDescription;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also show up in this object.
     */
    public List<Integer> getTCreateDate() {
        return tCreateDate;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setTCreateDate(List<Integer> tCreateDate) {
        this.tCreateDate = tCreateDate;
    }

    public List<Integer> getTModifyDate() {
        return tModifyDate;
    }

    public void setTModifyDate(List<Integer> tModifyDate) {
        this.tModifyDate = tModifyDate;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, for example [1, 2, 3], and null fields print as
        // null.
        return "ResActivity{" +
                "id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                ", tId='" + tId + '\'' +
                ", tTitle='" + tTitle + '\'' +
                ", tImgCover='" + tImgCover + '\'' +
                ", tLabel='" + tLabel + '\'' +
                ", tBtnStatus=" + tBtnStatus +
                ", tBtnType=" + tBtnType +
                ", tBtnName='" + tBtnName + '\'' +
                ", tBtnUrl='" + tBtnUrl + '\'' +
                ", tStatus=" + tStatus +
                ", tIsDel=" + tIsDel +
                ", tContent='" + tContent + '\'' +
                ", tReleaseDate=" + tReleaseDate +
                ", commentNum=" + commentNum +
                ", tDescription='" + tDescription + '\'' +
                ", tCreateDate=" + tCreateDate +
                ", tModifyDate=" + tModifyDate +
                '}';
    }
}
