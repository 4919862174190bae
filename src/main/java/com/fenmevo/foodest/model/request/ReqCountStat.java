/*
 * A mutable request bean of six strings for one tracked event: the client's source and version,
 * the event's id and name, the item it concerns and the user.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of one client statistics event.
 */
public class ReqCountStat {
    private String clientSource;
    /**
     * A string, so it is sent as given and never compared as a number here.
     */
    private String clientVersion;
    /**
     * eventId and eventName are separate fields, so a code and a readable name can both be sent.
     */
    private String eventId;
    private String eventName;
    /**
     * Unset fields such as this one stay null; the class applies no defaults.
     */
    private String itemId;
    private String userId;

    public String getClientSource() {
        return clientSource;
    }

    public void setClientSource(String clientSource) {
        this.clientSource = clientSource;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
