/*
 * Turns a list of index items into list-view rows that show a cover image, title, author name,
 * comment and like counts, and a play icon. getView reuses rows through a ViewHolder kept in each
 * row's tag and fills it from the item at that position. The cover comes from LocalCacheUtil's
 * local file when CommonUtil.getNetType reports -1, and from a resized remote URL otherwise; each
 * remotely loaded bitmap is then saved through LocalCacheUtil.saveBitmap. Taps on the row and on
 * the author name go by position to two listeners set through their setters, and setDatas swaps
 * the backing list and redraws.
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
import com.fenmevo.foodest.model.response.ResItemIndexBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemIndexEvaluating extends AdapterBase {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The backing list is kept by reference, and getCount, getItem and getView all read it
     * directly, so it must be non-null.
     */
    private List<? extends ResItemIndexBase> mDatas;

    /**
     * The loader is taken from MyApplication once per adapter, and every cover load in getView
     * goes through it.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();

    public AdapterItemIndexEvaluating(Context context, List<? extends ResItemIndexBase> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference rather than its contents, then calls notifyDataSetChanged so the
     * list asks getCount and getView again. Later edits to the previously passed list are not
     * shown.
     */
    public void setDatas(List<? extends ResItemIndexBase> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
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
        // The row id is the position itself, so an item that moves in the list gets a different
        // id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResItemIndexBase item = mDatas.get(position);
        ViewHolder holder;
        // A fresh row is inflated without a parent, its holder is stored as the view tag, and
        // AutoUtils.auto scales it once. A recycled row only reads the holder back, so scaling is
        // not repeated. When the item at the position is null, a recycled row keeps its earlier
        // contents.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_index_evaluating, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.tvTitle.setText(item.getTitle());
            holder.tvCommentNum.setText(CommonUtil.convertTimes(item.getCommentTotal(), ""));
            holder.tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(), ""));

            // The play icon is shown only for VIDEO. Every other content type, null included,
            // hides it.
            if ("INFORMATION".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.GONE);
            } else if ("VIDEO".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }

            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                if (item.getTextType().equals("EVALUATE")) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getVideoCover()), holder.ivCover, options);
                } else {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getCoverImg()), holder.ivCover, options);
                }

            } else {
                if (item.getTextType().equals("EVALUATE")) {
                    // getFitableUrl gets the cover and a 159 by 95 size. Once loaded, the bitmap
                    // and its URI are passed to LocalCacheUtil.saveBitmap.
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getVideoCover(), 159, 95), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                } else {
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 159, 95), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }

            }

            // An empty or null author hides the name. A GONE view takes no taps, so the author
            // listener fires only for rows that show a name.
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(item.getAuthorName());
            } else {
                holder.tvName.setVisibility(View.GONE);
            }
            // Listeners are attached again on every bind so that a recycled row reports its
            // current position. Both listener fields must be set through their setters before the
            // user can tap, because they are called without a null check.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIndexEvaluatingItemClickListener.onIndexEvaluatingItemClickListener(position);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIndexEvaluatingAvatarClickListener.onIndexEvaluatingAvatarClickListener(position);
                }
            });
        }
        return convertView;
    }


    /**
     * Holds one row's views. ButterKnife.bind fills them in the constructor, and the holder is
     * kept in the row's tag for reuse.
     */
    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;//封面
        @Bind(R.id.tv_title)
        TextView tvTitle;//标题
        @Bind(R.id.tv_name)
        TextView tvName;//作者名
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;//评论量
        @Bind(R.id.tv_praise_num)
        TextView tvPraiseNum;//点赞量
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.iv_play)
        ImageView ivPlay;//播放按钮

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnIndexEvaluatingItemClickListener onIndexEvaluatingItemClickListener;
    private OnIndexEvaluatingAvatarClickListener onIndexEvaluatingAvatarClickListener;

    public void setOnIndexEvaluatingItemClickListener(OnIndexEvaluatingItemClickListener onIndexEvaluatingItemClickListener) {
        this.onIndexEvaluatingItemClickListener = onIndexEvaluatingItemClickListener;
    }

    public interface OnIndexEvaluatingItemClickListener {
        public void onIndexEvaluatingItemClickListener(int position);
    }

    public void setOnIndexEvaluatingAvatarClickListener(OnIndexEvaluatingAvatarClickListener onIndexEvaluatingAvatarClickListener) {
        this.onIndexEvaluatingAvatarClickListener = onIndexEvaluatingAvatarClickListener;
    }

    public interface OnIndexEvaluatingAvatarClickListener {
        public void onIndexEvaluatingAvatarClickListener(int position);
    }
}
