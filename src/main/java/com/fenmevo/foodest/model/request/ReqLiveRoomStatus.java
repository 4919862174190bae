package com.fenmevo.foodest.model.request;

/**
 * Request body setting the status of a live room; same shape as ReqCountViewNum.
 */
public class ReqLiveRoomStatus extends ReqCountViewNum {
}
