package com.fenmevo.foodest.model.bean;

/**
 * Posted on the bus after a show for an activity is published; MainActivity shares it.
 */
public class AtyShareModel {
    private String showDes;
    private String imgUrls;

    public String getShowDes() {
        return showDes;
    }

    public void setShowDes(String showDes) {
        this.showDes = showDes;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
