/*
 * Request model that carries an author id, a module type, comment text and a content id, all as
 * strings, with getters and setters.
 */
package com.fenmevo.foodest.model.request;

public class ReqItem {
    /**
     * No field has an initializer, so a field that is never set stays null and appears as 'null'
     * in toString.
     */
    private String authorId;
    private String moduleType;
    private String commentText;
    private String contentId;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * toString lists the fields in a different order from their declaration: authorId,
     * commentText, contentId, then moduleType.
     */
    @Override
    public String toString() {
        return "ReqItem{" +
                "authorId='" + authorId + '\'' +
                ", commentText='" + commentText + '\'' +
                ", contentId='" + contentId + '\'' +
                ", moduleType='" + moduleType + '\'' +
                '}';
    }
}
