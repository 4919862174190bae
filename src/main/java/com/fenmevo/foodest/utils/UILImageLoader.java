/*
 * Lets the photo picker display album images through Universal Image Loader: each call builds
 * display options with caching off and one placeholder for the loading, empty and failed cases,
 * then passes a local path to the shared loader instance, which must already be initialised.
 */
package com.fenmevo.foodest.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal用UniversalImageLoader加载相册图片
 */
public class UILImageLoader implements ImageLoader {

    /**
     * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory for thumbnails
     * but dropping alpha.
     */
    private Bitmap.Config mImageConfig = Bitmap.Config.RGB_565;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .cacheInMemory(false)
                .showImageOnLoading(defaultDrawable)
                .showImageForEmptyUri(defaultDrawable)
                .showImageOnFail(defaultDrawable)
                .bitmapConfig(mImageConfig)
                .build();
        ImageSize imageSize = new ImageSize(width, height);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path,
                new ImageViewAware(imageView), options, imageSize, null, null);
    }
}
