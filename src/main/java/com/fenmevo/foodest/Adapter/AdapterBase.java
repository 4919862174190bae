/*
 * Base list adapter that other adapters extend for shared image loading. The constructor takes the
 * application's Universal Image Loader instance and builds three display-option sets. The Glide
 * helpers read the `context` field, which the constructor does not set. `getCount` and `getItem`
 * read `datas`, which the constructor also leaves unset, so a subclass either assigns these fields
 * or overrides the methods, as `AdapterColumn` does.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.glide.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;
import java.util.Objects;

public class AdapterBase extends BaseAdapter {
    protected List<Objects> datas;
    protected Context context;
    protected ImageLoader imageLoader;

    /**
     * Corner radius that the two-argument `loadRoundImage` passes to
     * `RoundedCornersTransformation`.
     */
    protected final int GLIDE_ROUND_CORNER = 3;
    public class ViewHolder {

    }
    public AdapterBase(){
        // One loader instance is shared across the app, so its memory cache is reused by every
        // adapter.
        imageLoader = MyApplication.getImageLoader();
        // Avatar options. `RGB_565` stores 2 bytes per pixel instead of 4, and `IN_SAMPLE_INT`
        // downsamples by whole-number factors. Images are cached in memory only. The 1000 px
        // corner radius rounds small images into circles. An empty or failed URI shows
        // `default_avatar`.
        options1 = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.mipmap.default_avatar).showImageOnFail(R.mipmap.default_avatar).cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100).cacheOnDisk(false).displayer(new RoundedBitmapDisplayer(1000)).build();

        // General options with the same memory settings and no rounding; an empty or failed URI
        // shows `default_img`.
        options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img)
                .cacheInMemory(true).cacheOnDisk(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100).build();

        // Same as `options`, but with corners rounded by an 8 px radius.
        roundOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img)
                .cacheInMemory(true).cacheOnDisk(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100).displayer(new RoundedBitmapDisplayer(8)).build();
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    protected DisplayImageOptions options;
    protected DisplayImageOptions options1;
    protected DisplayImageOptions roundOptions;

    /**
     * Crops the bitmap to a circle and shows `default_avatar` if loading fails; `context` must be
     * set before calling.
     */
    protected void loadHeadImage(String url,ImageView iv){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .transform(new CircleTransformation(context))
                .error(R.mipmap.default_avatar)
                .into(iv);
    }
    protected void loadRoundImage(String url,ImageView iv){
        Glide.with(context).load(url).asBitmap().transform(new RoundedCornersTransformation(context, GLIDE_ROUND_CORNER))
                .error(R.drawable.default_img)
                .into(iv);
    }

    /**
     * Same as the overload above, but the caller chooses the corner radius instead of
     * `GLIDE_ROUND_CORNER`.
     */
    protected void  loadRoundImage(String url,ImageView iv,int px){
        Glide.with(context).load(url).asBitmap().transform(new RoundedCornersTransformation(context, px))
                .error(R.drawable.default_img)
                .into(iv);
    }

    /**
     * No transformation, so Glide applies its default scaling to the view.
     */
    protected void loadNormalImage(String url,ImageView iv){

        Glide.with(context)
                .load(url)
                .error(R.drawable.default_img)
                .into(iv);
    }

    /**
     * `DiskCacheStrategy.SOURCE` keeps the original downloaded data, so GIF frames are decoded
     * again from it. No error image is set here.
     */
    protected void loadGifImage(String url,ImageView iv){
        Glide.with(context)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }
}
