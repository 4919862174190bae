/*
 * Shows ResCookBookFirst categories as rows whose look depends on each item's selected flag.
 * Selected rows show the selected background, the getImgBgUrl icon and black_gray text; other rows
 * show the normal background, the getImgUrl icon and white text. Icons load from a local cached
 * file when CommonUtil.getNetType returns -1. Otherwise they load from a URL built by
 * getFitableUrl for 40 by 40, and each downloaded bitmap is cached. Taps on the frame go to
 * OnItemClickListener with the position. getView only reads isSelected, so selection changes
 * through the items and a redraw.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.fenmevo.foodest.model.response.ResCookBookFirst;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;

import java.util.List;

public class AdapterFirst extends AdapterBase {
    private Context context;
    private List<ResCookBookFirst> datas;
    private LayoutInflater inflater;

    public AdapterFirst(Context context, List<ResCookBookFirst> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResCookBookFirst> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // An empty list leaves item null, so a row is still inflated but nothing below fills it.
        ResCookBookFirst item = null;
        if (datas.size() > 0) {
            item = datas.get(position);
        }

        ViewHolder holder;
        if (convertView == null) {
            // A null parent means the XML root's layout params are not applied.
            convertView = inflater.inflate(R.layout.item_cookbook_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            // The listener is set only for rows with an item, and again on each call so a reused
            // row reports its own position.
            holder.flItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
            holder.tvName.setText(item.getTitle());
            // Both branches set the icon, both background visibilities and the text colour, so a
            // reused row switching state keeps nothing from before.
            if (item.isSelected()) {
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getImgBgUrl()), holder.ivItem, options);//文件
                } else {
                    // saveBitmap receives the URI the loader used, which is the adjusted URL from
                    // getFitableUrl.
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getImgBgUrl(), 40, 40), holder.ivItem, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }
                holder.llBgSelected.setVisibility(View.VISIBLE);
                holder.llBgNormal.setVisibility(View.GONE);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.black_gray));
            } else {
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getImgUrl()), holder.ivItem, options);//文件
                } else {
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getImgUrl(), 40, 40), holder.ivItem, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }
                holder.llBgSelected.setVisibility(View.GONE);
                holder.llBgNormal.setVisibility(View.VISIBLE);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        return convertView;
    }

    /**
     * Must be set before a row's frame is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Holds the row's five views, filled by ButterKnife.bind from item_cookbook_type.
     */
    class ViewHolder {
        @Bind(R.id.ll_bg_normal)
        LinearLayout llBgNormal;
        @Bind(R.id.ll_bg_selected)
        LinearLayout llBgSelected;
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.fl_item)
        FrameLayout flItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
