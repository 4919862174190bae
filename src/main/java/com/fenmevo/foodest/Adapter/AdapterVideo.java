/*
 * Lists video items as rows with a thumbnail, a title and a formatted duration, and recycles rows
 * through a ViewHolder stored in each view's tag. Glide loads the thumbnails and falls back to the
 * launcher icon. Taps on a row's parent frame go by position to the listener set with
 * setOnVideoItemClickListener.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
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
import com.fenmevo.foodest.model.bean.Video;
import com.fenmevo.foodest.utils.CommonUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterVideo extends AdapterBase {

	private List<Video> mDatas;
	private LayoutInflater mInflater;

	private Context mContext;

	public AdapterVideo(Context context, List<Video> mDatas) {
		this.mContext = context;
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(mContext);

	}

	/**
	 * Only replaces the list reference; no refresh is triggered here.
	 */
	public void setmDatas(List<Video> mDatas) {
		this.mDatas = mDatas;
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
		// A null entry still gets the click listener but no new title, duration or image.
		Video item = mDatas.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_video_select, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is set on every bind, outside the null check, so the captured position
		// always matches the row's current position.
		holder.parent.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onVideoItemClickListener.onVideoItemClickListener(position);
			}
		});
		if (item != null) {

			holder.tvName.setText(item.getTitle());
			// CommonUtil.formatTimestamp turns the item's duration into the text that is shown.
			holder.tvDuration.setText(
					CommonUtil.formatTimestamp(item.getDuration()));
			// When a path is present, Glide loads the thumbnail and shows the launcher icon if the
			// load fails.
			if (!TextUtils.isEmpty(item.getThumbnailPath())) {
				Glide.with(mContext)
				     .load(item.getThumbnailPath())
				     .error(R.mipmap.ic_launcher)
					.into(holder.ivCover);
			} else {
				// No thumbnail path: replace any earlier load on this recycled row with the launcher icon.
				Glide.with(mContext)
				     .load((String) null)
				     .error(R.mipmap.ic_launcher)
					.into(holder.ivCover);
			}

		}
		return convertView;
	}


	class ViewHolder {
		@Bind(R.id.iv_cover) ImageView ivCover;
		@Bind(R.id.tv_name) TextView tvName;
		@Bind(R.id.tv_duration) TextView tvDuration;
		@Bind(R.id.parent) FrameLayout parent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	public interface OnVideoItemClickListener {
		void onVideoItemClickListener(int position);
	}

	private OnVideoItemClickListener onVideoItemClickListener;

	public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
		this.onVideoItemClickListener = onVideoItemClickListener;
	}
}
