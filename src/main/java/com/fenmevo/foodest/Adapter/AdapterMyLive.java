/*
 * Lists community posts as a timeline and groups consecutive rows by release date. getView looks
 * at the previous element to decide whether a row opens a new date group. It shows the date text
 * and the other-day separator only at group starts, then sets the cover, play icon and
 * description. Cover taps go to the registered OnCoverClickListener with the item's show type, the
 * item and its position, and setDatas swaps the list without a redraw.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResCommunityMyLive;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.List;

public class AdapterMyLive extends AdapterBase {

	private List<ResCommunityMyLive> datas;

	private Context context;
	private LayoutInflater inflater;

	public AdapterMyLive(Context context, List<ResCommunityMyLive> datas) {
		this.context = context;
		this.datas = datas;

		this.inflater = LayoutInflater.from(context);
	}

	public void setDatas(List<ResCommunityMyLive> datas)
	{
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
		// item stays null when the list is empty.
		ResCommunityBase item = null;
		if (datas.size() > 0)
		{
			item = datas.get(position);
		}
		ResCommunityBase itemPrevious = null;
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_account_show, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Row 0 always starts a group: its separator is hidden and its release time is shown.
		// Every later row is compared with the row just above it.
		if (position >= 1)
		{
			itemPrevious = datas.get(position - 1);
		}
		else
		{
			holder.vSepAnotherDay.setVisibility(View.GONE);
			holder.tvTime.setVisibility(View.VISIBLE);
			holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
		}
		if (item != null)
		{
			if (itemPrevious != null)
			{
				// A positive getDateDiff between this row and the previous one starts a new group.
				// For example, if getDateDiff(row1, row0) is 0 and getDateDiff(row2, row1) is 1,
				// row 1 hides its time, while row 2 shows its time and the other-day separator.
				if (CommonUtil.getDateDiff(item.getReleaseDate(), itemPrevious.getReleaseDate()) > 0)
				{
					holder.vSepAnotherDay.setVisibility(View.VISIBLE);
					holder.tvTime.setVisibility(View.VISIBLE);
					holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
				}
				else
				{
					holder.vSepAnotherDay.setVisibility(View.GONE);
					// INVISIBLE rather than GONE keeps the time's space reserved in the row
					// layout.
					holder.tvTime.setVisibility(View.INVISIBLE);
				}
			}

			final ResCommunityBase finalItem = item;
			// The listener is rebuilt on each bind with the current item and the final position.
			holder.ivCover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCoverClickListener.onCoverClickListener(finalItem.getShowType(), finalItem, position);
				}
			});
			// Only show types 1 and 2 change the play icon: 1 hides it and 2 shows it.
			if (item.getShowType() == 1)
			{
				holder.ivPlay.setVisibility(View.GONE);
			}
			else if (item.getShowType() == 2)
			{
				holder.ivPlay.setVisibility(View.VISIBLE);
			}
			// A null imgUrls clears the cover. The first comma-separated URL is requested at
			// 136x93 through getSuitableUrl.
			if (item.getImgUrls() != null)
			{
				String[] covers = item.getImgUrls().split(",");
				imageLoader.displayImage(CommonUtil.getSuitableUrl(context, covers[0], 136, 93), holder.ivCover, options);
			}
			else
			{
				imageLoader.displayImage(null, holder.ivCover, options);
			}

			// An empty description clears the title, so a recycled row drops the previous item's
			// text.
			if (!TextUtils.isEmpty(item.getShowDescription()))
			{
				holder.tvTitle.setText(item.getShowDescription());
			}
			else
			{
				holder.tvTitle.setText("");
			}

		}


		return convertView;
	}

	/**
	 * Holds the eight child views of one row, filled by ButterKnife.bind from the row root.
	 */
	class ViewHolder {
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Bind(R.id.iv_cover)
		ImageView ivCover;
		@Bind(R.id.iv_play)
		ImageView ivPlay;
		@Bind(R.id.fl_cover)
		FrameLayout flCover;
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.v_sep_today)
		View vSepToday;
		@Bind(R.id.v_sep_another_day)
		View vSepAnotherDay;
		@Bind(R.id.parent)
		LinearLayout parent;
		public ViewHolder(View root) {
			ButterKnife.bind(this, root);
		}
	}

	OnCoverClickListener onCoverClickListener;

	/**
	 * type is the item's show type, and position is the row index captured when the row was bound.
	 */
	public interface OnCoverClickListener
	{
		void onCoverClickListener(int type, ResCommunityBase item, int position);
	}

	public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener)
	{
		this.onCoverClickListener = onCoverClickListener;
	}
}
