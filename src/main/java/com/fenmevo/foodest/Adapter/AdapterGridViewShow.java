/*
 * Adapts a list of picked images to grid cells, each with a cover image and a delete icon; only
 * the first cell also shows a description panel. getView reuses the ViewHolder stored in a cell's
 * tag, then rewires the delete icon to the current position, which the caller receives through
 * OnDeleteClickListener. The path field is prefixed to each image path both when loading the cover
 * and in getItem. setmDatas swaps the list and asks the grid to redraw.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * GridView页面的适配器
 */

public class AdapterGridViewShow extends AdapterBase {
    private Context mContext;
    private List<ImageItem> mDatas;
    private LayoutInflater mInflater;
    /**
     * Joined directly in front of each ImageItem path, with no separator added, to form the
     * location given to the image loader and returned by getItem.
     */
    String path = "file:/";

    public AdapterGridViewShow(Context mContext, List<ImageItem> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public List<ImageItem> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the grid rebinds every cell
     * from the new list.
     */
    public void setmDatas(List<ImageItem> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return path + mDatas.get(i).path;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_gridview_show, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (mDatas != null && mDatas.size() > 0) {
            // A new listener is attached on every bind, so a recycled cell reports the position it
            // now shows and not the one it was first built for.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Called without a null check, so setOnDeleteClickListener must be called
                    // before any delete icon can be tapped.
                    onDeleteClickListener.onDeleteClickListener(position);
                }
            });
            // Both cases are set because a recycled former first cell would otherwise keep its
            // description panel at another position.
            if (position == 0) {
                holder.rlDes.setVisibility(View.VISIBLE);
            } else {
                holder.rlDes.setVisibility(View.GONE);
            }
        }
        // Uses the same prefixed path that getItem returns for this position.
        imageLoader.displayImage(path + mDatas.get(position).path, holder.ivCover, options);
        return view;
    }

    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.rl_des)
        RelativeLayout rlDes;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //添加点击事件
    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position);
    }

}
