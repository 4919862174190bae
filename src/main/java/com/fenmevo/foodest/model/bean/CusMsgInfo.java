/*
 * Mutable holder for a background image id, a title, message text and an out-touchable flag, with
 * accessors and a toString that lists all four.
 */
package com.fenmevo.foodest.model.bean;

public class CusMsgInfo {

    /**
     * This is a plain int with no initializer, so an id that is never set reads as 0.
     */
    private int bgImgId;
    private String title;
    private String msgContent;
    /**
     * The setter's parameter is named outTouchable and it writes this field; a flag that is never
     * set reads false.
     */
    private boolean isOutTouchable;

    public int getBgImgId() {
        return bgImgId;
    }

    public void setBgImgId(int bgImgId) {
        this.bgImgId = bgImgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public boolean isOutTouchable() {
        return isOutTouchable;
    }

    public void setOutTouchable(boolean outTouchable) {
        isOutTouchable = outTouchable;
    }

    @Override
    public String toString() {
        return "CusMsgInfo{" +
                "bgImgId=" + bgImgId +
                ", title='" + title + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", isOutTouchable=" + isOutTouchable +
                '}';
    }
}
