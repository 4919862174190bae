/*
 * A mutable bean of five display strings for one restaurant. Every field is a String, the price
 * included, so any formatting or parsing is left to whoever fills or reads it.
 */
package com.fenmevo.foodest.model.bean;

/**
 * Restaurant details shown in the shop popup dialog.
 */
public class PopupInfo {
    private String cookType;
    private String price;
    /**
     * Free text, not a parsed time range.
     */
    private String workTime;
    private String address;
    /**
     * Kept as text, so leading zeros, spaces and a plus sign survive.
     */
    private String phone;

    public String getCookType() {
        return cookType;
    }

    public void setCookType(String cookType) {
        this.cookType = cookType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
