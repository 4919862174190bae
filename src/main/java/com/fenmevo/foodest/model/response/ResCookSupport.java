/*
 * Holds one ingredient row linked to a content item by contentId, with a name, a composition text
 * and an int sort position. The setters store values as given, and toString renders every field.
 */
package com.fenmevo.foodest.model.response;

public class ResCookSupport {

    private String id;
    /**
     * 美食内容id
     */
    private String contentId;
    /**
     * 食材名称
     */
    private String iName;
    /**
     * 食材组成
     */
    private String iComponent;

    /**
     * 食材排序
     */
    private int iSequence;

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
     * Under the java.beans naming rule, getIName, getIComponent and getISequence map to the
     * properties IName, IComponent and ISequence, not iName. Check the naming used by any mapper
     * before you rename these.
     */
    public String getIName() {
        return iName;
    }

    public void setIName(String iName) {
        this.iName = iName;
    }

    public String getIComponent() {
        return iComponent;
    }

    public void setIComponent(String iComponent) {
        this.iComponent = iComponent;
    }

    /**
     * iSequence is a primitive, so a row that was never given a position reads as 0, the same as
     * an explicit 0.
     */
    public int getISequence() {
        return iSequence;
    }

    public void setISequence(int iSequence) {
        this.iSequence = iSequence;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside quotes, for example iName='null', while iSequence
        // prints bare.
        return "ResCookSupport{" +
                "id='" + id + '\'' +
                ", contentId='" + contentId + '\'' +
                ", iName='" + iName + '\'' +
                ", iComponent='" + iComponent + '\'' +
                ", iSequence=" + iSequence +
                '}';
    }
}
