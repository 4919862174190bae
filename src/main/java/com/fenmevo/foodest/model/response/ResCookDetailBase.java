/*
 * Describes one recipe's detail as a mutable bean. It holds article and author fields, counters
 * and a review status, plus a feature object and four lists: major ingredients, supporting
 * ingredients, nutrition values and cooking steps. ResCookDetailImg and ResCookDetailVideo extend
 * it without adding anything, so both carry exactly these properties. Setters store each value or
 * list reference as given and getters hand back the same reference, so a caller that edits a
 * returned list edits this object's list. toString renders every field, nesting each list's
 * element strings.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

/**
 * No constructor is declared, so a new instance has every list null rather than empty; callers
 * must set the lists or check them for null before iterating.
 */
public class ResCookDetailBase {

    private String contentId;                //String *    文章ID
    private String title;        //String *    标题
    private String coverImg;            //String *    封面图
    private String videoDescription;    //String *    视频说明
    private String videoUrl;            //String *    视频地址
    private String blockId;             //String *    任务类型(主题ID)
    private String authorCoverImg;      //String *    作者头像
    private String authorId;            //String *    作者ID
    private String authorName;            //String *    作者昵称
    private String label;               //String *    文章标签
    private String contentType;         //String *    内容类型（0,普通文本，1.视频）
    /**
     * Stored as given; no check keeps it within the listed states.
     */
    private int status;                 //int *       状态（0.审核中，1.审核成功，2.审核失败）
    private long releaseDate;           //long *      发布时间
    private long commentTotal;          //long *      内容评论总数
    private long likeTotal;             //long *      内容点赞总数
    private long collectionTotal;       //long *      文章收藏总数
    private long readTotal;             //long *      阅读量
    /**
     * Same authorLeve spelling as in the content beans, so this property name lines up with
     * theirs.
     */
    private int authorLeve;             //int *       作者等级
    private boolean recommend;   //是否主编推荐
    private String summary;             //String *    简介
    /**
     * The field shares its name with its type recipeFeature. Java keeps type and variable names
     * apart, so the declaration and the setter's parameter compile. Where the bare name
     * recipeFeature appears in an expression inside a method here, it refers to the variable, as
     * in the getter's return.
     */
    private recipeFeature recipeFeature;
    /**
     * Null until setMajorIngredientsList is called. An unset list and an empty one are different
     * states here, and toString prints them as null and [].
     */
    private List<ResCookMajor> majorIngredientsList; //List *  主要配料 的列表
    private List<ResCookSupport> ingredientsList; //List *  辅助配料 列表
    private List<ResCookNutrition> nutrientList; //List *  营养参数
    /**
     * Kept in whatever order the list has when set; nothing here sorts the steps by their
     * sSequence.
     */
    private List<ResCookStep> stepList; // List *  步骤

    /**
     * Declared apart from the other fields, but toString still prints it, last.
     */
    private String textType;

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getAuthorCoverImg() {
        return authorCoverImg;
    }

    public void setAuthorCoverImg(String authorCoverImg) {
        this.authorCoverImg = authorCoverImg;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public long getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(long commentTotal) {
        this.commentTotal = commentTotal;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public long getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(long collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public long getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(long readTotal) {
        this.readTotal = readTotal;
    }

    public int getAuthorLeve() {
        return authorLeve;
    }

    public void setAuthorLeve(int authorLeve) {
        this.authorLeve = authorLeve;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public recipeFeature getRecipeFeature() {
        return recipeFeature;
    }

    public void setRecipeFeature(recipeFeature recipeFeature) {
        this.recipeFeature = recipeFeature;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items through the result
     * changes what this object reports.
     */
    public List<ResCookMajor> getMajorIngredientsList() {
        return majorIngredientsList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setMajorIngredientsList(List<ResCookMajor> majorIngredientsList) {
        this.majorIngredientsList = majorIngredientsList;
    }

    public List<ResCookSupport> getIngredientsList() {
        return ingredientsList;
    }

    public void setIngredientsList(List<ResCookSupport> ingredientsList) {
        this.ingredientsList = ingredientsList;
    }

    public List<ResCookNutrition> getNutrientList() {
        return nutrientList;
    }

    public void setNutrientList(List<ResCookNutrition> nutrientList) {
        this.nutrientList = nutrientList;
    }

    public List<ResCookStep> getStepList() {
        return stepList;
    }

    public void setStepList(List<ResCookStep> stepList) {
        this.stepList = stepList;
    }

    /**
     * Concatenating a list calls its toString. A standard java.util list prints as [a, b] using
     * each element's own toString, so the output expands every ResCookMajor, ResCookSupport,
     * ResCookNutrition and ResCookStep entry. recipeFeature prints whatever its type's toString
     * gives, or null when unset.
     */
    @Override
    public String toString() {
        return "ResCookDetailBase{" +
                "contentId='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", videoDescription='" + videoDescription + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", blockId='" + blockId + '\'' +
                ", authorCoverImg='" + authorCoverImg + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", label='" + label + '\'' +
                ", contentType='" + contentType + '\'' +
                ", status=" + status +
                ", releaseDate=" + releaseDate +
                ", commentTotal=" + commentTotal +
                ", likeTotal=" + likeTotal +
                ", collectionTotal=" + collectionTotal +
                ", readTotal=" + readTotal +
                ", authorLeve=" + authorLeve +
                ", recommend=" + recommend +
                ", summary='" + summary + '\'' +
                ", recipeFeature=" + recipeFeature +
                ", majorIngredientsList=" + majorIngredientsList +
                ", ingredientsList=" + ingredientsList +
                ", nutrientList=" + nutrientList +
                ", stepList=" + stepList +
                ", textType='" + textType + '\'' +
                '}';
    }
}
