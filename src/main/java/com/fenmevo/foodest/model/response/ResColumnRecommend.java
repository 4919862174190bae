/*
 * Holds a recommended column with its author's name, id, images and leve, plus a selection flag,
 * as a mutable bean whose setters store values unchecked.
 */
package com.fenmevo.foodest.model.response;

public class ResColumnRecommend {

    private String columId;
    private String authorName;
    private String authorId;
    private String imgCover;
    private String imgBg;
    private int authorLeve;

    /**
     * The boolean field is named isSelected, but the accessors are isSelected() and setSelected(),
     * so bean introspection sees a property called selected; it starts false on every new
     * instance.
     */
    private boolean isSelected;

    public String getColumId() {
        return columId;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getImgCover() {
        return imgCover;
    }

    public void setImgCover(String imgCover) {
        this.imgCover = imgCover;
    }

    public String getImgBg() {
        return imgBg;
    }

    public void setImgBg(String imgBg) {
        this.imgBg = imgBg;
    }

    public int getAuthorLeve() {
        return authorLeve;
    }

    public void setAuthorLeve(int authorLeve) {
        this.authorLeve = authorLeve;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // The parameter is named selected, so the unqualified isSelected here can only mean the
        // field.
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Prints the flag under the field name isSelected, not the property name selected.
        return "ResColumnRecommend{" +
                "columId='" + columId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorId='" + authorId + '\'' +
                ", imgCover='" + imgCover + '\'' +
                ", imgBg='" + imgBg + '\'' +
                ", authorLeve=" + authorLeve +
                ", isSelected=" + isSelected +
                '}';
    }
}
