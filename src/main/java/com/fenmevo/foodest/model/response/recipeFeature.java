/*
 * Holds the feature values of one recipe as a mutable bean: each field has a getter and setter
 * that store and return the value unchanged, and toString prints all fields in the order they are
 * declared, with String values in single quotes.
 */
package com.fenmevo.foodest.model.response;

/**
 * @packageName: com.fenmevo.foodest.model.response
 * @Description: 菜谱特征
 */
public class recipeFeature {

    private String id;
    private String contentId;
    private String story;
    /**
     * The int fields cookingTime, timeUnit, cookingDifficulty and calories default to 0 when
     * unset, which cannot be told apart from an explicit 0.
     */
    private int cookingTime;
    /**
     * timeUnit is an int and timeUnitName a separate String; nothing here derives one from the
     * other, so a caller that changes the code must also set the name or the two will disagree.
     */
    private int timeUnit;
    /**
     * Paired with cookingDifficultyName in the same way as timeUnit: each is set on its own.
     */
    private int cookingDifficulty;
    private String cookingTaste;
    private int calories;
    private String cookingTips;
    private String ingredientsImage;
    private String timeUnitName;
    private String cookingDifficultyName;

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

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getCookingDifficulty() {
        return cookingDifficulty;
    }

    public void setCookingDifficulty(int cookingDifficulty) {
        this.cookingDifficulty = cookingDifficulty;
    }

    public String getCookingTaste() {
        return cookingTaste;
    }

    public void setCookingTaste(String cookingTaste) {
        this.cookingTaste = cookingTaste;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public String getCookingTips() {
        return cookingTips;
    }

    public void setCookingTips(String cookingTips) {
        this.cookingTips = cookingTips;
    }

    public String getIngredientsImage() {
        return ingredientsImage;
    }

    public void setIngredientsImage(String ingredientsImage) {
        this.ingredientsImage = ingredientsImage;
    }

    public String getTimeUnitName() {
        return timeUnitName;
    }

    public void setTimeUnitName(String timeUnitName) {
        this.timeUnitName = timeUnitName;
    }

    public String getCookingDifficultyName() {
        return cookingDifficultyName;
    }

    public void setCookingDifficultyName(String cookingDifficultyName) {
        this.cookingDifficultyName = cookingDifficultyName;
    }

    @Override
    public String toString() {
        // A null String field prints as, for example, story='null', the same as the literal text
        // null.
        return "recipeFeature{" +
                "id='" + id + '\'' +
                ", contentId='" + contentId + '\'' +
                ", story='" + story + '\'' +
                ", cookingTime=" + cookingTime +
                ", timeUnit=" + timeUnit +
                ", cookingDifficulty=" + cookingDifficulty +
                ", cookingTaste='" + cookingTaste + '\'' +
                ", calories=" + calories +
                ", cookingTips='" + cookingTips + '\'' +
                ", ingredientsImage='" + ingredientsImage + '\'' +
                ", timeUnitName='" + timeUnitName + '\'' +
                ", cookingDifficultyName='" + cookingDifficultyName + '\'' +
                '}';
    }
}
