/*
 * Holds one nutrition row of a recipe detail: id, owning contentId, name and amount as text, an
 * int proportion and an int sequence. Values pass through the accessors unchanged, and toString
 * prints all six fields.
 */
package com.fenmevo.foodest.model.response;

/**
 * Desc 菜谱详情：菜谱营养参数列表实体
 */
public class ResCookNutrition  {

    private String id;          //String *    主键
    private String contentId;   //String *    文章ID
    private String nName;       //String *    参数名
    private String nComponent;  //String *    参数含量
    /**
     * Stored as given with no range check, so a caller can set 150 or -1 and get it back.
     */
    private int nProportion;    //int *       进度条比例
    private int nSequence;      //int *       参数配料排序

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
     * Under java.beans.Introspector rules, getNName names the property NName, because its first
     * two letters are capitals, while the field is nName. Bean-based and field-based tools
     * therefore see different names.
     */
    public String getNName() {
        return nName;
    }

    public void setNName(String nName) {
        this.nName = nName;
    }

    public String getNComponent() {
        return nComponent;
    }

    public void setNComponent(String nComponent) {
        this.nComponent = nComponent;
    }

    public int getNProportion() {
        return nProportion;
    }

    public void setNProportion(int nProportion) {
        this.nProportion = nProportion;
    }

    public int getNSequence() {
        return nSequence;
    }

    public void setNSequence(int nSequence) {
        this.nSequence = nSequence;
    }

    @Override
    public String toString() {
        return "ResCookNutrition{" +
                "id='" + id + '\'' +
                ", contentId='" + contentId + '\'' +
                ", nName='" + nName + '\'' +
                ", nComponent='" + nComponent + '\'' +
                ", nProportion=" + nProportion +
                ", nSequence=" + nSequence +
                '}';
    }
}
