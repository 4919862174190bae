/*
 * Holds two string values, registTag and isFirstUse, with accessors and a toString.
 */
package com.fenmevo.foodest.model.bean;

/**
 * 注册标志和新用户标志
 */
public class RegInfo {
    private String registTag;
    /**
     * This is a String rather than a boolean, so callers must compare it against the exact text
     * that was stored in it.
     */
    private String isFirstUse;

    public String getRegistTag() {
        return registTag;
    }

    public void setRegistTag(String registTag) {
        this.registTag = registTag;
    }

    public String getIsFirstUse() {
        return isFirstUse;
    }

    public void setIsFirstUse(String isFirstUse) {
        this.isFirstUse = isFirstUse;
    }

    @Override
    public String toString() {
        return "RegInfo{" +
                "registTag='" + registTag + '\'' +
                ", isFirstUse='" + isFirstUse + '\'' +
                '}';
    }
}
