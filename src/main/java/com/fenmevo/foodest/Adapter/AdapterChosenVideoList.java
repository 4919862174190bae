/*
 * RecyclerView adapter for a list of chosen videos, where each row is a `ChosenVideoListItemView`
 * built in code rather than inflated. On each bind, the row is tagged with its position and handed
 * the shared option builder, the whole list and that position. The view then renders its own item.
 * The list reference is kept as given, so changes to it appear after the adapter is notified.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.model.response.ResChosenVideoContent;
import com.fenmevo.foodest.myview.ChosenVideoListItemView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.List;

public class AdapterChosenVideoList extends RecyclerView.Adapter<AdapterChosenVideoList.MyViewHolder> {

    public static final String TAG = "AdapterVideoList";

    private List<ResChosenVideoContent> mDataList;
    /**
     * A single builder shared by every row and passed to each `updateView` call.
     */
    GSYVideoOptionBuilder mGsyVideoOptionBuilder;

    public AdapterChosenVideoList(List<ResChosenVideoContent> _DataList) {

        mDataList = _DataList;
        mGsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(new ChosenVideoListItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ChosenVideoListItemView videoListItemView = (ChosenVideoListItemView)holder.itemView;
        // Stores the position on the view so code that holds only the view can read back which
        // item it shows.
        holder.itemView.setTag(Integer.valueOf(position));
        videoListItemView.updateView(mGsyVideoOptionBuilder, mDataList, position);

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
