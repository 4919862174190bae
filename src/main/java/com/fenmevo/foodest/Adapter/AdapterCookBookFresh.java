/*
 * Shows fresh recipe items in list rows and passes taps back to the host through listener
 * interfaces. getView reuses or inflates an item_cookbook row, then fills it from the item at that
 * position. Cover and avatar images come from the local cache when getNetType returns -1.
 * Otherwise they load from the network, and each loaded bitmap is saved to that cache. The row
 * then gets the author badge, title, release time, collected icon, play icon and author name.
 * Avatar, whole-row and like taps call the registered listeners with the row position, and
 * setDatas replaces the list and redraws.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemCookBookFresh;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterCookBookFresh extends AdapterBase {
    private Context context;
    private List<ResItemCookBookFresh> datas;
    private LayoutInflater inflater;
    /**
     * Set by the host through the setters below. getView calls the avatar, cover and collect
     * listeners on clicks without a null check, so those must be set before any row can be tapped.
     */
    private OnCollectClickListener onCollectClickListener;
    private OnTagClickListener onTagClickListener;
    private OnAvatarClickListener onAvatarClickListener;
    private OnCoverClickListener onCoverClickListener;

    public AdapterCookBookFresh(Context context, List<ResItemCookBookFresh> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself; getView reads it at each position, so it must not be null.
     */
    public void setDatas(List<ResItemCookBookFresh> datas) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // A new row is inflated, given its holder, tagged and scaled by AutoUtils once;
            // recycled rows fetch the tagged holder instead.
            convertView = inflater.inflate(R.layout.item_cookbook, null);
            holder = new ViewHolder(convertView);
            // ButterKnife.bind in the holder's constructor already fills these fields, and each
            // one is assigned again here from the same id.
            holder.mtvCookbook = (MyTagView) convertView.findViewById(R.id.mtv_cookbook);
            holder.vTag = (View) convertView.findViewById(R.id.v_tag);
            holder.ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.ivPlay = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.ivV = (ImageView) convertView.findViewById(R.id.iv_v);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivLike = (ImageView) convertView.findViewById(R.id.iv_like);
            holder.tvLikeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            holder.flCover = (FrameLayout) convertView.findViewById(R.id.fl_cover);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.parent = (LinearLayout) convertView.findViewById(R.id.parent);
            convertView.setTag(holder);
            // The tag view starts hidden here and is hidden again on every bind further down, so
            // recycled rows never show it.
            holder.vTag.setVisibility(View.GONE);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         * 网络图片判断加载
         */

        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getCoverImg()),
                    holder.ivCover  , options);
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getAuthorCoverImg()),
                    holder.ivAvatar, options1);
        } else {
            // An empty cover URL clears the cover. The cover is fetched at 330 by 220 through
            // getFitableUrl, and the raw URL is kept as the view's tag.
            if (!TextUtils.isEmpty(datas.get(position).getCoverImg())) {
                // The key passed to saveBitmap is the URI that was loaded, here the sized URL from
                // getFitableUrl.
                holder.ivCover.setTag(datas.get(position).getCoverImg());
                imageLoader.displayImage(CommonUtil
                                .getFitableUrl(context, datas.get(position).getCoverImg(), 330, 220),
                        holder.ivCover  , options, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });
            } else {
                imageLoader.displayImage(null, holder.ivCover, options);
            }
            // The avatar loads from its raw URL with no empty check, and is saved to the cache
            // once loading completes.
            imageLoader.displayImage(datas.get(position).getAuthorCoverImg(),
                    holder.ivAvatar, options1
                    , new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
        }



        /***
         * 加载作者加v逻辑
         */
        if (datas.get(position).getAuthorLeve() == 0) {
            // Author level 0 shows the v_nor badge, and any other level shows the v_sp badge.
            holder.ivV.setImageResource(R.drawable.v_nor);
        } else {
            holder.ivV.setImageResource(R.drawable.v_sp);
        }
        // Empty or null titles, and the author names below, are set to an empty string so a
        // recycled row drops its old text.
        if (!TextUtils.isEmpty(datas.get(position).getTitle())) {
            holder.tvTitle.setText(datas.get(position).getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty("" + datas.get(position).getReleaseDate())) {
            holder.tvTime.setText(CommonUtil.getReleaseTime(datas.get(position).getReleaseDate()));
        }
        /***
         * 收藏状态显示
         */
        if (datas .get(position).isCollected()) {
            // The collected state only switches the icon here; changing it is left to the collect
            // listener.
            holder.ivLike.setImageResource(R.mipmap.love);
        } else {
            holder.ivLike.setImageResource(R.mipmap.no_love);

        }
        /**
         *  视频封面播放按钮控制
         */
        if (datas .get(position).getContentType().equals("VIDEO")) {
            // VIDEO shows the play icon, and INFORMATION hides it with INVISIBLE, which keeps its
            // space. Any other type leaves the visibility the recycled row already had.
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else if (datas .get(position).getContentType()
                .equals("INFORMATION")) {
            holder.ivPlay.setVisibility(View.INVISIBLE);
        }
        holder.tvLikeNum.setText(CommonUtil.convertTimes(datas .get(position).getCollectionNum(), ""));

        holder.vTag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(datas .get(position).getAuthorName())) {
            holder.tvName.setText(datas .get(position).getAuthorName());
        } else {
            holder.tvName.setText("");
        }

        // Each bind installs new listeners that capture this row's position, replacing those left
        // from the row this view showed before.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAvatarClickListener.onAvatarClickListener(position);
            }
        });


        // A tap anywhere on the parent layout is reported as a cover click.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCoverClickListener.onCoverClickListener(position);
            }
        });
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCollectClickListener.onCollectClickListener(position);
            }
        });
        return convertView;
    }

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.onCollectClickListener = onCollectClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
        this.onCoverClickListener = onCoverClickListener;
    }

    /**
     * Position-based callbacks report the index into the list given to the constructor or
     * setDatas.
     */
    public interface OnCollectClickListener {
        void onCollectClickListener(int position);
    }

    public interface OnTagClickListener {
        void onTagClickListener(String tag);
    }
    public interface OnAvatarClickListener {
        void onAvatarClickListener(int position);
    }
    public interface OnCoverClickListener {
        void onCoverClickListener(int position);
    }

    class ViewHolder {
        @Bind(R.id.mtv_cookbook)
        MyTagView mtvCookbook;
        @Bind(R.id.v_tag)
        View vTag;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_like)
        ImageView ivLike;
        @Bind(R.id.tv_like_num)
        TextView tvLikeNum;
        @Bind(R.id.fl_cover)
        FrameLayout flCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.parent)
        LinearLayout parent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
