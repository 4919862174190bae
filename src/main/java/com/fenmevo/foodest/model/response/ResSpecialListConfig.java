/*
 * Describes one control inside a topic's lstControls list: its type, platform, image URLs, link,
 * display order and description. Every member is a plain field behind a getter and setter, and the
 * class defines no toString.
 */
package com.fenmevo.foodest.model.response;

/**
 * 专题
 */

public class ResSpecialListConfig {
    /**
     * Id : 35
     * Platform : 0
     * Type : 1
     * SpecialThemeBaseId : 45
     * ImageUrl :
     * ImageAbsoluteUrl :
     * LinkUrl :
     * DisplaySequence : 0
     * Description : 5
     * DescriptionImageLinkURL :
     */

    private long Id;
    private int Platform;
    /**
     * Type and Platform are raw ints that default to 0; nothing here names what each value means.
     */
    private int Type;
    /**
     * Points back to the owning topic; in the samples this 45 equals the topic's Id of 45.
     */
    private long SpecialThemeBaseId;
    private String ImageUrl;
    private String ImageAbsoluteUrl;
    private String LinkUrl;
    private int DisplaySequence;
    /**
     * Description is text even though the sample shows 5; nothing here parses it.
     */
    private String Description;
    private String DescriptionImageLinkURL;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        // The parameter differs from the field only by case, so the assignment reaches Id with or
        // without this.
        this.Id = id;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int Platform) {
        this.Platform = Platform;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public long getSpecialThemeBaseId() {
        return SpecialThemeBaseId;
    }

    public void setSpecialThemeBaseId(long SpecialThemeBaseId) {
        this.SpecialThemeBaseId = SpecialThemeBaseId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageAbsoluteUrl() {
        return ImageAbsoluteUrl;
    }

    public void setImageAbsoluteUrl(String ImageAbsoluteUrl) {
        this.ImageAbsoluteUrl = ImageAbsoluteUrl;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescriptionImageLinkURL() {
        return DescriptionImageLinkURL;
    }

    public void setDescriptionImageLinkURL(String DescriptionImageLinkURL) {
        this.DescriptionImageLinkURL = DescriptionImageLinkURL;
    }
}
