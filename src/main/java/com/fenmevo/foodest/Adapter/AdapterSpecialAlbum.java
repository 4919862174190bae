/*
 * Turns a list of topic album items into list rows that show a cover image, an optional play icon,
 * a title and an optional description. getView either takes the ViewHolder stored in a recycled
 * row's tag or inflates a new row. It then picks the cover source from the item's text type and
 * shows or hides the play icon from its content type. Covers that load are saved through
 * LocalCacheUtil, and row taps are passed by position to the listener set with
 * setOnSpecialAlbumItemClickListener.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemTopicAlbum;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterSpecialAlbum extends AdapterBase {

	private LayoutInflater inflater;
	private List<ResItemTopicAlbum> mDatas;
	private Context context;

	public AdapterSpecialAlbum(Context context, List<ResItemTopicAlbum> datas) {
		this.context = context;
		this.mDatas = datas;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Only replaces the list reference and triggers no refresh itself.
	 */
	public void setDatas(List<ResItemTopicAlbum> mDatas) {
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
		// Row ids are the positions themselves.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		final ResItemTopicAlbum item = mDatas.get(position);
		// A null convertView means there is no row to recycle, so a new one is inflated, its
		// ViewHolder is kept in the tag and AutoUtils scales it once. Recycled rows skip all of
		// this and reuse the stored holder.
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_special_album, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
			AutoUtils.auto(view);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		if (item != null) {


			holder.tvTitle.setText(item.getTitle());
			// An empty or null description hides the view entirely, so a recycled row keeps
			// neither the earlier item's text nor its space.
			if (!TextUtils.isEmpty(item.getTcDescription())) {
				holder.tvAbs.setVisibility(View.VISIBLE);
				holder.tvAbs.setText(item.getTcDescription());
			} else {
				holder.tvAbs.setVisibility(View.GONE);
			}
			// RESTAURANT items take their cover from the first non-empty entry of the
			// comma-separated shop image list. For example, "a.jpg,b.jpg" shows a.jpg, and
			// ",b.jpg" skips the empty first entry and shows b.jpg.
			if (item.getTextType().equals("RESTAURANT")) {
				if (!TextUtils.isEmpty(item.getShopImg())) {
					String urlForShow = "";
					String[] imgArr = item.getShopImg().split(",");
					for (String str : imgArr) {
						if (!TextUtils.isEmpty(str)) {
							urlForShow = str;
							break;
						}
					}
					// imageLoader and options are inherited from AdapterBase. Each successful load
					// writes the bitmap to the local cache under its image URI.
					imageLoader.displayImage(CommonUtil.getFitableUrl(context, urlForShow, 360, 221), holder.ivCover, options,
							new MyImageLoadingListener() {
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
									//保存到本地
									LocalCacheUtil.saveBitmap(imageUri, loadedBitmap);

								}
							});
				} else {
					// Setting the default drawable explicitly also replaces any image left on a
					// recycled row.
					holder.ivCover.setImageResource(R.drawable.default_img);
				}
			} else if (item.getTextType().equals("EVALUATE")) {
				// EVALUATE items try the video cover first, then the cover image, and otherwise
				// show the default drawable.
				if (!TextUtils.isEmpty(item.getVideoCover())) {//有视频封面时优先显示视频封面
					imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getVideoCover(), 360, 221), holder.ivCover,
							options,
							new MyImageLoadingListener() {
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
									//保存到本地
									LocalCacheUtil.saveBitmap(imageUri, loadedBitmap);
								}
							});
				} else if (!TextUtils.isEmpty(item.getCoverImg())) {
					imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 360, 221), holder.ivCover,
							options,
							new MyImageLoadingListener() {
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
									//保存到本地
									LocalCacheUtil.saveBitmap(imageUri, loadedBitmap);
								}
							});
				} else {
					holder.ivCover.setImageResource(R.drawable.default_img);
				}

			} else {
				// Every other text type uses only the cover image.
				if (!TextUtils.isEmpty(item.getCoverImg())) {
					imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 360, 221), holder.ivCover,
							options,
							new MyImageLoadingListener() {
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
									//保存到本地
									LocalCacheUtil.saveBitmap(imageUri, loadedBitmap);
								}
							});
				} else {
					holder.ivCover.setImageResource(R.drawable.default_img);
				}
			}


			// INVISIBLE rather than GONE keeps the play icon's space in the layout on rows that
			// are not videos.
			if (item.getContentType().equals("VIDEO")) {//视频显示播放按钮
				holder.ivPlay.setVisibility(View.VISIBLE);
			} else {
				holder.ivPlay.setVisibility(View.INVISIBLE);
			}


			// The listener is rebuilt on each bind, so a recycled row reports its current position
			// rather than the one it was created for.
			holder.parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					onSpecialAlbumItemClickListener.onSpecialAlbumItemClickListener(position);

				}
			});
		}

		return view;
	}

	class ViewHolder {
		@Bind(R.id.iv_cover) ImageView ivCover;
		@Bind(R.id.iv_play) ImageView ivPlay;
		@Bind(R.id.tv_title) TextView tvTitle;
		@Bind(R.id.tv_abs) TextView tvAbs;
		@Bind(R.id.parent) LinearLayout parent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	public interface OnSpecialAlbumItemClickListener {
		void onSpecialAlbumItemClickListener(int position);
	}

	/**
	 * Receives row taps. It must be set before rows are clicked, because the click handler calls
	 * it directly.
	 */
	private OnSpecialAlbumItemClickListener onSpecialAlbumItemClickListener;

	public void setOnSpecialAlbumItemClickListener(OnSpecialAlbumItemClickListener onSpecialAlbumItemClickListener) {
		this.onSpecialAlbumItemClickListener = onSpecialAlbumItemClickListener;
	}
}
