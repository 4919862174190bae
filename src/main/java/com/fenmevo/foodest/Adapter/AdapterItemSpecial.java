/*
 * Shows ResItemBase entries as special-list rows with an author avatar, author name, release time,
 * cover image and title, and reports row clicks by position. getView reuses rows through a
 * ButterKnife-bound ViewHolder kept in the view tag. It loads the cover and the avatar either from
 * the local cache or from sized network URLs, then fills the text with fallbacks for missing
 * values. The listener from setOnItemClickListener must be set before any row is tapped.
 */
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
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemSpecial extends AdapterBase {

    private List<ResItemBase> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public List<ResItemBase> getmDatas() {
        return mDatas;
    }

    /**
     * Only replaces the list and does not redraw, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setmDatas(List<ResItemBase> mDatas) {
        this.mDatas = mDatas;
    }

    public AdapterItemSpecial(Context mContext, List<ResItemBase> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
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
        ViewHolder holder;
        // item is left null only when mDatas is null or empty; the steps below assume a non-null
        // entry.
        ResItemBase item = null;
        if (mDatas != null && mDatas.size() > 0) {
            item = mDatas.get(position);
        }
        if (convertView == null) {
            // Inflating against parent without attaching gives the root the parent's layout
            // params. The new row is scaled by AutoUtils before the holder is bound and stored as
            // its tag.
            convertView = mInflater.inflate(R.layout.item_special, parent,
                    false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getCoverImg()), holder.ivCover, options);
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(mContext,item.getCoverImg(), 360, 104), holder.ivCover, options, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUrl, loadedImage);
                }
            });
        }
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getAuthorCoverImg()), holder.ivAvatar, options1);
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(mContext,item.getAuthorCoverImg(), 25, 25), holder.ivAvatar, options1, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUrl, loadedImage);
                }
            });
        }

        // Set again on every bind so a reused row reports the current position.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });
        // A null author name shows the fixed fallback text and a null title shows an empty string,
        // so a reused row never keeps the previous entry's text in either view.
        if (item.getAuthorName() != null) {
            holder.tvName.setText(item.getAuthorName());
        } else {
            holder.tvName.setText("未知作者");
        }
        if (item.getTitle() != null) {
            holder.tvDes.setText(item.getTitle());
        } else {
            holder.tvDes.setText("");
        }

        if (!TextUtils.isEmpty("" + item.getReleaseDate())) {
            holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
        }
        return convertView;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    class ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
