// Stand-in for ShareSDK's PlatformDb: the authorised user's id, token, name and icon.
package cn.sharesdk.framework;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> data = new HashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getToken() {
        return data.get("token");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String exportData() {
        return JSON.toJSONString(data);
    }
}
