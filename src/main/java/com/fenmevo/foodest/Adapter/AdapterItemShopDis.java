/*
 * Shows ResItemShopDis entries in the recommend row layout: a title, a cover image, a play marker
 * for VIDEO entries, and a banner that reports clicks by position. getView reuses rows through a
 * ButterKnife-bound ViewHolder kept as the view tag and chooses a local file or a sized network
 * image for the cover. It then sets visibility and text for the current entry. The listener from
 * setOnItemClickListener must be set before any row is tapped.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemShopDis extends AdapterBase {
    /**
     * Taken from MyApplication when the adapter is built; the display options still come from
     * AdapterBase.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();
    private LayoutInflater inflater;
    private List<ResItemShopDis> datas;
    private Context context;

    public AdapterItemShopDis(Context context, List<ResItemShopDis> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResItemShopDis> datas) {
        this.datas = datas;
        notifyDataSetChanged();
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
        return position;
    }

    /**
     * Kept as a field but reassigned at the start of every getView call, so it always refers to
     * the row being bound.
     */
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getCoverImg()), holder.iv_item_background, options);
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 360, 104), holder.iv_item_background, options, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUrl, loadedImage);
                }
            });
        }
        // Only VIDEO rows show iv_item_rec. Every other content type hides it.
        if ("INFORMATION".equals(datas.get(position).getContentType())) {
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
        } else if ("VIDEO".equals(datas.get(position).getContentType())) {
            holder.iv_item_rec.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
        }
        // Set again on every call so a reused row reports the current position.
        holder.rlBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });
        // Runs after the content-type branch, so the badge ends up INVISIBLE on every row whatever
        // that branch chose.
        holder.ivType.setVisibility(View.INVISIBLE);
        holder.rlBanner.setBackgroundResource(R.mipmap.item_bg);
        // The title is set on every bind, so a reused row never keeps the previous entry's title.
        holder.tv_item_rec.setText(datas.get(position).getTitle());

        return convertView;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's views; the generated ViewBinder fills each field when the constructor calls
     * ButterKnife.bind.
     */
    class ViewHolder {
        @Bind(R.id.tv_item_rec)
        TextView tv_item_rec;
        @Bind(R.id.iv_item_rec)
        ImageView iv_item_rec;
        @Bind(R.id.iv_item_background)
        ImageView iv_item_background;
        @Bind(R.id.rl_banner)
        RelativeLayout rlBanner;
        @Bind(R.id.iv_type)
        ImageView ivType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
