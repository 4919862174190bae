package com.fenmevo.foodest.model.response;

/**
 * Envelope of every reply: code "0" is success; data is kept as JSON text and parsed by MyCallBack.
 */
public class ResponseBase {
    private String code;
    private String info;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
