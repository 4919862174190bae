/*
 * Turns a list of ResIndexShopDis items into list-view rows with a cover, title, summary, author
 * avatar and name, a badge image, comment and like counts, and a play icon. getView reuses rows
 * through a ViewHolder kept in each row's tag and fills it from the item at that position. Two
 * tests pick the image sources. When CommonUtil.getNetType returns -1, local cached files are used
 * instead of resized remote URLs. A RESTAURANT text type takes the cover from the first non-empty
 * entry of the comma-separated shopImg instead of coverImg. Row taps go to one listener and avatar
 * or name taps to another, both by position, and setDatas swaps the list and redraws.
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
import com.fenmevo.foodest.model.response.ResIndexShopDis;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemIndexShopDis extends AdapterBase{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The backing list is held by reference and read directly by getCount, getItem and getView, so
     * it must be non-null.
     */
    private List<? extends ResIndexShopDis> mDatas;

    public AdapterItemIndexShopDis(Context context, List<? extends ResIndexShopDis> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged so the list reads the count and rows
     * again. Later edits to the old list are not shown.
     */
    public void setDatas(List<? extends ResIndexShopDis> datas) {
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
        // The row id equals the position, so ids follow places in the list, not items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResIndexShopDis item = mDatas.get(position);
        ViewHolder holder;
        // New rows are inflated without a parent, tagged with their holder and scaled once by
        // AutoUtils.auto, while recycled rows just read the holder back. A null item leaves a
        // recycled row's earlier contents and listeners in place.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_index_shopdis, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            // Only a level of exactly 0 gets v_nor. Any other value, negative ones included, gets
            // v_sp.
            if(item.getLeve()==0){
                holder.ivV.setImageResource(R.drawable.v_nor);
            }else{
                holder.ivV.setImageResource(R.drawable.v_sp);
            }

            // The play icon is visible only for VIDEO. Every other content type hides it.
            if ("INFORMATION".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.GONE);
            } else if ("VIDEO".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }

            holder.tvTitle.setText(item.getTitle());
            // Summary and author name fall back to empty text rather than being skipped, because a
            // recycled row would otherwise keep the previous item's text.
            if (!TextUtils.isEmpty(item.getSummary())) {
                holder.tvAbs.setText(item.getSummary());
            } else {
                holder.tvAbs.setText("");
            }
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                holder.tvName.setText(item.getAuthorName());
            } else {
                holder.tvName.setText("");
            }

            holder.tvCommentNum.setText(CommonUtil.convertTimes(item.getCommentTotal(), ""));
            holder.tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(), ""));
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                // For RESTAURANT rows, shopImg is a comma-separated list and the first non-empty
                // entry becomes the cover. For example, ",a.jpg,b.jpg" shows "a.jpg". When shopImg
                // is empty, ivCover is cleared for this row.
                if (item.getTextType().equals("RESTAURANT")) {
                    if (!TextUtils.isEmpty(item.getShopImg())) {
                        String imgs = item.getShopImg();
                        String[] imgArr = imgs.split(",");
                        String imgUrlForShow = "";
                        for (String str : imgArr) {
                            if (!TextUtils.isEmpty(str)) {
                                imgUrlForShow = str;
                                break;
                            }
                        }
                        imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(imgUrlForShow), holder.ivCover, options);
                    } else {
                        imageLoader.displayImage("", holder.ivCover, options);
                    }
                } else {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getCoverImg()), holder.ivCover, options);
                }

                // The avatar is shown with options1, a different options object from the one used
                // for the cover.
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getAuthorImg()), holder.ivAvatar, options1);
            } else {
                // getTextType must be non-null in both branches, because equals is called on it.
                // This branch picks the first non-empty shopImg entry the same way, so
                // ",a.jpg,b.jpg" requests a.jpg at 256 by 146, and an empty shopImg again clears
                // the cover.
                if (item.getTextType().equals("RESTAURANT")) {
                    if (!TextUtils.isEmpty(item.getShopImg())) {
                        String imgs = item.getShopImg();
                        String[] imgArr = imgs.split(",");
                        String imgUrlForShow = "";
                        for (String str : imgArr) {
                            if (!TextUtils.isEmpty(str)) {
                                imgUrlForShow = str;
                                break;
                            }
                        }
                        imageLoader.displayImage(CommonUtil.getFitableUrl(context, imgUrlForShow, 256, 146), holder.ivCover, options, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });
                    } else {
                        imageLoader.displayImage("", holder.ivCover, options);
                    }
                } else {
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 256, 146), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }

                // The avatar URL is requested at 15 by 15 and saved like the cover once it loads.
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getAuthorImg(), 15, 15), holder.ivAvatar, options1, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            }
            // Listeners are replaced on every bind so that a recycled row reports its current
            // position. Both listener fields must be set before the user can tap, because they are
            // called without a null check.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIndexShopdisItemClickListener.onIndexShopdisItemClickListener(position);
                }
            });
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIndexShopdisAvatarClickListener.onIndexShopdisAvatarClickListener(position);
                }
            });
            // getView never changes the name's visibility, so a row with empty name text still
            // passes taps to the avatar listener.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIndexShopdisAvatarClickListener.onIndexShopdisAvatarClickListener(position);
                }
            });
        }
        return convertView;
    }


    /**
     * Holds one row's views. ButterKnife.bind fills them in the constructor, and the holder is
     * stored in the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;//封面
        @Bind(R.id.tv_title)
        TextView tvTitle;//标题
        @Bind(R.id.tv_abs)
        TextView tvAbs;//摘要
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;//头像
        @Bind(R.id.iv_v)
        ImageView ivV;//V标志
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

    /**
     * Both stay null until their setters run, and the avatar listener serves both ivAvatar and
     * tvName.
     */
    private OnIndexShopdisItemClickListener onIndexShopdisItemClickListener;
    private OnIndexShopdisAvatarClickListener onIndexShopdisAvatarClickListener;

    public void setOnIndexShopdisItemClickListener(OnIndexShopdisItemClickListener onIndexShopdisItemClickListener) {
        this.onIndexShopdisItemClickListener = onIndexShopdisItemClickListener;
    }

    public interface OnIndexShopdisItemClickListener {
        public void onIndexShopdisItemClickListener(int position);
    }

    public void setOnIndexShopdisAvatarClickListener(OnIndexShopdisAvatarClickListener onIndexShopdisAvatarClickListener) {
        this.onIndexShopdisAvatarClickListener = onIndexShopdisAvatarClickListener;
    }

    public interface OnIndexShopdisAvatarClickListener {
        public void onIndexShopdisAvatarClickListener(int position);
    }
}
