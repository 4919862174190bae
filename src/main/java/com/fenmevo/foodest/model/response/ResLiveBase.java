/*
 * Holds the data of one live entry: anchor, room and chat identifiers, cover images, stream and
 * recorded-video addresses, a label, a status, an audience count and a release moment. Every field
 * is a plain property with a getter and setter and no validation, so values are stored exactly as
 * given. Every field except releaseDate is a String, so even numeric-looking values such as the
 * audience count are held as text. toString prints all fields in declaration order.
 */
package com.fenmevo.foodest.model.response;

public class ResLiveBase {

    private String anchorCover;
    private String anchorId;
    private String anchorName;
    private String chatRoomId;
    /**
     * flvUrl, hlsUrl and recordVideoUrl are independent Strings. Nothing here checks their format
     * or chooses between them.
     */
    private String flvUrl;
    private String hlsUrl;
    private String itemCover;
    private String label;
    private String liveId;
    /**
     * livePeopleNum is text, not a number. A caller that needs arithmetic must parse it and handle
     * a null or non-numeric value itself.
     */
    private String livePeopleNum;
    private String recordType;
    private String recordVideoUrl;
    /**
     * This is the only numeric field. It reads as 0 when never set, which cannot be told apart
     * from an explicit 0.
     */
    private long releaseDate;
    private String roomId;
    /**
     * status and recordType are free-form Strings, and no set of allowed values is enforced here.
     */
    private String status;

    public String getAnchorCover() {
        return anchorCover;
    }

    public void setAnchorCover(String anchorCover) {
        this.anchorCover = anchorCover;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getItemCover() {
        return itemCover;
    }

    public void setItemCover(String itemCover) {
        this.itemCover = itemCover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLivePeopleNum() {
        return livePeopleNum;
    }

    public void setLivePeopleNum(String livePeopleNum) {
        this.livePeopleNum = livePeopleNum;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordVideoUrl() {
        return recordVideoUrl;
    }

    public void setRecordVideoUrl(String recordVideoUrl) {
        this.recordVideoUrl = recordVideoUrl;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null prints as the word null, so an
        // unset anchorName shows as anchorName='null'.
        return "ResLiveBase{" +
                "anchorCover='" + anchorCover + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", anchorName='" + anchorName + '\'' +
                ", chatRoomId='" + chatRoomId + '\'' +
                ", flvUrl='" + flvUrl + '\'' +
                ", hlsUrl='" + hlsUrl + '\'' +
                ", itemCover='" + itemCover + '\'' +
                ", label='" + label + '\'' +
                ", liveId='" + liveId + '\'' +
                ", livePeopleNum='" + livePeopleNum + '\'' +
                ", recordType='" + recordType + '\'' +
                ", recordVideoUrl='" + recordVideoUrl + '\'' +
                ", releaseDate=" + releaseDate +
                ", roomId='" + roomId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
