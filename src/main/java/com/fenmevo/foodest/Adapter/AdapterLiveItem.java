/*
 * Shows live streams as rows with the anchor's avatar and cover, name, label tags, viewer count
 * and a live or recorded badge. getView reuses rows through a ViewHolder tag and reattaches the
 * cover and avatar click handlers on every call. It then refills the row from the ResLiveItem at
 * that position. Images come from the local file cache without a network and from a sized URL
 * otherwise. Tag, avatar and cover taps go to three separate listeners set through the setters
 * below; each must be set before its view is tapped.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResLiveItem;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveItem extends AdapterBase {
	private List<ResLiveItem> datas;
	private LayoutInflater inflater;
	OnTagClickListener onTagClickListener;
	OnAvatarClickListener onAvatarClickListener;
	OnCoverClickListener onCoverClickListener;
	
	public AdapterLiveItem(Context context, List<ResLiveItem> datas) {
		this.context = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
	 * redraw.
	 */
	public void setDatas(List<ResLiveItem> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ResLiveItem item = datas.get(position);
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_live_list, null);
			holder = new ViewHolder(convertView);
			// Attached only when a row is created, since the handler needs no position. It passes
			// the tapped label's title to whichever onTagClickListener is set at click time, so a
			// listener set after rows exist still receives their tag clicks.
			holder.mtvItem.setOnTagClickListener(new MyTagView.OnTagClickListener() {
				@Override
				public void onClick(ResLabelBase model) {
					onTagClickListener.onTagClickListener(model.getTitle());
				}
			});
			convertView.setTag(holder);
			AutoUtils.auto(convertView);	
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Recycled rows must report the current position and anchor
		holder.ivCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCoverClickListener.onCoverClickListener(position);
			}
		});
		holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAvatarClickListener.onAvatarClickListener(item.getAnchorId());
			}
		});
		if (item!=null) {
			// Without a network connection, images come from the local cache
			if (CommonUtil.getNetType(MyApplication.context) == -1) {
				loadHeadImage("file://"+LocalCacheUtil.getLocalImageUrl(item.getAnchorCover()),holder.ivAvatar);
				loadNormalImage("file://"+LocalCacheUtil.getLocalImageUrl(item.getAnchorCover()),holder.ivCover);
			}else {
				loadHeadImage(CommonUtil.getFitableUrl(context, item.getAnchorCover(), 346, 345), holder.ivAvatar);
				loadNormalImage(CommonUtil.getFitableUrl(context, item.getAnchorCover(), 346, 345), holder.ivCover);
			}
			
			// A missing name writes an empty string so a recycled row does not keep the previous
			// anchor's name.
			if (!TextUtils.isEmpty(item.getAnchorName())) {
				holder.tvName.setText(item.getAnchorName());
			} else {
				holder.tvName.setText("");
			}
			// A null or empty label hides the tag view. A non-empty label is trimmed and split on commas,
			// so " spicy, sweet " gives the two tags "spicy" and " sweet", with the inner space
			// kept.
			if (TextUtils.isEmpty(item.getLabel())) {
				holder.mtvItem.setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(item.getLabel())) {
					holder.mtvItem.setVisibility(View.VISIBLE);
					String[] labels = item.getLabel().toString().trim().split(",");
					List<ResLabelBase> labelList = new ArrayList<>();
					for (int i = 0; i < labels.length; i++) {
						ResLabelBase label = new ResLabelBase();
						label.setTitle(labels[i]);
						labelList.add(label);
					}
					holder.mtvItem.setTagList(labelList);
				}
			}

			// The count is formatted by CommonUtil.convertTimes with an empty second argument, and
			// the live_watch_num string is appended to the result.
			long watchNum = Long.valueOf(item.getLivePeopleNum());
			holder.tvWatchNum.setText(CommonUtil.convertTimes(watchNum, "")+ context.getResources().getString(R.string.live_watch_num));
			
			// LIVE and RECORD each get their own background colour and fixed badge text; an empty
			// or other record type leaves tvTag unchanged.
			if (!TextUtils.isEmpty(item.getRecordType())) {
				if (item.getRecordType().equals("LIVE")) {
					holder.tvTag.setBackgroundColor(context.getResources().getColor(R.color.live_item_tag));
					holder.tvTag.setText("直播");
				}else if (item.getRecordType().equals("RECORD")) {
					holder.tvTag.setBackgroundColor(context.getResources().getColor(R.color.live_item_record_tag));
					holder.tvTag.setText("录播");
				}
			}
			
		}

		return convertView;
	}
	
	/**
	 * Holds the bound views and is kept as the row's tag so recycled rows skip the lookups.
	 */
	class ViewHolder {
		@Bind(R.id.iv_avatar)
		ImageView ivAvatar;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_watch_num)
		TextView tvWatchNum;
		@Bind(R.id.mtv_item)
		MyTagView mtvItem;
		@Bind(R.id.iv_cover)
		ImageView ivCover;
		@Bind(R.id.tv_tag)
		TextView tvTag;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}
	
	public interface OnTagClickListener{
		void onTagClickListener(String title);
	}
	
	public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
		this.onAvatarClickListener = onAvatarClickListener;
	}
	
	public interface OnAvatarClickListener{
		/**
		 * Receives the anchor id of the row whose avatar was tapped.
		 */
		void onAvatarClickListener(String anchorId);
	}
	
	
	public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
		this.onCoverClickListener = onCoverClickListener;
	}
	
	public interface OnCoverClickListener{
		/**
		 * Receives the adapter position of the row whose cover was tapped.
		 */
		void onCoverClickListener(int position);
	}
	
}
