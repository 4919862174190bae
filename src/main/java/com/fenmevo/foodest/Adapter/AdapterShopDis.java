/*
 * Renders ResItemShopDis entries as banner rows with a cover image, a title and a marker icon
 * shown only for video content. getView reuses rows through a ViewHolder kept in the view tag. It
 * loads the cover from the local cache when getNetType returns -1. Otherwise it loads a 360 by 104
 * fitted network URL and saves the loaded bitmap through LocalCacheUtil. Unlike the other adapters
 * here, it sets no click listener.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemShopDis;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterShopDis extends AdapterBase{
    private Context context;
    private List<ResItemShopDis> datas;
    private LayoutInflater inflater;
    public AdapterShopDis(Context context, List<ResItemShopDis> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the rows are rebuilt from the new data.
     */
    public void setDatas(List<ResItemShopDis> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * A field rather than a local variable: each getView call reassigns it, so between calls it
     * refers to the last row bound.
     */
    AdapterShopDis.ViewHolder holder =null;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no recycled view, the code inflates item_shopdis, creates and tags a holder and
        // applies AutoUtils scaling once. A recycled view supplies its holder through the tag
        // instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shopdis, null);
            holder = new AdapterShopDis.ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (AdapterShopDis.ViewHolder) convertView.getTag();
        }
        // 加载商城首页列表封面图片
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getCoverImg()), holder.ivItemBackground, options);
        } else {
            //从网络加载图片，加载完成后缓存到本地
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 360, 104), holder.ivItemBackground, options, new MyImageLoadingListener() {
                // After a successful network load, the bitmap is saved under the URI it was loaded
                // from.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                }
            });
        }
        //根据内容类型设置图标标识
        if ("INFORMATION".equals(datas.get(position).getContentType())) {
            // Only a content type of exactly "VIDEO" shows the marker; "INFORMATION", null and any
            // other value hide it. Calling equals on the constant means a null type does not
            // throw.
            holder.ivItemRec.setVisibility(View.GONE);
        } else if ("VIDEO".equals(datas.get(position).getContentType())) {
            holder.ivItemRec.setVisibility(View.VISIBLE);
        } else {
            holder.ivItemRec.setVisibility(View.GONE);
        }

        // The banner background is reset on every bind, so each row, new or reused, gets the same
        // item_bg.
        holder.rlBanner.setBackgroundResource(R.mipmap.item_bg);
        holder.tvItemRec.setText(datas.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_item_background)
        ImageView ivItemBackground;
        @Bind(R.id.tv_item_rec)
        TextView tvItemRec;
        @Bind(R.id.iv_item_rec)
        ImageView ivItemRec;
        @Bind(R.id.rl_banner)
        RelativeLayout rlBanner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
