/*
 * Fills a grid of hot cookbook categories, each cell a cover image with a title. getView reuses
 * cells through a ViewHolder kept in the view tag and loads the image URL with the base class's
 * imageLoader. Taps on the whole cell go to OnTypeClickListener as a position.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCookQuery;
import com.fenmevo.foodest.model.response.ResCookBookHot;

import java.util.List;

public class AdapterGridViewCookBook extends AdapterBase {

    private Context mContext;
    private List<ResCookBookHot> mDatas;

    private LayoutInflater mInflater;


    public AdapterGridViewCookBook(Context mContext, List<ResCookBookHot> mDatas) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the cell the grid's layout
            // params without adding it to the grid here.
            convertView = mInflater.inflate(R.layout.item_mgv_cookbook, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The click handler is replaced on every bind so a reused cell reports its current
        // position; the listener must be set before any tap.
        if (mDatas != null && mDatas.size() > 0) {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTypeClickListener.onTypeClickListener(position);
                }
            });
        }
        // Passes the URL as is with the base class's options, so the loader's options decide what
        // a null or empty URL shows.
        imageLoader.displayImage(mDatas.get(position).getImgUrl(), holder.ivCover, options);
        // An empty title clears the text that the reused cell already had.
        if (!TextUtils.isEmpty(mDatas.get(position).getTitle())) {
            holder.tvType.setText(mDatas.get(position).getTitle());
        } else {
            holder.tvType.setText("");
        }

        return convertView;
    }

    public interface OnTypeClickListener {
        public void onTypeClickListener(int index);
    }

    private OnTypeClickListener onTypeClickListener;

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    class ViewHolder {
        @Bind(R.id.parent)
        FrameLayout parent;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens AtyCookQuery with the given id and title as the "id" and "title" extras; starting from
     * mContext requires it to be an Activity unless the intent carries a new-task flag.
     */
    private void goSearchResultPage(String id, String title) {
        Intent intent = new Intent(mContext, AtyCookQuery.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }


}
