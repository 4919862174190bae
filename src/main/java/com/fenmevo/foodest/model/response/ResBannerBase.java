/*
 * A mutable bean for one banner as parsed from a response. It holds an id, title and cover image,
 * a link plus an int that says how to read the link, a sort value, and three more strings.
 */
package com.fenmevo.foodest.model.response;

/**
 * Shared shape of banners; urlType 0 web URL, 1 content id, 2 column id, 3 activity id, 4 shop URL.
 */
public class ResBannerBase {
    private String id;
    private String title;
    private String cover;
    /**
     * The meaning of this string depends on urlType, so the same field may hold a web address or
     * an id.
     */
    private String url;
    /**
     * An int that is 0 when absent.
     */
    private int urlType;
    /**
     * An int sort key; this class never sorts by it itself.
     */
    private int orderValue;
    private String label;
    /**
     * A string, not a number, so ordering by it is lexical: "10" sorts before "9".
     */
    private String reLevel;
    /**
     * Free text with no values defined here.
     */
    private String special;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getReLevel() {
        return reLevel;
    }

    public void setReLevel(String reLevel) {
        this.reLevel = reLevel;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }
}
