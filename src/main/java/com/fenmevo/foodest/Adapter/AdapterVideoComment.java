/*
 * Shows danmu items in a RecyclerView. Each holder wraps a VideoCommentItemView built in code, and
 * binding passes the item at that position to its updateView. A null list counts as empty.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.model.response.ResDanmuBase;
import com.fenmevo.foodest.myview.VideoCommentItemView;

import java.util.List;

/**
 * Danmu list under the video: one VideoCommentItemView per shown danmu.
 */
public class AdapterVideoComment extends RecyclerView.Adapter<AdapterVideoComment.MyViewHolder> {

    private List<ResDanmuBase> mDataList;

    public AdapterVideoComment(List<ResDanmuBase> _DataList) {
        mDataList = _DataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item view is built directly rather than inflated, so the holder needs no view
        // lookups and binding reaches the view through itemView.
        return new MyViewHolder(new VideoCommentItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((VideoCommentItemView) holder.itemView).updateView(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
