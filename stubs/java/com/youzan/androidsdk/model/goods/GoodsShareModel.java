// Stand-in for the Youzan SDK's share data of a shop page.
package com.youzan.androidsdk.model.goods;

public class GoodsShareModel {

    private String link;
    /**
     * With no setters here, the image URL and description always stay null.
     */
    private String imgUrl;
    private String desc;
    private String title;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
