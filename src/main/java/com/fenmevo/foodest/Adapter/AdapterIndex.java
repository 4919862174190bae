/*
 * Adapts the home navigation entries to list rows, each with a title and a new-item badge, and
 * reports row taps through OnIndexItemClickListener with the position. getView reuses the
 * ViewHolder kept in the row's tag. It shows the badge only at position 1, and only until a stored
 * flag equals clicked.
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
import com.fenmevo.foodest.model.bean.ModelIndex;
import com.fenmevo.foodest.utils.SpUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页导航 ListView适配器
 */

public class AdapterIndex extends AdapterBase {
    private List<ModelIndex> mDatas;
    private LayoutInflater mInflater;

    public AdapterIndex(Context mContext, List<ModelIndex> mDatas) {
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Fetched before the view is prepared. A null element leaves the row unbound and without a
        // click listener.
        ModelIndex item = mDatas.get(position);
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_index, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // The auto-layout adjustment runs once, when the row is inflated, and recycled rows
            // keep it.
            AutoUtils.auto(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (item != null) {
            // An empty model name leaves the title untouched, so a recycled row keeps the text it
            // last showed.
            if (!TextUtils.isEmpty(item.getModelName())) {
                holder.tvTitle.setText(item.getModelName());
            }
            if (1 == position) {
                // SpUtil reads is_shop_clicked under registInfo, defaulting to an empty string.
                // Any value other than exactly clicked keeps the badge visible.
                String isShopClicked = SpUtil.getSpString("registInfo", "is_shop_clicked", "");
                if ("clicked".equals(isShopClicked)) {
                    // Visibility is compared first, so setVisibility is only called when the state
                    // really changes.
                    if (holder.ivFresh.getVisibility() == View.VISIBLE) {
                        holder.ivFresh.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (holder.ivFresh.getVisibility() != View.VISIBLE) {
                        holder.ivFresh.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Every other position hides the badge, which matters when a recycled row was last
                // bound at position 1.
                if (holder.ivFresh.getVisibility() == View.VISIBLE) {
                    holder.ivFresh.setVisibility(View.INVISIBLE);
                }
            }
            // The whole row is the click target and captures this bind's position. The listener is
            // called without a null check, so setOnItemClickListener must be called first.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onIndexItemClickListener.onIndexItemClickListener(position);
                }
            });
        }
        return view;
    }

    //页面控件赋值
    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_fresh)
        ImageView ivFresh;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnIndexItemClickListener onIndexItemClickListener;

    /**
     * Named setOnItemClickListener although it takes an OnIndexItemClickListener. A later call
     * replaces the earlier listener.
     */
    public void setOnItemClickListener(OnIndexItemClickListener onIndexItemClickListener) {
        this.onIndexItemClickListener = onIndexItemClickListener;
    }

    public interface OnIndexItemClickListener {
        void onIndexItemClickListener(int position);
    }
}
