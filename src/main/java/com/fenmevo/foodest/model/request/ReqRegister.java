/*
 * A mutable bean of three strings: phone number, password and device token. It matches ReqLogin
 * except that phone replaces username.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of a registration by phone; the key device_token keeps its underscore.
 */
public class ReqRegister {
    /**
     * Kept as text, so leading zeros or a plus sign are kept.
     */
    private String phone;
    private String password;
    private String device_token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
