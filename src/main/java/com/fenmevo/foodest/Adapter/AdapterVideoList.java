/*
 * Feeds a RecyclerView with video content rows, each one a VideoListItemView built in code. A
 * single GSYVideoOptionBuilder is created with the adapter and handed to every row on bind,
 * together with the list and the position.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.model.response.ResVideoContent;
import com.fenmevo.foodest.myview.VideoListItemView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.List;

public class AdapterVideoList
	extends RecyclerView.Adapter<AdapterVideoList.MyViewHolder>{
	public static final String TAG = "AdapterVideoList";
	private List<ResVideoContent> mDataList;
	GSYVideoOptionBuilder mGsyVideoOptionBuilder;

	public AdapterVideoList(List<ResVideoContent> dataList) {
		mDataList = dataList;
		mGsyVideoOptionBuilder = new GSYVideoOptionBuilder();
	}

	@Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		VideoListItemView view = new VideoListItemView(parent.getContext());

		return new MyViewHolder(view);
	}

	@Override public void onBindViewHolder(MyViewHolder holder, int position) {
		VideoListItemView itemView = (VideoListItemView) holder.itemView;
		//记录当前条目位置
		itemView.setTag(position);
		itemView.updateView(mGsyVideoOptionBuilder, mDataList, position);
	}


	@Override public int getItemCount() {
		// A null list counts as empty and gives zero rows.
		return mDataList == null ? 0 : mDataList.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}
}
