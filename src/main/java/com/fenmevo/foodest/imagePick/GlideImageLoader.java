/*
 * Fits the image picker's loader interface onto Glide: each path is read as a local file, the same
 * default drawable shows while loading and on failure, and results are cached on disk.
 */
package com.fenmevo.foodest.imagePick;

import android.app.Activity;
import android.widget.ImageView;

import com.fenmevo.foodest.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器的图片加载，本地图片用Glide加载
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Binding the request to the activity ties it to that activity's lifecycle, so it pauses
        // and clears with it.
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
