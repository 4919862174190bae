package com.fenmevo.foodest.model.request;

/**
 * Request body of a password reset; encrptKey is the key from the SMS check.
 */
public class ReqResetPwd {
    private String encrptKey;
    private String password;
    private String phone;

    public String getEncrptKey() {
        return encrptKey;
    }

    public void setEncrptKey(String encrptKey) {
        this.encrptKey = encrptKey;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
