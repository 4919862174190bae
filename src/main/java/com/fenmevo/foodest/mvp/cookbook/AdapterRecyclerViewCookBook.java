/*
 * Shows a list of ResCookBookHot items as grid tiles. For each tile, onBindViewHolder loads the
 * cover image with Glide, shows the title, and sets a click handler that opens AtyCookQuery with
 * the item's title and id and then records a stat event.
 */
package com.fenmevo.foodest.mvp.cookbook;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCookQuery;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResCookBookHot;
import com.bumptech.glide.Glide;

import java.util.List;

class AdapterRecyclerViewCookBook extends RecyclerView.Adapter<AdapterRecyclerViewCookBook.CookBookTypeViewHolder> {

    /**
     * Kept by reference from the constructor; changes to that list show only after the caller
     * notifies the adapter.
     */
    private List<ResCookBookHot> mCookBookTypeList;

    public AdapterRecyclerViewCookBook(List<ResCookBookHot> cookBookTypeList) {
        this.mCookBookTypeList = cookBookTypeList;
    }

    @Override
    public CookBookTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mgv_cookbook, parent, false);
        return new CookBookTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CookBookTypeViewHolder holder, int position) {
        // The final local is captured by the click listener, so a click always uses the item bound
        // here, and each rebind replaces the listener.
        final ResCookBookHot item = mCookBookTypeList.get(position);
        Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.ivCover);
        if (!TextUtils.isEmpty(mCookBookTypeList.get(position).getTitle())) {
            holder.tvType.setText(mCookBookTypeList.get(position).getTitle());
        } else {
            // Holders are recycled, so the text must be cleared, or a tile without a title would
            // keep the previous item's title.
            holder.tvType.setText("");
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(holder.itemView.getContext(), AtyCookQuery.class);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("id",item.getId());
                holder.itemView.getContext().startActivity(intent);
                BizUser.countStat("1.3.3." + item.getOrderValue(), "热门菜谱", "", "frgIndexCookBookCount");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mCookBookTypeList == null ? 0 : mCookBookTypeList.size();
    }

    class CookBookTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvType;
        FrameLayout parent;

        public CookBookTypeViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            parent = (FrameLayout) itemView.findViewById(R.id.parent);
        }
    }
}
