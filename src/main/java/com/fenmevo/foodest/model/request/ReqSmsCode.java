/*
 * A mutable bean with a phone number, a numeric timestamp and two strings named key and content.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of an SMS code request or check; timestamp is in milliseconds.
 */
public class ReqSmsCode {
    private String phone;
    /**
     * The only field that is not a string. A long holds a millisecond value such as
     * System.currentTimeMillis() without overflow; unset, it stays 0.
     */
    private long timestamp;
    /**
     * key and content are plain strings; no format is checked here.
     */
    private String key;
    private String content;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
