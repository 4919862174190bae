package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.fenmevo.foodest.model.response.ResItemIndexBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页标签页菜谱页面Adapter
 */
public class AdapterItemIndexCookBook extends AdapterBase {
    /**
     * Backing list indexed directly by getCount, getItem and getView; it must be non-null while
     * the adapter is attached.
     */
    private List<? extends ResItemIndexBase> mDatas;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Stores the caller's list reference as given; the inflater is created once here and reused
     * for every new row.
     */
    public AdapterItemIndexCookBook(Context context, List<? extends ResItemIndexBase> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so every visible row is asked for again.
     */
    public void setDatas(List<? extends ResItemIndexBase> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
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
        // Position doubles as the id, so an id belongs to a slot in the list and not to an item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read before the views are touched, so position must be within mDatas.
        final ResItemIndexBase item = mDatas.get(position);
        ViewHolder holder = null;
        // Inflates and scales a row only when nothing can be recycled; recycled rows keep their
        // holder in the tag, so lookups and AutoUtils.auto happen once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_index_cookbook, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves its row's views as the recycled view had them.
        if (item != null) {

            // Level 0 gets v_nor; every other value gets v_sp.
            if (item.getLeve() == 0) {//普通用户
                holder.ivV.setImageResource(R.drawable.v_nor);
            } else {//超级吃客
                holder.ivV.setImageResource(R.drawable.v_sp);
            }
            // Only VIDEO shows the play icon. Unlisted content types hide it.
            if ("INFORMATION".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.GONE);
            } else if ("VIDEO".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else if ("TOPIC".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
            // The title goes to tvTheme; this layout has no separate title or time view.
            holder.tvTheme.setText(item.getTitle());
            // The three counters share the CommonUtil.convertTimes formatting used for the article
            // rows.
            holder.tvBrowseNum.setText(CommonUtil.convertTimes(item.getReadTotal(),""));
            holder.tvCollectNum.setText(CommonUtil.convertTimes(item.getCollectionTotal(),""));
            holder.tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(),""));
            holder.tvName.setText(item.getAuthorName());

            // 无网络时从本地缓存加载图片
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getCoverImg()), holder.ivCover, options);
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getAuthorImg()), holder.ivAvatar, options1);
            } else {
                // Online, getFitableUrl gets 143 and 96 for the cover and 15 and 15 for the
                // avatar, and each completed bitmap is saved under its requested URI for later
                // offline display.
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 143, 96), holder.ivCover, options, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getAuthorImg(), 15, 15), holder.ivAvatar, options1, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            }

            // Handlers are rebuilt on every bind and capture this call's position; the matching
            // setter must have run before any click, since the field is called directly.
            holder.parent.setOnClickListener(new View.OnClickListener() {//item点击事件
                @Override
                public void onClick(View v) {
                    onIndexCookBookItemClickListener.onIndexCookBookItemClickListener(position);
                }
            });
            // The avatar and the author name both go to the avatar listener, so both open the same
            // target.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {//头像点击事件
                @Override
                public void onClick(View v) {
                    onIndexCookBookAvatarClickListener.onIndexCookBookAvatarClickListener(position);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {//作者名点击事件
                @Override
                public void onClick(View v) {
                    onIndexCookBookAvatarClickListener.onIndexCookBookAvatarClickListener(position);
                }
            });

        }

        return convertView;
    }


    /**
     * Stay null until their setters are called; getView's handlers call them directly.
     */
    private OnIndexCookBookItemClickListener onIndexCookBookItemClickListener;
    private OnIndexCookBookAvatarClickListener onIndexCookBookAvatarClickListener;

    public void setOnIndexCookBookItemClickListener(OnIndexCookBookItemClickListener onIndexCookBookItemClickListener) {
        this.onIndexCookBookItemClickListener = onIndexCookBookItemClickListener;
    }

    public void setOnIndexCookBookAvatarClickListener(OnIndexCookBookAvatarClickListener onIndexCookBookAvatarClickListener) {
        this.onIndexCookBookAvatarClickListener = onIndexCookBookAvatarClickListener;
    }

    /**
     * Receives the position of the clicked row, an index into the list the adapter currently
     * holds.
     */
    public interface OnIndexCookBookItemClickListener {
        void onIndexCookBookItemClickListener(int position);
    }

    public interface OnIndexCookBookAvatarClickListener {
        void onIndexCookBookAvatarClickListener(int position);
    }

    /**
     * Holds one recipe row's views once ButterKnife.bind has filled them through
     * AdapterItemIndexCookBook$ViewHolder$$ViewBinder; one instance lives in each inflated row's
     * tag.
     */
    class ViewHolder {
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.tv_theme)
        TextView tvTheme;
        @Bind(R.id.tv_browse_num)
        TextView tvBrowseNum;
        @Bind(R.id.tv_collect_num)
        TextView tvCollectNum;
        @Bind(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;
        @Bind(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The shared loader from MyApplication, set as a field initializer before the constructor body
     * runs, is used for all covers and avatars.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();
}
