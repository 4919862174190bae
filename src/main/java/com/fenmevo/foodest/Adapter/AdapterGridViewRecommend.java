/*
 * Fills a grid of recommended items that may be restaurants, evaluations or other articles,
 * choosing the cover source by the item's text type and showing a play icon for video content.
 * getView reuses cells through a tagged ViewHolder and scales new cells with AutoUtils. Taps on
 * the whole cell go to OnItemClickListener as a position, so that listener must be set first.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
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
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterGridViewRecommend extends AdapterBase {


    private Context mContext;
    private List<ResItemRecommend> mDatas;

    private LayoutInflater mInflater;


    public AdapterGridViewRecommend(Context mContext, List<ResItemRecommend> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);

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
        // A null item skips all binding, so a reused cell keeps whatever it showed before.
        final ResItemRecommend item = mDatas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gridview_recommend, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
            // getTextType is compared without a null check, so every item needs a text type.
            if (item.getTextType().equals("RESTAURANT")) {
                if (!TextUtils.isEmpty(item.getShopImg())) {
                    // Restaurant images come as one comma-separated string and the first non-empty
                    // piece is shown: ",a.jpg,b.jpg" splits to "", "a.jpg", "b.jpg" and shows
                    // a.jpg.
                    String[] imgArr = item.getShopImg().split(",");
                    // A string of only commas splits to an empty array, so no image call is made
                    // and the reused cell keeps its old cover.
                    if (imgArr != null && imgArr.length > 0) {
                        String imgUrlForShow = "";
                        for (String str : imgArr) {
                            if (!TextUtils.isEmpty(str)) {
                                imgUrlForShow = str;
                                break;
                            }
                        }
                        imageLoader.displayImage(imgUrlForShow, holder.ivCover, options);
                    }
                } else {
                    // A null URL leaves the loader's options to decide the image for an empty
                    // address, replacing the reused cell's cover.
                    imageLoader.displayImage(null, holder.ivCover, options);
                }
            } else if (item.getTextType().equals("EVALUATE")) {
                // Evaluations use their video cover; all other types fall back to getCoverImg.
                imageLoader.displayImage(item.getVideoCover(), holder.ivCover, options);
            } else {
                imageLoader.displayImage(item.getCoverImg(), holder.ivCover, options);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.tvTitle.setText(item.getTitle());
            } else {
                // The placeholder reads as an unknown article title.
                holder.tvTitle.setText("未知文章标题");
            }

            // Only exactly "VIDEO" shows the play icon, and the else branch hides it again on
            // reused cells.
            if (!TextUtils.isEmpty(item.getContentType()) && item.getContentType().equals("VIDEO")) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    //    点击回调接口
    public interface OnItemClickListener {
        public void onItemClickListener(int index);
    }

    /**
     * Set only through setOnItemClickListener; cell taps call it without a null check.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
