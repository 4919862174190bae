/*
 * Feeds a list view with home-tab article rows. getView inflates item_index_content only when no
 * row can be recycled, keeps a ButterKnife-bound ViewHolder in the row's tag, and then fills name,
 * title, time, tag box, badge, play icon, counters and images from the ResItemBase at that
 * position. When CommonUtil.getNetType reports -1, images are read from local cache files;
 * otherwise resized network URLs are loaded and every completed bitmap is written to that cache
 * with LocalCacheUtil.saveBitmap. Clicks on the row, avatar and author name are passed by position
 * to two listener interfaces, and setDatas swaps the whole list and redraws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页标签页文章页面Adapter
 */
public class AdapterItemIndexContent extends AdapterBase {
    /**
     * Backing list indexed directly by getCount, getItem and getView, so it must be non-null once
     * the adapter is attached; a null element leaves its row's views as they were.
     */
    private List<? extends ResItemBase> mDatas;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Stores the caller's list reference as given, so later changes to that list appear once the
     * adapter is notified.
     */
    public AdapterItemIndexContent(Context context, List<? extends ResItemBase> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list and calls notifyDataSetChanged so the list view asks again for the count and
     * for every visible row.
     */
    public void setDatas(List<? extends ResItemBase> mDatas) {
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
        // The id is the position itself, so ids follow the list order and do not stay with an item
        // across setDatas.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is read before any view work, so position must lie within mDatas.
        final ResItemBase item = mDatas.get(position);
        ViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle; a recycled row brings its
        // holder back through the tag set below, which saves the view lookups on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_index_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Runs only for freshly inflated rows, so AutoUtils.auto is applied once per row view
            // and not again when that view is rebound.
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            holder.tvName.setText(item.getAuthorName());
            holder.tvTitle.setText(item.getTitle());
            holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
            // The tag box is visible only for the four known block types, each shown through its
            // own string resource; any other value, or null, hides rlTag, so a recycled row never
            // keeps the previous item's tag.
            if (item.getBlockType() != null) {
                String tag = item.getBlockType();
                holder.rlTag.setVisibility(View.VISIBLE);
                if (tag.equals("探店")) {
                    holder.tvTag.setText(context.getResources().getString(R.string.tag_shop));
                } else if (tag.equals("菜谱")) {
                    holder.tvTag.setText(context.getResources().getString(R.string.tag_cookbook));
                } else if (tag.equals("测评")) {
                    holder.tvTag.setText(context.getResources().getString(R.string.tag_evaluating));
                } else if (tag.equals("专题")) {
                    holder.tvTag.setText(context.getResources().getString(R.string.tag_special));
                } else {
                    holder.rlTag.setVisibility(View.GONE);
                }
            } else {
                holder.rlTag.setVisibility(View.GONE);
            }
            // Level 0 gets the v_nor badge; every other level, negative ones included, gets v_sp.
            if (item.getAuthorLeve() == 0) {//普通用户
                holder.ivV.setImageResource(R.drawable.v_nor);
            } else {//超级吃客
                holder.ivV.setImageResource(R.drawable.v_sp);
            }
            // VIDEO shows the play icon, while INFORMATION and TOPIC hide it.
            if ("INFORMATION".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.GONE);
            } else if ("VIDEO".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else if ("TOPIC".equals(item.getContentType())) {
                holder.ivPlay.setVisibility(View.GONE);
            }

            holder.tvTitle.setText(item.getTitle());
            // All four counters are formatted in the same way through CommonUtil.convertTimes.
            holder.tvCommentNum.setText(CommonUtil.convertTimes(item.getCommentTotal(),""));
            holder.tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(),""));
            holder.tvCollectNum.setText(CommonUtil.convertTimes(item.getCollectionNum(),""));
            holder.tvBrowseNum.setText(CommonUtil.convertTimes(item.getReadTotal(),""));

            // 无网络时从本地缓存加载图片
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                if (item.getTextType().equals("RESTAURANT")) {
                    if (!TextUtils.isEmpty(item.getShopImg())) {
                        // The shop image field holds comma-separated URLs, and the first non-empty
                        // entry becomes the cover. For example, ",a.jpg,b.jpg" gives "a.jpg". If
                        // the field itself is empty, the cover view is cleared.
                        String imgs[] = item.getShopImg().split(",");
                        String img = "";
                        for (String i : imgs) {
                            if (!TextUtils.isEmpty(i)) {
                                img = i;
                                break;
                            }
                        }
                        imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(img), holder.ivCover, options);
                    } else {
                        imageLoader.displayImage(null, holder.ivCover, options);
                    }
                } else if (item.getTextType().equals("EVALUATE")) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getVideoCover()), holder.ivCover, options);
                } else {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getCoverImg()), holder.ivCover, options);
                }
                // The avatar is loaded with options1, while covers use options; the online branch
                // keeps the same split.
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getAuthorCoverImg()), holder.ivAvatar, options1);
            } else {
                // Online, every URL first goes through CommonUtil.getFitableUrl with a fixed
                // number pair per target, 216 and 146 for covers and 15 and 15 for the avatar, and
                // every load registers a listener that saves the finished bitmap under the
                // requested URI.
                if (TextUtils.equals("RESTAURANT",item.getTextType())) {
                    if (!TextUtils.isEmpty(item.getShopImg())) {
                        // Same first-non-empty selection as offline; if every entry is empty, img
                        // stays "" and is still passed to getFitableUrl.
                        String imgs[] = item.getShopImg().split(",");
                        String img = "";
                        for (String i : imgs) {
                            if (!TextUtils.isEmpty(i)) {
                                img = i;
                                break;
                            }
                        }
                        // Only the completed-load callback is overridden here, and it writes the
                        // decoded bitmap to the local cache for later offline rows.
                        imageLoader.displayImage(CommonUtil.getFitableUrl(context, img, 216, 146), holder.ivCover, options, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });
                    } else {
                        imageLoader.displayImage(null, holder.ivCover, options);
                    }
                } else if (item.getTextType().equals("EVALUATE")) {//测评类型
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getVideoCover(), 216, 146), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                } else {
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 216, 146), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getAuthorCoverImg(), 15, 15), holder.ivAvatar, options1, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            }

            // Listeners are replaced on every bind and capture this call's final position, so a
            // recycled row reports its current position. The matching setter must have been called
            // before the row can be clicked, because the field is called directly.
            holder.parent.setOnClickListener(new View.OnClickListener() {//item点击事件
                @Override
                public void onClick(View v) {
                    onIndexContentItemClickListener.onIndexContentItemClickListener(position);
                }
            });
            // The avatar and the author name both report to the avatar listener, so the two act as
            // a single target.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {//头像点击事件
                @Override
                public void onClick(View v) {
                    onIndexContentAvatarClickListener.onIndexContentAvatarClickListener(position);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {//作者名点击事件
                @Override
                public void onClick(View v) {
                    onIndexContentAvatarClickListener.onIndexContentAvatarClickListener(position);
                }
            });

        }

        return convertView;
    }


    /**
     * Both stay null until their setters run; the click handlers built in getView call them
     * directly.
     */
    private OnIndexContentItemClickListener onIndexContentItemClickListener;
    private OnIndexContentAvatarClickListener onIndexContentAvatarClickListener;

    public void setOnIndexContentItemClickListener(OnIndexContentItemClickListener onIndexContentItemClickListener) {
        this.onIndexContentItemClickListener = onIndexContentItemClickListener;
    }

    public void setOnIndexContentAvatarClickListener(OnIndexContentAvatarClickListener onIndexContentAvatarClickListener) {
        this.onIndexContentAvatarClickListener = onIndexContentAvatarClickListener;
    }

    /**
     * Receives the position getView was called with, which is an index into the list the adapter
     * currently holds.
     */
    public interface OnIndexContentItemClickListener {
        void onIndexContentItemClickListener(int position);
    }

    public interface OnIndexContentAvatarClickListener {
        void onIndexContentAvatarClickListener(int position);
    }

    /**
     * Holds one row's views once ButterKnife.bind has filled them through
     * AdapterItemIndexContent$ViewHolder$$ViewBinder; each inflated row keeps one instance in its
     * tag.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.rl_tag)
        RelativeLayout rlTag;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;
        @Bind(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @Bind(R.id.tv_collect_num)
        TextView tvCollectNum;
        @Bind(R.id.tv_browse_num)
        TextView tvBrowseNum;
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The loader shared through MyApplication is used for every cover and avatar; as a field
     * initializer it is set before the constructor body runs.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();
}
