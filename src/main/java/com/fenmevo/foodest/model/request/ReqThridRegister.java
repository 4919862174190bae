/*
 * A mutable bean of five strings: the same access token, open id, phone and provider type as
 * ReqThridLogin, plus a device token in underscore form.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body binding a third-party account to a phone; the key device_token keeps its underscore.
 */
public class ReqThridRegister {
    private String accessToken;
    private String openId;
    /**
     * Nothing here requires it; an unset phone stays null.
     */
    private String phone;
    private String thirdPartyType;
    /**
     * Both accessors keep the underscore, so code that copies values over from ReqThridLogin must
     * map getDeviceToken to setDevice_token.
     */
    private String device_token;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
