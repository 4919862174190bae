/*
 * Pairs a user cover image string with an ImageView reference, with accessors and a toString.
 */
package com.fenmevo.foodest.model.bean;

import android.widget.ImageView;

public class LiveAvatar {

    private String userCoverImg;
    /**
     * This holds a live view reference, so toString prints the view's own toString output rather
     * than any image data.
     */
    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getUserCoverImg() {
        return userCoverImg;
    }

    public void setUserCoverImg(String userCoverImg) {
        this.userCoverImg = userCoverImg;
    }

    @Override
    public String toString() {
        return "LiveAvatar{" +
                "userCoverImg='" + userCoverImg + '\'' +
                ", imageView=" + imageView +
                '}';
    }
}
