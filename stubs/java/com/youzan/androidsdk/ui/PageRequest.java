// Stand-in for the Youzan SDK's page request.
package com.youzan.androidsdk.ui;

public class PageRequest {

    private final String url;

    public PageRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
