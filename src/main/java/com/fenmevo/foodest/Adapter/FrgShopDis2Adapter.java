/*
 * Fills a RecyclerView with one banner row at position 0 followed by one row per content entry.
 * getItemViewType marks position 0 as the banner and every other position as content.
 * onCreateViewHolder then builds either a ShopDisBanner or a ShopDisItem sized to the
 * constructor's height. onBindViewHolder hands the whole banner list to the banner and the content
 * list plus a shifted index to each item row.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenmevo.foodest.model.response.ResBannerShop;
import com.fenmevo.foodest.model.response.ResShopItem;
import com.fenmevo.foodest.myview.ShopDisItem;

import java.util.List;

public class FrgShopDis2Adapter extends RecyclerView.Adapter<FrgShopDis2Adapter.MyViewHolder> {

    private int mHeight;
    private List<ResBannerShop> mBannerList;
    private List<ResShopItem> mContentList;
    private final LinearLayout.LayoutParams mParams;
    private int TYPE_BANNER = 0;
    private int TYPE_CONTENT = 1;

    public FrgShopDis2Adapter(int height, List list, List data) {
        mHeight = height;
        mBannerList = list;
        mContentList = data;
        // One params object is shared by every content row: full parent width, the constructor's
        // height, centred.
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight);
        mParams.gravity = Gravity.CENTER;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        if (viewType == TYPE_BANNER) {
            // The banner row is not given mParams, so its height is not tied to the constructor's
            // value.
            holder = new MyViewHolder(new ShopDisBanner(parent.getContext()));
        } else {
            ShopDisItem shopDisItem = new ShopDisItem(parent.getContext());
            shopDisItem.setLayoutParams(mParams);
            holder = new MyViewHolder(shopDisItem);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_BANNER) {
            ShopDisBanner shopDisBanner = (ShopDisBanner) holder.itemView;
            shopDisBanner.updateBanner(mBannerList);
        } else {
            ShopDisItem shopDisItem = (ShopDisItem) holder.itemView;
            // Content starts at adapter position 1, so the index is shifted down by one, e.g.
            // position 3 shows content entry 2.
            shopDisItem.updateView(mContentList, position - 1);
            // Only the first content row (position 1) shows its title; every later row hides it.
            if (position != 1) {
                shopDisItem.dismissTitle();
            } else {
                shopDisItem.showTitle();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner, e.g. 4 entries give 5 rows; a null content list gives 0
        // rows, so the banner is hidden too, while an empty list gives the banner alone.
        return mContentList == null ? 0 : mContentList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_BANNER : TYPE_CONTENT;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
