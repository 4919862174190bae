/*
 * A mutable request bean whose six fields are all strings, time, colour and size included, so
 * numeric values must be turned into text by the caller.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of one danmu; appearTime is the second of the video as text.
 */
public class ReqDanmu {
    /**
     * No set of values is defined for this in the class.
     */
    private String appearMode;
    private String appearTime;
    private String content;
    /**
     * Text, so the colour encoding is whatever the caller writes; nothing here parses it.
     */
    private String fontColor;
    /**
     * Also text; converting a size of 16 gives "16".
     */
    private String fontSize;
    /**
     * Links the danmu to its video by id.
     */
    private String videoId;

    public String getAppearMode() {
        return appearMode;
    }

    public void setAppearMode(String appearMode) {
        this.appearMode = appearMode;
    }

    public String getAppearTime() {
        return appearTime;
    }

    public void setAppearTime(String appearTime) {
        this.appearTime = appearTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
