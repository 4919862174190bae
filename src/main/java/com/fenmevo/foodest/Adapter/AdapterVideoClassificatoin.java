/*
 * Feeds a RecyclerView with video category rows, each one a VideoClassificationItemView created in
 * code rather than inflated. Binding hands the whole list and the position to the item view, which
 * does its own rendering.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.model.response.ResCategoryVideo;
import com.fenmevo.foodest.myview.VideoClassificationItemView;

import java.util.List;

public class AdapterVideoClassificatoin
	extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<ResCategoryVideo> mDataList;

	public AdapterVideoClassificatoin(List<ResCategoryVideo> list) {
		mDataList = list;
	}

	/**
	 * 创建ViewHolder
	 */
	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets the same kind of item view; viewType is ignored.
		VideoClassificationItemView videoClassificationItemView =
			new VideoClassificationItemView(parent.getContext());

		return new MyViewHolder(videoClassificationItemView);
	}

	/**
	 * 数据的绑定
	 */
	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		VideoClassificationItemView itemView =
			(VideoClassificationItemView) holder.itemView;
		// The item view receives the whole list together with the position, rather than a single
		// entry.
		itemView.updateView(mDataList, position);
	}

	@Override public int getItemCount() {
		return mDataList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}
}
