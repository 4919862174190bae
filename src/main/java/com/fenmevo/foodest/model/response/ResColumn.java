/*
 * Mutable model that holds string fields for fans, summary, follow status, id, title, author,
 * images and username, an int recommend value and a boolean selection flag, with accessors and a
 * toString. It does no checking of its own, so every rule about these values lies with the code
 * that fills and reads them.
 */
package com.fenmevo.foodest.model.response;

/**
 * 栏目实体类
 */
public class ResColumn {

    /**
     * fansNum is a String, so sorting or summing it needs parsing first: compared as text, "1000"
     * sorts before "900".
     */
    private String fansNum;//粉丝数
    private String abs;//摘要

    /**
     * 关注状态
     */
    private String focus_status;

    /**
     * 选中标识
     */
    private boolean isSelected;

    /**
     * These field names use underscores, and the accessors keep them, as in getColum_id and
     * setAuthor_id.
     */
    private String colum_id;
    /**
     * recommend is the only int field; if it is never set, it reads 0.
     */
    private int recommend;
    private String title;
    private String author_id;
    private String img_cover;
    private String img_bg;
    private String username;//用户名

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getFocus_status() {
        return focus_status;
    }

    public void setFocus_status(String focus_status) {
        this.focus_status = focus_status;
    }

    /**
     * The boolean accessors are isSelected and setSelected, and the field itself is also named
     * isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getColum_id() {
        return colum_id;
    }

    public void setColum_id(String colum_id) {
        this.colum_id = colum_id;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getImg_cover() {
        return img_cover;
    }

    public void setImg_cover(String img_cover) {
        this.img_cover = img_cover;
    }

    public String getImg_bg() {
        return img_bg;
    }

    public void setImg_bg(String img_bg) {
        this.img_bg = img_bg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // toString omits fansNum and abs, and it prints focus_status and isSelected after the
        // other fields, which is not their declaration order.
        return "ResColumn{" +
                "colum_id='" + colum_id + '\'' +
                ", recommend=" + recommend +
                ", title='" + title + '\'' +
                ", author_id='" + author_id + '\'' +
                ", img_cover='" + img_cover + '\'' +
                ", img_bg='" + img_bg + '\'' +
                ", username='" + username + '\'' +
                ", focus_status='" + focus_status + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
