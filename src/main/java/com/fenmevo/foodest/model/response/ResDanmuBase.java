/*
 * Plain data holder for one danmu: when it appears, its text, and the sender's name and picture.
 * Each field is reached through its own getter and setter.
 */
package com.fenmevo.foodest.model.response;

/**
 * One danmu of a video; appearTime is in seconds.
 */
public class ResDanmuBase {
    /**
     * DetailDanmuVideoPlayer multiplies this value by 1000 to compare it with a playback position
     * in milliseconds, so 12 becomes 12000.
     */
    private long appearTime;
    private String content;
    private String userName;
    private String userPicture;

    public long getAppearTime() {
        return appearTime;
    }

    public void setAppearTime(long appearTime) {
        this.appearTime = appearTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }
}
