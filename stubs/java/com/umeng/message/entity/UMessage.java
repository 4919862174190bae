// Stand-in for Umeng push's UMessage.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String title;
    public String text;
    public String custom;
    public String after_open;
    public Map<String, String> extra;
}
