/*
 * Holds one restaurant's text fields and coordinates, and crosses Android component boundaries as
 * a Parcelable. writeToParcel writes three strings and then two doubles, and the Parcel
 * constructor reads them back in that same order. The public no-arg constructor plus the setters
 * build an instance, and CREATOR is what the platform calls to rebuild one.
 */
package com.fenmevo.foodest.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restaurant name, address, opening hours and position, passed to AtyMap as the "shop_message" extra.
 */
public class ShopMessageBean implements Parcelable {
    private String shopName;
    private String shopAddress;
    private String shopRunTime;
    /**
     * Coordinates default to 0.0, so a bean whose coordinates were never set places the shop at
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopRunTime() {
        return shopRunTime;
    }

    public void setShopRunTime(String shopRunTime) {
        this.shopRunTime = shopRunTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public ShopMessageBean() {
    }

    /**
     * The read order must match writeToParcel exactly. Parcel stores no field names, so swapping
     * two readString calls would silently swap the name and the address.
     */
    protected ShopMessageBean(Parcel in) {
        shopName = in.readString();
        shopAddress = in.readString();
        shopRunTime = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Android requires this public static CREATOR field; without it, reading the bean back from an
     * Intent extra fails.
     */
    public static final Creator<ShopMessageBean> CREATOR = new Creator<ShopMessageBean>() {
        @Override
        public ShopMessageBean createFromParcel(Parcel in) {
            return new ShopMessageBean(in);
        }

        @Override
        public ShopMessageBean[] newArray(int size) {
            return new ShopMessageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field needs a write here and a read at the same position in the Parcel
        // constructor.
        dest.writeString(shopName);
        dest.writeString(shopAddress);
        dest.writeString(shopRunTime);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
