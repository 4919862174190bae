/*
 * Holds one label record as mutable fields that are read and written through plain getters and
 * setters, with no validation and no derived values. The creation and modification moments are
 * each kept twice, as a Date and as a long, and the two forms are never synchronized. Selection,
 * necessity and order-value fields sit beside the record data, and any caller may set them freely.
 * toString renders every field, those three included, for logging or debugging.
 */
package com.fenmevo.foodest.model.response;

import java.util.Date;

public class ResLabelBase {

    private String id;
    /**
     * createDate and createTime are separate fields, and setting one leaves the other untouched. A
     * caller that fills only one sees null or 0 in the other.
     */
    private Date createDate;
    private Date modifyDate;
    private String title;
    private long createTime;
    private String block;
    private long modifyTime;
    /**
     * isHot, isHotSearch and the sequence fields are plain ints. Any value, negative ones
     * included, is stored unchanged, and a field that was never set reads as 0.
     */
    private int isHot;
    private int sequence;
    private int isHotSearch;
    private int searchSequece;

    private boolean isSelected;// 是否选中标识
    private boolean isNecessary;
    private int orderValue;

    /**
     * Leaves every reference field null, every number 0 and every boolean false until the setters
     * run.
     */
    public ResLabelBase() {
    }

    /**
     * Sets only the title, so new ResLabelBase("x") still has a null id and a sequence of 0.
     */
    public ResLabelBase(String title) {
        this.title = title;
    }

    /**
     * These boolean accessors follow the JavaBeans is/set pattern, so isNecessary and isSelected
     * expose properties named necessary and selected.
     */
    public boolean isNecessary() {
        return isNecessary;
    }

    public void setNecessary(boolean necessary) {
        isNecessary = necessary;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getIsHotSearch() {
        return isHotSearch;
    }

    public void setIsHotSearch(int isHotSearch) {
        this.isHotSearch = isHotSearch;
    }

    public int getSearchSequece() {
        return searchSequece;
    }

    public void setSearchSequece(int searchSequece) {
        this.searchSequece = searchSequece;
    }

    @Override
    public String toString() {
        return "ResLabelBase{" +
                "id='" + id + '\'' +
                ", createDate=" + createDate +
                ", modifyDate=" + modifyDate +
                ", title='" + title + '\'' +
                ", createTime=" + createTime +
                ", block='" + block + '\'' +
                ", modifyTime=" + modifyTime +
                ", isHot=" + isHot +
                ", sequence=" + sequence +
                ", isHotSearch=" + isHotSearch +
                ", searchSequece=" + searchSequece +
                ", isSelected=" + isSelected +
                ", isNecessary=" + isNecessary +
                ", orderValue=" + orderValue +
                '}';
    }
}
