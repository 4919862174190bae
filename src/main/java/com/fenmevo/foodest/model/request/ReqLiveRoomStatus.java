package com.fenmevo.foodest.model.request;

/**
 * Request body setting the status of a live room.
 */
public class ReqLiveRoomStatus {
    private String recordId;
    private String roomViewNum;
    private String status;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRoomViewNum() {
        return roomViewNum;
    }

    public void setRoomViewNum(String roomViewNum) {
        this.roomViewNum = roomViewNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
