/*
 * Holds one major-ingredient row of a recipe: its id, the owning article's contentId, the name and
 * amount as text, and an int sequence. The accessors set and read the fields with no checks, and
 * toString prints all five.
 */
package com.fenmevo.foodest.model.response;

public class ResCookMajor {

    private String id;          //String *    主键
    private String contentId;   //String *    文章ID
    private String miName;      //String *    主配料名
    /**
     * Kept as text, so an amount is never parsed or summed here.
     */
    private String miComponent; //String *    主配料含量
    /**
     * A plain int defaulting to 0; nothing here keeps the values unique or sorts rows by them.
     */
    private int miSequence;     //int *       主配料排序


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

    public String getMiName() {
        return miName;
    }

    public void setMiName(String miName) {
        this.miName = miName;
    }

    public String getMiComponent() {
        return miComponent;
    }

    public void setMiComponent(String miComponent) {
        this.miComponent = miComponent;
    }

    public int getMiSequence() {
        return miSequence;
    }

    public void setMiSequence(int miSequence) {
        this.miSequence = miSequence;
    }

    @Override
    public String toString() {
        return "ResCookMajor{" +
                "id='" + id + '\'' +
                ", contentId='" + contentId + '\'' +
                ", miName='" + miName + '\'' +
                ", miComponent='" + miComponent + '\'' +
                ", miSequence=" + miSequence +
                '}';
    }
}
