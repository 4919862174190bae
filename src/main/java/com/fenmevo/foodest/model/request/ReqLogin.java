/*
 * A mutable bean of three strings for a login: the account name, the password and the device
 * token.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of a password login; the key device_token keeps its underscore.
 */
public class ReqLogin {
    private String username;
    private String password;
    /**
     * The getter and setter keep the underscore form too, so renaming the field would change the
     * key that any serializer working by field name writes.
     */
    private String device_token;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
