/*
 * Holds one author's profile as a mutable JavaBean: ten private fields, each read and written only
 * through its own getter and setter, plus a toString that lists every field. Nothing validates or
 * copies the values, so a setter stores exactly what it is given, including null, and an unset
 * field keeps the Java default (null for strings, 0 for the counts and leve).
 */
package com.fenmevo.foodest.model.response;

public class ResColumnAuthor {

    private String authenticateName;
    private String imgBg;
    private String sign;
    /**
     * contentNum and focusNum are long, so counts above Integer.MAX_VALUE fit without overflow.
     */
    private long contentNum;
    private int leve;
    private String authorId;
    private String authorName;
    /**
     * focusStatus is a String rather than a boolean, so this class neither checks nor limits the
     * values it takes.
     */
    private String focusStatus;
    private String imgCover;
    private long focusNum;

    public String getAuthenticateName() {
        return authenticateName;
    }

    public void setAuthenticateName(String authenticateName) {
        this.authenticateName = authenticateName;
    }

    public String getImgBg() {
        return imgBg;
    }

    public void setImgBg(String imgBg) {
        this.imgBg = imgBg;
    }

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

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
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

    @Override
    public String toString() {
        // Built by string concatenation, so a null string field prints as the word null inside the
        // quotes, e.g. authorName='null', which looks like a real name; numeric fields print
        // unquoted.
        return "ResColumnAuthor{" +
                "authenticateName='" + authenticateName + '\'' +
                ", imgBg='" + imgBg + '\'' +
                ", sign='" + sign + '\'' +
                ", contentNum=" + contentNum +
                ", leve=" + leve +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", focusStatus='" + focusStatus + '\'' +
                ", imgCover='" + imgCover + '\'' +
                ", focusNum=" + focusNum +
                '}';
    }
}
