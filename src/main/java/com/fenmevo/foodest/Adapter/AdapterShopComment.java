package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterShopComment extends AdapterBase{
    private Context context;
    /**
     * The wildcard lets lists of any ResCommunityBase subtype be passed in; this adapter only
     * reads from them.
     */
    private List<? extends ResCommunityBase> mDatas;
    private LayoutInflater inflater;

    /**
     * Replaces the list and calls notifyDataSetChanged, so the list view asks again for the count
     * and rows.
     */
    public void setDatas(List<? extends ResCommunityBase> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public AdapterShopComment(Context context, List<? extends ResCommunityBase> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null entry skips all binding below, so the row keeps whatever a reused view last
        // displayed.
        final ResCommunityBase item = mDatas.get(position);
        ViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_shop_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            // The content block is made visible for every non-null item, whatever state a reused
            // view was left in.
            if (holder.llContent.getVisibility() != View.VISIBLE) {
                holder.llContent.setVisibility(View.VISIBLE);
            }
            // Show type 1 hides the play icon and 2 shows it. Any other value leaves the icon as
            // the reused view had it.
            if(1==item.getShowType()){
                holder.ivPlay.setVisibility(View.GONE);
            }else if(2==item.getShowType()){
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            // Sets the title unconditionally, unlike the name below, which falls back to empty
            // text.
            holder.tvTitle.setText(item.getShowDescription());
            //昵称
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                holder.tvName.setText(item.getAuthorName());
            } else {
                holder.tvName.setText("");
            }
            // Displaying a null URI first replaces the previous row's cover before the real image
            // is requested.
            imageLoader.displayImage(null, holder.ivCover, options);
            // -1 from getNetType is treated as no network, so images come only from the local
            // cache paths.
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                if (!TextUtils.isEmpty(item.getImgUrls())) {
                    // ImgUrls is a comma-separated list, and only its first entry becomes the
                    // cover. For example, "a.jpg,b.jpg" yields "a.jpg", while ",b.jpg" yields an
                    // empty first entry and no cover load.
                    String[] pic = item.getImgUrls().split(",");
                    if (!TextUtils.isEmpty(pic[0])) {
                        imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(pic[0]), holder.ivCover, options);
                    }
                }
                // The avatar uses options1 rather than the cover's options.
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getAuthorImg()), holder.ivAvatar, options1);
            } else {
                if (!TextUtils.isEmpty(item.getImgUrls())) {
                    String[] pic = item.getImgUrls().split(",");
                    if (!TextUtils.isEmpty(pic[0])) {
                        // Requests the cover at a fitted 136 by 136 size. When loading completes,
                        // the bitmap is saved under the URI it was loaded from.
                        imageLoader.displayImage(CommonUtil.getFitableUrl(context, pic[0], 136, 136), holder.ivCover, options, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });
                    }
                }
                // The avatar is requested at a fitted 15 by 15 size with options1, and its bitmap
                // is also saved once loaded.
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getAuthorImg(), 15, 15), holder.ivAvatar, options1, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            }
            // The click listener is set only for non-null items and is rebuilt each bind, so it
            // carries the current position.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
        }
        return convertView;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }
    /**
     * An inner, non-static holder, so each instance is tied to its adapter.
     */
    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_content)
        LinearLayout llContent;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
