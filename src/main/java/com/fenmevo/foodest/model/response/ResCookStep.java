/*
 * Holds one cooking step of a recipe detail: id, owning contentId, an image link, a description
 * and an int sequence, all read and written through unchecked accessors. toString prints all five
 * fields.
 */
package com.fenmevo.foodest.model.response;

/**
 * Desc 菜谱详情：烹饪步骤实体
 */
public class ResCookStep {
    private String id;          //String *    主键
    private String contentId;   //String *    文章ID
    private String sImageUrl; //String *  步骤图片链接
    private String sDescription; //String * 步骤描述
    /**
     * An int defaulting to 0, so a step never given a sequence shares 0 with any other unset step.
     */
    private int sSequence; //int      步骤排序


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }



    /**
     * Like the other s-prefixed accessors, java.beans.Introspector reads this as the property
     * SImageUrl, not sImageUrl.
     */
    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getSDescription() {
        return sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public int getSSequence() {
        return sSequence;
    }

    public void setSSequence(int sSequence) {
        this.sSequence = sSequence;
    }

    @Override
    public String toString() {
        return "ResCookStep{" +
                "id='" + id + '\'' +
                ", contentId='" + contentId + '\'' +
                ", sImageUrl='" + sImageUrl + '\'' +
                ", sDescription='" + sDescription + '\'' +
                ", sSequence=" + sSequence +
                '}';
    }
}
