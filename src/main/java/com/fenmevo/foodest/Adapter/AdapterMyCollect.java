/*
 * Feeds a list of collected items into a list view, one row per element, and reuses inflated rows
 * through a ViewHolder kept in the view's tag. The caller supplies the list and an item-click
 * listener. On every call, getView reads the element at the row's position to set the play
 * overlay, author badge image, cover, avatar and texts. Taps on the row's parent layout go back to
 * the listener with that position.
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
import com.fenmevo.foodest.model.response.ResItemCollect;
import com.fenmevo.foodest.utils.CommonUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterMyCollect extends AdapterBase {

	private List<ResItemCollect> datas;

	private Context context;
	private LayoutInflater inflater;

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.onItemClickListener = onItemClickListener;
	}

	public AdapterMyCollect(Context context, List<ResItemCollect> datas) {
		this.context = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference only. The list view redraws only after the caller triggers
	 * notifyDataSetChanged.
	 */
	public void setDatas(List<ResItemCollect> datas)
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
		// The id is the row index, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A row is inflated only when the list view has none to recycle. The holder is stored as
		// the view's tag and AutoUtils.auto runs once here, so a recycled row reuses both without
		// repeating that work.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_my_praise, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			AutoUtils.auto(convertView);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if(datas!=null && datas.size() > 0)
		{
			// The listener captures the final position, so each rebind replaces the recycled row's
			// old click target with the current index.
			holder.parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClickListener(position);
				}
			});
		}

		// Only VIDEO shows the play overlay. Every other content type hides it.
		if("INFORMATION".equals(datas.get(position).getContentType()))
		{
			holder.ivPlay.setVisibility(View.GONE);
		}
		else if("VIDEO".equals(datas.get(position).getContentType()))
		{
			holder.ivPlay.setVisibility(View.VISIBLE);

		}else{

			holder.ivPlay.setVisibility(View.GONE);

		}
		// An author level of exactly 0 picks v_nor. Any other value, including a negative one,
		// picks v_sp.
		if (datas.get(position).getAuthorLeve() == 0)
		{
			holder.ivV.setImageResource(R.drawable.v_nor);

		}
		else
		{
			holder.ivV.setImageResource(R.drawable.v_sp);
		}
		// Items whose text type is EVALUATE take their cover from the video cover field, and all
		// others use coverImg. Both covers are requested at 165x110, and the avatar at 30x30 with
		// the options1 set.
		if("EVALUATE".equals(datas.get(position).getTextType())){
			imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getVideoCover(), 165, 110), holder.ivCover, options);

		}else
		{
			imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 165, 110), holder.ivCover, options);

		}
		imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getAuthorCoverImg(), 30, 30), holder.ivAvatar, options1);
		// An empty or null author name or title falls back to a fixed placeholder string, so a
		// recycled row never keeps the previous item's text.
		if (!TextUtils.isEmpty(datas.get(position).getAuthorName()))
		{
			holder.tvName.setText(datas.get(position).getAuthorName());
		}
		else
		{
			holder.tvName.setText("未知作者");
		}

		if (!TextUtils.isEmpty(datas.get(position).getTitle()))
		{
			holder.tvTitle.setText(datas.get(position).getTitle());
		}
		else
		{
			holder.tvTitle.setText("无题");
		}
		return convertView;
	}

	/**
	 * Holds the eight child views of one row, filled by ButterKnife.bind from the row root.
	 */
	class ViewHolder {
		@Bind(R.id.parent)
		LinearLayout parent;
		@Bind(R.id.iv_cover)
		ImageView ivCover;
		@Bind(R.id.iv_avatar)
		ImageView ivAvatar;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.iv_play)
		ImageView ivPlay;
		@Bind(R.id.fl_cover)
		FrameLayout flCover;
		@Bind(R.id.iv_v)
		ImageView ivV;
		public ViewHolder(View root) {
			ButterKnife.bind(this, root);
		}
	}

	/**
	 * Receives the position of the tapped row.
	 */
	public interface OnItemClickListener
	{
		void onItemClickListener(int position);
	}
}
