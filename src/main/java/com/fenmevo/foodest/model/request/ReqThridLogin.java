/*
 * A mutable bean of five strings for signing in with an outside account: its access token and open
 * id, the provider type, a phone number and a device token.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of a third-party login; here the key is deviceToken, not device_token.
 */
public class ReqThridLogin {
    /**
     * accessToken and openId are stored exactly as given; nothing validates them here.
     */
    private String accessToken;
    private String openId;
    /**
     * A free string; nothing here limits which provider names are accepted.
     */
    private String thirdPartyType;
    private String phone;
    /**
     * The accessors are getDeviceToken and setDeviceToken, unlike the underscore accessors of
     * ReqLogin and ReqThridRegister.
     */
    private String deviceToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
