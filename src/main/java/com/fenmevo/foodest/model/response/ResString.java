package com.fenmevo.foodest.model.response;

/**
 * Bus event of a bare value: flag is the tag of the request or error, value the data.
 */
public class ResString {
    private String flag;
    private String value;

    public ResString(String flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    public String getFlag() {
        return flag;
    }

    public String getValue() {
        return value;
    }
}
