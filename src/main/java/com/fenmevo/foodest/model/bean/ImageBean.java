package com.fenmevo.foodest.model.bean;

import android.widget.ImageView;

/**
 * One banner image of a show with the size it is shown at.
 */
public class ImageBean {
    private ImageView imageView;
    private int width;
    private int height;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
