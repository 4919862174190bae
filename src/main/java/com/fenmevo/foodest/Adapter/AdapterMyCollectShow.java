/*
 * Shows a list of collected community posts as rows with a cover, author avatar, author name,
 * description and a play icon chosen by show type. getView binds the row at the given position
 * through a recycled ViewHolder. Depending on the value CommonUtil.getNetType returns, it loads
 * images either from local files kept by LocalCacheUtil or from sized URLs, and saves the loaded
 * bitmaps back through LocalCacheUtil. Cover taps go to the registered OnItemClickListener with
 * the item's show type and the item itself, and setDatas swaps the list and redraws.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResCommunityCollect;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterMyCollectShow extends AdapterBase {

	private List<ResCommunityCollect> datas;

	private Context context;
	private LayoutInflater inflater;

	public AdapterMyCollectShow(Context context, List<ResCommunityCollect> datas) {
		this.context = context;
		this.datas = datas;

		this.inflater = LayoutInflater.from(context);
	}

	public void setDatas(List<ResCommunityCollect> datas)
	{
		this.datas = datas;
		notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// item stays null for an empty list, and every binding step below is then skipped.
		ResCommunityCollect item = null;
		if (datas.size() > 0)
		{
			item = datas.get(position);
		}
		ViewHolder holder = null;
		if (convertView == null)
		{
			// Uses the same row layout as AdapterMyCollect, so every id in this holder must exist
			// in item_my_praise.
			convertView = inflater.inflate(R.layout.item_my_praise, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			AutoUtils.auto(convertView);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if (item != null)
		{
			// The listener is rebuilt on every bind and passes the show type, not the position, as
			// its first argument.
			final ResCommunityCollect finalItem = item;
			holder.ivCover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClickListener(finalItem.getShowType(), finalItem);
				}
			});

			if (CommonUtil.getNetType(MyApplication.context) == -1)
            {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getAuthorImg()), holder.ivAvatar, options1);
            }
            else
            {
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getAuthorImg(), 30, 30), holder.ivAvatar, options1, new MyImageLoadingListener(){
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
						LocalCacheUtil.saveBitmap(imageUri, loadedBitmap);
					}
				});
            }

			// Covers follow the same two paths and use only the first comma-separated URL, so
			// "a.jpg,b.jpg" gives "a.jpg". On a remote load it is passed to getCropUrl at 165x110
			// with "Center". A null or empty list starts no cover load.
			if (CommonUtil.getNetType(MyApplication.context) == -1){
				if (item != null && !TextUtils.isEmpty(item.getImgUrls())) {
					String[] covers = item.getImgUrls().split(",");
					imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(covers[0]), holder.ivCover, options);
				}
			}
			else
			{
				if (item != null && !TextUtils.isEmpty(item.getImgUrls())) {
					String[] covers = item.getImgUrls().split(",");
					imageLoader.displayImage(CommonUtil.getCropUrl(context, covers[0], 165, 110, "Center"), holder.ivCover, options, new MyImageLoadingListener(){
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
							LocalCacheUtil.saveBitmap(imageUri, loadedBitmap);
						}
					});
				}
			}

			if (!TextUtils.isEmpty(item.getAuthorName()))
			{
				holder.tvName.setText(item.getAuthorName());
			}
			else
			{
				holder.tvName.setText("未知作者");
			}

			// A missing description clears the title text rather than showing a placeholder.
			if (!TextUtils.isEmpty(item.getShowDescription()))
			{
				holder.tvTitle.setText(item.getShowDescription());
			}
			else
			{
				holder.tvTitle.setText("");
			}

			// Only show types 1 and 2 change the play icon: 1 hides it and 2 shows it.
			if (item.getShowType() == 1)
			{
				holder.ivPlay.setVisibility(View.GONE);
			}
			else if (item.getShowType() == 2)
			{
				holder.ivPlay.setVisibility(View.VISIBLE);
			}
			// The badge image is hidden for every item but keeps its space, because INVISIBLE is
			// used rather than GONE.
			holder.ivV.setVisibility(View.INVISIBLE);
		}


		return convertView;
	}

	class ViewHolder {

        @Bind(R.id.iv_cover)
		ImageView ivCover;
        @Bind(R.id.iv_avatar)
		ImageView ivAvatar;
        @Bind(R.id.tv_name)
		TextView tvName;
        @Bind(R.id.ll_avatar)
		LinearLayout llAvatar;
        @Bind(R.id.tv_title)
		TextView tvTitle;
        @Bind(R.id.ll_content)
		LinearLayout llContent;
        @Bind(R.id.parent)
		LinearLayout parent;
		@Bind(R.id.iv_play)
		ImageView ivPlay;
		@Bind(R.id.fl_cover)
		FrameLayout flCover;
		@Bind(R.id.rl_avatar)
		RelativeLayout rlAvatar;
		@Bind(R.id.iv_v)
		ImageView ivV;
        public ViewHolder(View root) {
			ButterKnife.bind(this, root);
		}
	}

	/**
	 * Set through setOnItemClickListener and read by the cover listener each row installs.
	 */
	OnItemClickListener onItemClickListener;

	public interface OnItemClickListener
	{
		void onItemClickListener(int position, ResCommunityCollect item);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.onItemClickListener = onItemClickListener;
	}
}
