package com.fenmevo.foodest.listener;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * ImageLoadingListener with empty callbacks; callers override only the ones they need.
 */
public class MyImageLoadingListener extends SimpleImageLoadingListener {
}
