/*
 * Describes one topic entry: title, issuer, image URLs, link, display order, audit and online and
 * offline times, template and manager ids, and a list of ResSpecialListConfig controls. The same
 * object can also carry shop, store, image and video ids and names. Every member is a plain field
 * behind a getter and setter, with no validation. The class is declared Serializable.
 */
package com.fenmevo.foodest.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 专题
 */
public class ResSpecialListBase implements Serializable{

    /**
     * Id : 45
     * Platform : 0
     * Title : sdfsdf
     * TitleImageUrl :
     * TitleNormalImageUrl :
     * Issuer : sdfd
     * IssuerHeadImageUrl : sdfsdf
     * LinkUrl : MyNeed/SpecialPreview.html?id=45&type=0
     * DisplaySequence : 0
     * AuditTime : 1447828629901
     * OnlineTime : 1448120399707
     * OfflineTime : 1448120403986
     * TemplateId : 3
     * ManagerId : 3
     * TitleImageAbsoluteUrl :
     * TitleNormalImageAbsoluteUrl :
     * IssuerHeadImageAbsoluteUrl : sdfsdf
     * lstControls : list of ResSpecialListConfig
     */
    private long SpecialId;
    private int Platform;
    private String Title;
    private String TitleImageUrl;
    private String TitleNormalImageUrl;
    private String Issuer;
    private String IssuerHeadImageUrl;
    /**
     * The sample value is a relative path that carries the topic id in its query, not a full URL.
     */
    private String LinkUrl;
    /**
     * An int that defaults to 0 when unset, so a missing value cannot be told apart from an
     * explicit 0.
     */
    private int DisplaySequence;
    /**
     * AuditTime, OnlineTime and OfflineTime are Strings, although the sample values are long
     * numbers; a caller that needs numbers must parse them, and an unset one is null.
     */
    private String AuditTime;
    private String OnlineTime;
    private String OfflineTime;
    /**
     * Template and manager ids are longs, so a missing value reads as 0 rather than null.
     */
    private long TemplateId;
    private long ManagerId;
    /**
     * Each image has both a plain and an Absolute URL field; they are set independently, and
     * nothing here derives one from the other.
     */
    private String TitleImageAbsoluteUrl;
    private String TitleNormalImageAbsoluteUrl;
    private String IssuerHeadImageAbsoluteUrl;
    /**
     * Holds the nested controls in the order they were given; null when never set.
     */
    private List<ResSpecialListConfig> lstControls;

    /**
     * The fields from here down are not part of toString, so they never appear in its output.
     */
    private long ShopId;
    private String ShopName;

    private long StoreId;
    private String StoreName;

    private String ImgMax414;

    private String H5Video;

    private long VideoId;
    private String VideoName;

    /**
     * The field is named SpecialId, but the sample comment and toString call it Id; code reading
     * the value must use getSpecialId.
     */
    public long getSpecialId() {
        return SpecialId;
    }

    public void setSpecialId(long specialId) {
        // The parameter is lower-case and does not shadow the capitalized field, so no this. is
        // needed here.
        SpecialId = specialId;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int Platform) {
        // The parameter shares the field's name, so this. is what makes the assignment reach the
        // field instead of the parameter itself.
        this.Platform = Platform;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitleImageUrl() {
        return TitleImageUrl;
    }

    public void setTitleImageUrl(String TitleImageUrl) {
        this.TitleImageUrl = TitleImageUrl;
    }

    public String getTitleNormalImageUrl() {
        return TitleNormalImageUrl;
    }

    public void setTitleNormalImageUrl(String TitleNormalImageUrl) {
        this.TitleNormalImageUrl = TitleNormalImageUrl;
    }

    public String getIssuer() {
        return Issuer;
    }

    public void setIssuer(String Issuer) {
        this.Issuer = Issuer;
    }

    public String getIssuerHeadImageUrl() {
        return IssuerHeadImageUrl;
    }

    public void setIssuerHeadImageUrl(String IssuerHeadImageUrl) {
        this.IssuerHeadImageUrl = IssuerHeadImageUrl;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String AuditTime) {
        this.AuditTime = AuditTime;
    }

    public String getOnlineTime() {
        return OnlineTime;
    }

    public void setOnlineTime(String OnlineTime) {
        this.OnlineTime = OnlineTime;
    }

    public String getOfflineTime() {
        return OfflineTime;
    }

    public void setOfflineTime(String OfflineTime) {
        this.OfflineTime = OfflineTime;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public int getDisplaySequence() {
        return DisplaySequence;
    }

    public void setDisplaySequence(int DisplaySequence) {
        this.DisplaySequence = DisplaySequence;
    }

    public long getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(long TemplateId) {
        this.TemplateId = TemplateId;
    }

    public long getManagerId() {
        return ManagerId;
    }

    public void setManagerId(long ManagerId) {
        this.ManagerId = ManagerId;
    }

    public String getTitleImageAbsoluteUrl() {
        return TitleImageAbsoluteUrl;
    }

    public void setTitleImageAbsoluteUrl(String TitleImageAbsoluteUrl) {
        this.TitleImageAbsoluteUrl = TitleImageAbsoluteUrl;
    }

    public String getTitleNormalImageAbsoluteUrl() {
        return TitleNormalImageAbsoluteUrl;
    }

    public void setTitleNormalImageAbsoluteUrl(String TitleNormalImageAbsoluteUrl) {
        this.TitleNormalImageAbsoluteUrl = TitleNormalImageAbsoluteUrl;
    }

    public String getIssuerHeadImageAbsoluteUrl() {
        return IssuerHeadImageAbsoluteUrl;
    }

    public void setIssuerHeadImageAbsoluteUrl(String IssuerHeadImageAbsoluteUrl) {
        this.IssuerHeadImageAbsoluteUrl = IssuerHeadImageAbsoluteUrl;
    }

    public List<ResSpecialListConfig> getLstControls() {
        // Returns the very list object that was set, not a copy, so changes made through it change
        // this entry.
        return lstControls;
    }

    public void setLstControls(List<ResSpecialListConfig> lstControls) {
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list show through getLstControls.
        this.lstControls = lstControls;
    }

    public long getShopId() {
        return ShopId;
    }

    public void setShopId(long shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public long getStoreId() {
        return StoreId;
    }

    public void setStoreId(long storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public long getVideoId() {
        return VideoId;
    }

    public void setVideoId(long videoId) {
        VideoId = videoId;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getImgMax414() {
        return ImgMax414;
    }

    public void setImgMax414(String imgMax414) {
        ImgMax414 = imgMax414;
    }

    public String getH5Video() {
        return H5Video;
    }

    public void setH5Video(String h5Video) {
        H5Video = h5Video;
    }

    @Override
    public String toString() {
        // Prints SpecialId under the label Id, matching the sample, and ends at lstControls. That
        // list prints through its own toString, which prints each element; ResSpecialListConfig
        // defines no toString, so each element shows as its class name and hash code.
        return "ResSpecialListBase{" +
                "Id=" + SpecialId +
                ", Platform=" + Platform +
                ", Title='" + Title + '\'' +
                ", TitleImageUrl='" + TitleImageUrl + '\'' +
                ", TitleNormalImageUrl='" + TitleNormalImageUrl + '\'' +
                ", Issuer='" + Issuer + '\'' +
                ", IssuerHeadImageUrl='" + IssuerHeadImageUrl + '\'' +
                ", LinkUrl='" + LinkUrl + '\'' +
                ", DisplaySequence=" + DisplaySequence +
                ", AuditTime='" + AuditTime + '\'' +
                ", OnlineTime='" + OnlineTime + '\'' +
                ", OfflineTime='" + OfflineTime + '\'' +
                ", TemplateId=" + TemplateId +
                ", ManagerId=" + ManagerId +
                ", TitleImageAbsoluteUrl='" + TitleImageAbsoluteUrl + '\'' +
                ", TitleNormalImageAbsoluteUrl='" + TitleNormalImageAbsoluteUrl + '\'' +
                ", IssuerHeadImageAbsoluteUrl='" + IssuerHeadImageAbsoluteUrl + '\'' +
                ", lstControls=" + lstControls +
                '}';
    }


}
