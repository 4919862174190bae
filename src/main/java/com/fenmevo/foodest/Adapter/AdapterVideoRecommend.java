/*
 * Feeds a RecyclerView with recommended video items, each drawn by a VideoRecommendItemView
 * created in code. Tapping an item opens AtyVideoDetail2 for that item's content id with a play
 * offset of zero. It then finishes the hosting activity, so the new screen replaces it rather than
 * stacking on top.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.activity.AtyVideoDetail2;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.myview.VideoRecommendItemView;

import java.util.List;

public class AdapterVideoRecommend	extends RecyclerView.Adapter<RecyclerView
	.ViewHolder> {
	private List<ResItemRecommend> mDataList;
	private FragmentActivity mActivity;

	public AdapterVideoRecommend(List<ResItemRecommend> list,FragmentActivity activity) {
		mDataList = list;
		mActivity = activity;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(
			new VideoRecommendItemView(parent.getContext()));
	}

	/**
	 * 绑定数据
	 */
	@Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// The content id is read at bind time and captured as final, so a click opens the item
		// that was shown when the row was last bound.
		ResItemRecommend resItemRecommend = mDataList.get(position);
		VideoRecommendItemView videoRecommendItemView = (VideoRecommendItemView) holder.itemView;
		videoRecommendItemView.updateView(resItemRecommend);
		final String contentId = resItemRecommend.getContentId();
		// Resets the activated state that a recycled view may carry from an earlier bind.
		videoRecommendItemView.setActivated(false);
		videoRecommendItemView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent = new Intent(holder.itemView.getContext(), AtyVideoDetail2.class);
				Bundle bundle = new Bundle();
				// The extras travel in a Bundle: playOffset as the long 0 and contentId as a
				// string.
				bundle.putLong("playOffset",0);
				bundle.putString("contentId",contentId);
				intent.putExtras(bundle);
				holder.itemView.getContext().startActivity(intent);
				mActivity.finish();
			}
		});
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
