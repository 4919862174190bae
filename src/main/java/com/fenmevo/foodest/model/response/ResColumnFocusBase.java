/*
 * Carries one column's data merged with its author's profile as a mutable bean, and is the shared
 * shape for ResColumnDefault, ResColumnFocus, ResColumnFresh and ResColumnHot, which extend it
 * without adding members. Every field is private and reached only through its getter and setter.
 * Setters store values unchecked, so nulls pass through and unset numbers stay 0.
 */
package com.fenmevo.foodest.model.response;

public class ResColumnFocusBase {

    private String sign;
    private long contentNum;
    /**
     * recommend, like contentNum and focusNum, is a long count with no bounds check, so negative
     * values are accepted as given.
     */
    private long recommend;
    private String authorName;
    private String imgCover;
    private long focusNum;
    private String authenticateName;
    /**
     * columId is spelled this way in the field, getter and setter alike, so any mapping keyed on
     * the property name must use columId.
     */
    private String columId;
    private String identity;
    private int leve;
    private String authorId;
    private String imgBg;
    private String focusStatus;
    private String summary;
    /**
     * releaseDate is stored as a bare long and never converted here; an unset value reads as 0,
     * which this class cannot tell apart from a deliberately set 0.
     */
    private long releaseDate;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getContentNum() {
        return contentNum;
    }

    public void setContentNum(long contentNum) {
        this.contentNum = contentNum;
    }

    public long getRecommend() {
        return recommend;
    }

    public void setRecommend(long recommend) {
        this.recommend = recommend;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getImgCover() {
        return imgCover;
    }

    public void setImgCover(String imgCover) {
        this.imgCover = imgCover;
    }

    public long getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(long focusNum) {
        this.focusNum = focusNum;
    }

    public String getAuthenticateName() {
        return authenticateName;
    }

    public void setAuthenticateName(String authenticateName) {
        this.authenticateName = authenticateName;
    }

    public String getColumId() {
        return columId;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getLeve() {
        return leve;
    }

    public void setLeve(int leve) {
        this.leve = leve;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getImgBg() {
        return imgBg;
    }

    public void setImgBg(String imgBg) {
        this.imgBg = imgBg;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    @Override
    public String toString() {
        // The prefix ResColumnFocusBase is fixed text and the subclasses inherit this method, so a
        // ResColumnHot instance also prints as ResColumnFocusBase{...}; the printout alone does
        // not show which subclass it came from. Fields print in declaration order.
        return "ResColumnFocusBase{" +
                "sign='" + sign + '\'' +
                ", contentNum=" + contentNum +
                ", recommend=" + recommend +
                ", authorName='" + authorName + '\'' +
                ", imgCover='" + imgCover + '\'' +
                ", focusNum=" + focusNum +
                ", authenticateName='" + authenticateName + '\'' +
                ", columId='" + columId + '\'' +
                ", identity='" + identity + '\'' +
                ", leve=" + leve +
                ", authorId='" + authorId + '\'' +
                ", imgBg='" + imgBg + '\'' +
                ", focusStatus='" + focusStatus + '\'' +
                ", summary='" + summary + '\'' +
                ", releaseDate=" + releaseDate +
                '}';
    }
}
