// Stand-in for the Youzan SDK's login token.
package com.youzan.androidsdk;

public class YouzanToken {

    private String cookieKey;
    private String cookieValue;

    /**
     * Drops the access token; only the cookie key and value are kept.
     */
    public void setAccessToken(String accessToken) {
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }
}
