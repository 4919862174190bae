/*
 * Feeds a list of hot cookbook entries to an adapter view, one item_cookbook row per entry.
 * getView reuses rows through a ViewHolder kept as the view tag. It fills the cover, avatar,
 * author badge, title, release time, collected heart, play icon, collection count and author name.
 * When CommonUtil reports network type -1, images come from local cached files. Otherwise they
 * load from the network and each finished bitmap is saved to that cache. Avatar, row and heart
 * clicks are passed by position to listeners set through the setters.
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
import com.fenmevo.foodest.model.response.ResItemCookBookHot;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterCookBookHot extends AdapterBase {
    private Context context;
    /**
     * getCount and getItem read this list directly, so it has to be non-null for the adapter to
     * work.
     */
    private List<ResItemCookBookHot> datas;
    private LayoutInflater inflater;
    private OnCoverClickListener onCoverClickListener;
    private OnCollectClickListener onCollectClickListener;
    private OnTagClickListener onTagClickListener;
    private OnAvatarClickListener onAvatarClickListener;

    public AdapterCookBookHot(Context context, List<ResItemCookBookHot> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list by reference, then calls notifyDataSetChanged so the view asks again for the
     * count and the rows.
     */
    public void setDatas(List<ResItemCookBookHot> datas) {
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
        // Ids are plain positions, so they do not follow an entry after setDatas reorders the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated with no parent. AutoUtils.auto is applied only here, so a
            // recycled row is not adjusted a second time.
            convertView = inflater.inflate(R.layout.item_cookbook, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // vTag is hidden on creation and again on every bind below.
            holder.vTag.setVisibility(View.GONE);
            AutoUtils.auto(convertView);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Offline: load images from the local cache; online: load and cache them
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getCoverImg()), holder.ivCover, options);
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getAuthorCoverImg()), holder.ivAvatar, options1);
        } else {
            // Online, the cover URL goes through getFitableUrl with 330 and 220. The listener
            // saves the loaded bitmap under the URI it was loaded from.
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 330, 220),
                    holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
            imageLoader.displayImage(datas.get(position).getAuthorCoverImg(), holder.ivAvatar, options1, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                }
            });
        }

        // An author level of 0 shows the v_nor badge, and any other level shows v_sp.
        if (datas.get(position).getAuthorLeve() == 0)
            holder.ivV.setImageResource(R.drawable.v_nor);
        else
            holder.ivV.setImageResource(R.drawable.v_sp);
        // Empty or missing titles are set to "" so a recycled row does not keep an older title.
        if (!TextUtils.isEmpty(datas.get(position).getTitle()))
            holder.tvTitle.setText(datas.get(position).getTitle());
        else
            holder.tvTitle.setText("");
        if (!TextUtils.isEmpty(datas.get(position).getReleaseDate() + ""))
            holder.tvTime.setText(CommonUtil.getReleaseTime(datas.get(position).getReleaseDate()));

        // The heart icon follows isCollected on every bind, so recycled rows always show the
        // current state.
        if (datas.get(position).isCollected())
            holder.ivLike.setImageResource(R.mipmap.love);
        else
            holder.ivLike.setImageResource(R.mipmap.no_love);

        // VIDEO shows the play icon, and INFORMATION hides it while keeping its space. Any other
        // type leaves whatever visibility the recycled row had before.
        if (datas.get(position).getContentType().equals("VIDEO"))
            holder.ivPlay.setVisibility(View.VISIBLE);
        else if (datas.get(position).getContentType().equals("INFORMATION"))
            holder.ivPlay.setVisibility(View.INVISIBLE);

        holder.tvLikeNum.setText(CommonUtil.convertTimes(datas.get(position).getCollectionNum(), ""));

        // Hidden on every bind so that no row, new or recycled, shows the tag.
        holder.vTag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(datas.get(position).getAuthorName()))
            holder.tvName.setText(datas.get(position).getAuthorName());
        else
            holder.tvName.setText("");

        // Listeners are replaced on each bind, so the captured final position always matches the
        // entry this row now shows. All three listeners are called without a null check, so they
        // need to be set before rows are clicked.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClickListener.onAvatarClickListener(position);
            }
        });
        // A click on the parent view is reported through the cover listener.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCoverClickListener.onCoverClickListener(position);
            }
        });
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCollectClickListener.onCollectClickListener(position);
            }
        });
        return convertView;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor. They stay package-visible so
     * the binder can assign them.
     */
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

    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
        this.onCoverClickListener = onCoverClickListener;
    }

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.onCollectClickListener = onCollectClickListener;
    }

    /**
     * The tag listener is stored here, but getView attaches no view to it.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public interface OnCoverClickListener {
        void onCoverClickListener(int position);
    }

    public interface OnCollectClickListener {
        void onCollectClickListener(int position);
    }

    /**
     * Unlike the other callbacks, this one passes a tag id string rather than a row position.
     */
    public interface OnTagClickListener {
        void onTagClickListener(String tagId);
    }

    public interface OnAvatarClickListener {
        void onAvatarClickListener(int position);
    }
}
