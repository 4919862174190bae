/*
 * Feeds a list of ResItemBase entries into recommend rows, each showing a title, a cover image
 * and, by content type and block type, a play marker and a type badge. getView reuses rows through
 * a ButterKnife-bound ViewHolder kept as the view's tag. It loads a local or a network cover,
 * resets what a previous entry may have changed, then applies the current entry. Banner clicks go
 * back by position to the listener from setOnItemClickListener, which must be set before a row is
 * tapped.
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
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemRec extends AdapterBase {
    private LayoutInflater inflater;
    private List<ResItemBase> datas;
    private Context context;

    public AdapterItemRec(Context context, List<ResItemBase> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the list view asks getCount and getView
     * again.
     */
    public void setDatas(List<ResItemBase> datas) {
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
        // The id is the position itself, so an entry's id changes when entries before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse: the layout is inflated, bound once
        // through the ViewHolder, stored as the tag and scaled by AutoUtils. A reused row only
        // reads its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused row may still carry the INVISIBLE state set for a 视频 block below, so the badge
        // is shown again before the current entry decides.
        if (holder.ivType.getVisibility() == View.INVISIBLE) {
            holder.ivType.setVisibility(View.VISIBLE);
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
        // A new listener is set on every bind, so a reused row reports its current position, not
        // the one it was first built for.
        holder.rlBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });
        // Only VIDEO rows show iv_item_rec. A block type outside the listed ones shows no badge
        // background.
        holder.ivType.setBackgroundResource(0);
        // Clearing the background just above matters because a reused row keeps its previous
        // badge. INFORMATION and TOPIC map the same four block types; VIDEO adds 视频, which hides
        // the badge instead.
        if ("INFORMATION".equals(datas.get(position).getContentType())) {
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
            if (datas.get(position) != null && datas.get(position).getBlockType() != null) {
                String getBlockType = datas.get(position).getBlockType();
                if (getBlockType.equals("探店")) {
                    holder.ivType.setBackgroundResource(R.mipmap.shop_discover);
                } else if (getBlockType.equals("菜谱")) {
                    holder.ivType.setBackgroundResource(R.mipmap.cookbook);
                } else if (getBlockType.equals("测评")) {
                    holder.ivType.setBackgroundResource(R.mipmap.evaluating);
                } else if (getBlockType.equals("专题")) {
                    holder.ivType.setBackgroundResource(R.mipmap.special);
                }
            }


        } else if ("VIDEO".equals(datas.get(position).getContentType())) {
            holder.iv_item_rec.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.VISIBLE);

            if (datas.get(position) != null && datas.get(position).getBlockType() != null) {
                String getBlockType = datas.get(position).getBlockType();
                if (getBlockType.equals("探店")) {
                    holder.ivType.setBackgroundResource(R.mipmap.shop_discover);
                } else if (getBlockType.equals("菜谱")) {
                    holder.ivType.setBackgroundResource(R.mipmap.cookbook);
                } else if (getBlockType.equals("测评")) {
                    holder.ivType.setBackgroundResource(R.mipmap.evaluating);
                } else if (getBlockType.equals("专题")) {
                    holder.ivType.setBackgroundResource(R.mipmap.special);
                } else if (getBlockType.equals("视频")) {
                    // Only this case hides the badge; the check at the top of getView shows it
                    // again when the row is reused.
                    holder.ivType.setVisibility(View.INVISIBLE);
                }
            }
        } else if ("TOPIC".equals(datas.get(position).getContentType())) {
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
            if (datas.get(position) != null && datas.get(position).getBlockType() != null) {
                String getBlockType = datas.get(position).getBlockType();
                if (getBlockType.equals("探店")) {
                    holder.ivType.setBackgroundResource(R.mipmap.shop_discover);
                } else if (getBlockType.equals("菜谱")) {
                    holder.ivType.setBackgroundResource(R.mipmap.cookbook);
                } else if (getBlockType.equals("测评")) {
                    holder.ivType.setBackgroundResource(R.mipmap.evaluating);
                } else if (getBlockType.equals("专题")) {
                    holder.ivType.setBackgroundResource(R.mipmap.special);
                }
            }
        } else {
            // Other content types leave the badge visible with its cleared background.
            holder.iv_item_rec.setVisibility(View.GONE);
        }
        // Banner background and title are set on every bind, so a reused row never keeps the
        // previous entry's title.
        holder.rlBanner.setBackgroundResource(R.mipmap.item_bg);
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
     * Holds the row's views so that getView can reach them through the row tag instead of
     * searching the layout on each bind.
     */
    class ViewHolder {
        @Bind(R.id.tv_item_rec)
        TextView tv_item_rec;
        @Bind(R.id.iv_item_rec)
        ImageView iv_item_rec;
        @Bind(R.id.iv_item_background)
        ImageView iv_item_background;
        @Bind(R.id.rl_rec_title)
        RelativeLayout rlRecTitle;
        @Bind(R.id.rl_banner)
        RelativeLayout rlBanner;
        @Bind(R.id.iv_type)
        ImageView ivType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
