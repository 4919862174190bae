/*
 * Shows a list of ResCommunityPraise items as rows built from item_my_praise. getView reuses
 * recycled rows through a tag-stored ViewHolder and loads the avatar and cover either from local
 * cache files or remotely, depending on CommonUtil.getNetType. It saves each remote cover that
 * finishes loading, then fills in the author name, description and play icon. Tapping the cover
 * reports the item and its show type to the single OnItemClickListener. setDatas replaces the list
 * by reference and refreshes the widget itself.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResCommunityPraise;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterMyPraiseShow extends AdapterBase {

    private Context context;
    private List<ResCommunityPraise> datas;
    private LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public AdapterMyPraiseShow(Context context,List<ResCommunityPraise> datas){
        this.context=context;
        this.datas=datas;
        this.inflater = LayoutInflater.from(context);
    }
    public void setDatas(List<ResCommunityPraise> datas){
        this.datas=datas;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is final so the cover click listener can capture it. That listener is replaced
        // on each call, so it reports the item currently in the row.
        final ResCommunityPraise item = datas.get(position);
        Bundle b = new Bundle();
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_praise, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The badge is hidden on every row; nothing in this adapter makes it visible.
        holder.ivV.setVisibility(View.INVISIBLE);
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getAuthorImg()), holder.ivAvatar, options1);
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(context,datas.get(position).getAuthorImg(),30,30), holder.ivAvatar, options1);
        }

        // With no image URLs the cover is cleared by displaying null, so a recycled row does not
        // keep the previous cover.
        if (TextUtils.isEmpty(item.getImgUrls())) {
            imageLoader.displayImage(null, holder.ivCover, options);
        }
        if(CommonUtil.getNetType(MyApplication.context)==-1){
            if (!TextUtils.isEmpty(item.getImgUrls())) {
                // imgUrls is comma-separated and only the first entry is used; "a.jpg,b.jpg" loads
                // a.jpg.
                String[] cover=item.getImgUrls().split(",");
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(cover[0]), holder.ivCover, options);
            }
        }else {
            if (!TextUtils.isEmpty(item.getImgUrls())) {
                String[] cover=item.getImgUrls().split(",");
                // Remote covers are cropped to 165 by 110 in Center mode. Each finished bitmap is
                // saved through LocalCacheUtil, keyed by the URI that was loaded.
                imageLoader.displayImage(CommonUtil.getCropUrl(context,cover[0],165,110,"Center"), holder.ivCover, options, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            }
        }
        // The listener is called without a null check, so setOnItemClickListener must run before a
        // cover can be tapped.
        holder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickListener(item.getShowType(),item);
            }
        });

        if(!TextUtils.isEmpty(item.getAuthorName())){
            holder.tvName.setText(item.getAuthorName());
        }else{
            holder.tvName.setText("未知作者");
        }
        if(!TextUtils.isEmpty(item.getShowDescription())){
            holder.tvTitle.setText(item.getShowDescription());
        }else{
            holder.tvTitle.setText("暂无摘要");
        }
        // Show type 2 shows the play icon and type 1 hides it; any other value leaves the
        // visibility the recycled row already had.
        if (item.getShowType() == 1) {
            holder.ivPlay.setVisibility(View.GONE);
        } else if (item.getShowType() == 2) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    class ViewHolder {
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.ll_avatar)
        LinearLayout llAvatar;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_content)
        LinearLayout llContent;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.fl_cover)
        FrameLayout flCover;
        @Bind(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener{
        void onItemClickListener(int showType,ResCommunityPraise item);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
