/*
 * Plain data holder for a recipe category decoded from a reply. It has seven private fields, each
 * read and written through its own getter and setter, with no checks or logic between them.
 */
package com.fenmevo.foodest.model.response;

/**
 * Shared shape of recipe categories; level-2 ones name their parent in parentId.
 */
public class ResCookBookBase {
    private String id;
    private String title;
    private String imgUrl;
    private String imgBgUrl;
    private String parentId;
    /**
     * orderValue is an int, so a reply that omits it leaves 0 rather than null; nothing in this
     * class sorts by it.
     */
    private int orderValue;
    /**
     * selected starts false and changes only through setSelected; no other member of this class
     * reads or writes it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgBgUrl() {
        return imgBgUrl;
    }

    public void setImgBgUrl(String imgBgUrl) {
        this.imgBgUrl = imgBgUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
